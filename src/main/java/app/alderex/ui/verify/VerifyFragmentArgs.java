/*
 * Carries the verify screen's one required argument, the email, into and out of a navigation
 * Bundle. fromBundle checks the Bundle a destination receives, toBundle writes the same key back,
 * and the nested Builder assembles an instance in code. All three use the same kind of untyped
 * map, keyed by argument name. equals, hashCode and toString read only that map, so two instances
 * with the same email compare equal.
 */
package app.alderex.ui.verify;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of VerifyFragment: the e-mail address being verified.
 */
public class VerifyFragmentArgs implements NavArgs {
    /**
     * Untyped map from argument name to value. Every accessor casts on read, so only a String may
     * be stored under "email".
     */
    private final HashMap arguments = new HashMap();

    private VerifyFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so later setEmail calls on that builder do not reach the built
     * instance.
     */
    private VerifyFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VerifyFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VerifyFragmentArgs __result = new VerifyFragmentArgs();
        // The class loader is set before any read, so values whose classes belong to the app can
        // be unpacked from the Bundle.
        bundle.setClassLoader(VerifyFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException. getString
        // also gives null when the stored value is not a String, so that case is rejected too.
        if (bundle.containsKey("email")) {
            String email;
            email = bundle.getString("email");
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("email", email);
        } else {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
        return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the key only when it is present. Instances made by fromBundle or by either
        // Builder always hold it.
        if (arguments.containsKey("email")) {
            String email = (String) arguments.get("email");
            __result.putString("email", email);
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
        VerifyFragmentArgs that = (VerifyFragmentArgs) object;
        if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        // The key-presence check above has already passed, so this compares the values, treating
        // null as equal only to null.
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VerifyFragmentArgs{"
            + "email=" + getEmail()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull String email) {
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);
        }

        public Builder(@NonNull VerifyFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public VerifyFragmentArgs build() {
            VerifyFragmentArgs result = new VerifyFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setEmail(@NonNull String email) {
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getEmail() {
            return (String) arguments.get("email");
        }
    }
}
