/*
 * Holds the single required int id argument of the public profile screen, read from the Bundle
 * that navigation delivers and written back with toBundle. fromBundle is the only user of the
 * empty constructor and throws when id is missing. Builder is the other way in: it starts from an
 * id or from existing args, and build copies its map into a new instance.
 */
package app.alderex.ui.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of PublicProfileFragment: the id of the shown profile.
 */
public class PublicProfileFragmentArgs implements NavArgs {
    /**
     * Name-keyed map; every path that creates an instance puts id, so the unboxing casts always
     * find a value.
     */
    private final HashMap arguments = new HashMap();

    private PublicProfileFragmentArgs() {
    }

    private PublicProfileFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PublicProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PublicProfileFragmentArgs __result = new PublicProfileFragmentArgs();
        // Set before any read so the Bundle can resolve app classes if it has to unparcel; the int
        // read here needs no app class.
        bundle.setClassLoader(PublicProfileFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            int id;
            // getInt only confirms presence, not type: Bundle.getInt returns 0 when the stored
            // value is not an int.
            id = bundle.getInt("id");
            __result.arguments.put("id", id);
        } else {
            // No default value exists for id, so a Bundle without it cannot produce these args.
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getId() {
        return (int) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Always true for built or parsed instances, so the result Bundle always carries id.
        if (arguments.containsKey("id")) {
            int id = (int) arguments.get("id");
            __result.putInt("id", id);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PublicProfileFragmentArgs that = (PublicProfileFragmentArgs) object;
        // Presence is compared first; for instances from fromBundle or the Builder both sides
        // always hold id.
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: id 5 gives 31 * 1 + 5 = 36.
        result = 31 * result + getId();
        return result;
    }

    @Override
    public String toString() {
        return "PublicProfileFragmentArgs{"
            + "id=" + getId()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(int id) {
            this.arguments.put("id", id);
        }

        public Builder(@NonNull PublicProfileFragmentArgs original) {
            // Copies the entries, so setId on this builder leaves the original args unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public PublicProfileFragmentArgs build() {
            // The private constructor copies the builder's map again, so later setId calls do not
            // alter args already built.
            PublicProfileFragmentArgs result = new PublicProfileFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setId(int id) {
            this.arguments.put("id", id);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getId() {
            return (int) arguments.get("id");
        }
    }
}
