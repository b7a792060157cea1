/*
 * Wraps the required, non-null ProfileRequestBody argument of the eighth sign-up step, moving it
 * between a Bundle and a typed object. fromBundle validates a received Bundle and fills the
 * private map, toBundle writes the value back under the "profileBody" key, and the nested Builder
 * creates or edits instances from a value or an existing instance. Every way of creating an
 * instance ends with a non-null body in the map, so reads need no null handling.
 */
package app.alderex.ui.sign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.alderex.models.ProfileRequestBody;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpEighthStepFragmentArgs implements NavArgs {
    /**
     * Holds argument values by name as plain Objects; getProfileBody casts the stored value back
     * to its type.
     */
    private final HashMap arguments = new HashMap();

    private SignUpEighthStepFragmentArgs() {
    }

    private SignUpEighthStepFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SignUpEighthStepFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignUpEighthStepFragmentArgs __result = new SignUpEighthStepFragmentArgs();
        // Setting the app class loader first lets unmarshalling find app model classes held in the
        // Bundle.
        bundle.setClassLoader(SignUpEighthStepFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("profileBody")) {
            ProfileRequestBody profileBody;
            // Decided by the class alone, not the value: a class that is neither Parcelable nor
            // Serializable throws here whatever the Bundle holds.
            if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
                profileBody = (ProfileRequestBody)bundle.get("profileBody");
            } else {
                throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Null under a present key is refused here, matching the null checks in the Builder.
            if (profileBody == null) {
                throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("profileBody", profileBody);
        } else {
            // No default value exists, so a Bundle lacking the key cannot produce an instance at
            // all.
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
            // Writes with putParcelable if the class is Parcelable, else with putSerializable if
            // it is Serializable. A null value goes to putParcelable, since Class.cast of null
            // returns null whatever the class.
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
        SignUpEighthStepFragmentArgs that = (SignUpEighthStepFragmentArgs) object;
        // Comparing key presence first separates an absent argument from one stored as null before
        // the values are compared.
        if (arguments.containsKey("profileBody") != that.arguments.containsKey("profileBody")) {
            return false;
        }
        if (getProfileBody() != null ? !getProfileBody().equals(that.getProfileBody()) : that.getProfileBody() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With one argument the result is 31 plus the body's hash, or 31 when the body is null.
        result = 31 * result + (getProfileBody() != null ? getProfileBody().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignUpEighthStepFragmentArgs{"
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

        public Builder(@NonNull SignUpEighthStepFragmentArgs original) {
            // Starts from the existing arguments; the copy is of map entries, so the body object
            // stays shared with original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public SignUpEighthStepFragmentArgs build() {
            SignUpEighthStepFragmentArgs result = new SignUpEighthStepFragmentArgs(arguments);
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
