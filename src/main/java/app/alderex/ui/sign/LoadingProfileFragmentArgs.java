/*
 * Carries the one required, non-null ProfileRequestBody argument into the loading-profile screen,
 * converting it between a Bundle and a typed object. fromBundle validates an incoming Bundle,
 * toBundle writes the value back under the same "profileBody" key, and the nested Builder creates
 * or edits instances starting from a value. All state is one private map keyed by argument name,
 * and every way of creating an instance leaves a non-null body in it.
 */
package app.alderex.ui.sign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.alderex.models.ProfileRequestBody;

import java.io.Serializable;
import java.util.HashMap;

public class LoadingProfileFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private LoadingProfileFragmentArgs() {
    }

    private LoadingProfileFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static LoadingProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LoadingProfileFragmentArgs __result = new LoadingProfileFragmentArgs();
        // Points the Bundle at the app's class loader before reading, so an app-defined model
        // class stored in it can be recreated when the value is unmarshalled.
        bundle.setClassLoader(LoadingProfileFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("profileBody")) {
            ProfileRequestBody profileBody;
            // The check is on the declared type, not the stored value: a type that is neither
            // Parcelable nor Serializable could never have been put in a Bundle, so this fails at
            // once.
            if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
                profileBody = (ProfileRequestBody)bundle.get("profileBody");
            } else {
                throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected like a missing key, so the screen
            // never sees a null body.
            if (profileBody == null) {
                throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("profileBody", profileBody);
        } else {
            throw new IllegalArgumentException("Required argument \"profileBody\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProfileRequestBody getProfileBody() {
        return (ProfileRequestBody) arguments.get("profileBody");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("profileBody")) {
            ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
            // Parcelable wins when the type implements it, and a null value also lands here
            // because Class.cast passes null through without a type check. Serializable is tried
            // only otherwise.
            if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || profileBody == null) {
                __result.putParcelable("profileBody", Parcelable.class.cast(profileBody));
            } else if (Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
                __result.putSerializable("profileBody", Serializable.class.cast(profileBody));
            } else {
                throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        LoadingProfileFragmentArgs that = (LoadingProfileFragmentArgs) object;
        if (arguments.containsKey("profileBody") != that.arguments.containsKey("profileBody")) {
            return false;
        }
        // Two null bodies count as equal; the presence check above keeps an absent key distinct
        // from a stored null.
        if (getProfileBody() != null ? !getProfileBody().equals(that.getProfileBody()) : that.getProfileBody() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a body hashing to 5 gives 31 * 1 + 5 = 36, and a null body gives 31.
        result = 31 * result + (getProfileBody() != null ? getProfileBody().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LoadingProfileFragmentArgs{"
            + "profileBody=" + getProfileBody()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull ProfileRequestBody profileBody) {
            if (profileBody == null) {
                throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileBody", profileBody);
        }

        /**
         * Copies the map's entries, so builder setters leave original untouched, though both refer
         * to the same ProfileRequestBody object.
         */
        public Builder(@NonNull LoadingProfileFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public LoadingProfileFragmentArgs build() {
            // The new instance copies this map again, so later setters on a reused builder don't
            // alter instances already built.
            LoadingProfileFragmentArgs result = new LoadingProfileFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setProfileBody(@NonNull ProfileRequestBody profileBody) {
            if (profileBody == null) {
                throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileBody", profileBody);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ProfileRequestBody getProfileBody() {
            return (ProfileRequestBody) arguments.get("profileBody");
        }
    }
}
