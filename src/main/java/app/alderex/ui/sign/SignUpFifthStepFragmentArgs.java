/*
 * Carries three required navigation arguments for the fifth sign-up step: a ProfileRequestBody, a
 * flag named arePreferencesUpdating, and a Preference. fromBundle demands that each key be present
 * but, unlike the other argument classes here, accepts null for the two object values, and
 * toBundle writes all three back under the same keys. The nested Builder takes all three values up
 * front, so every instance, however it is made, holds all three keys in the private map. That is
 * what lets getArePreferencesUpdating unbox its stored value without a null check.
 */
package app.alderex.ui.sign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.alderex.models.Preference;
import app.alderex.models.ProfileRequestBody;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpFifthStepFragmentArgs implements NavArgs {
    /**
     * Argument name to value, with the flag stored as a boxed Boolean; the getters cast each value
     * back on read.
     */
    private final HashMap arguments = new HashMap();

    private SignUpFifthStepFragmentArgs() {
    }

    private SignUpFifthStepFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SignUpFifthStepFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignUpFifthStepFragmentArgs __result = new SignUpFifthStepFragmentArgs();
        // The app class loader is set before any read so that app model classes in the Bundle can
        // be rebuilt.
        bundle.setClassLoader(SignUpFifthStepFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("profileBody")) {
            ProfileRequestBody profileBody;
            if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
                profileBody = (ProfileRequestBody) bundle.get("profileBody");
            } else {
                throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // No null check here: a present key holding null is stored as null, which is why
            // getProfileBody and getCurrentPreferences are marked @Nullable.
            __result.arguments.put("profileBody", profileBody);
        } else {
            throw new IllegalArgumentException("Required argument \"profileBody\" is missing and does not have an android:defaultValue");
        }
        // Keys are checked in order, so a Bundle missing both profileBody and this flag reports
        // profileBody first.
        if (bundle.containsKey("arePreferencesUpdating")) {
            boolean arePreferencesUpdating;
            // Presence was just confirmed, so getBoolean returns the stored flag rather than its
            // false default.
            arePreferencesUpdating = bundle.getBoolean("arePreferencesUpdating");
            __result.arguments.put("arePreferencesUpdating", arePreferencesUpdating);
        } else {
            throw new IllegalArgumentException("Required argument \"arePreferencesUpdating\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("currentPreferences")) {
            Preference currentPreferences;
            if (Parcelable.class.isAssignableFrom(Preference.class) || Serializable.class.isAssignableFrom(Preference.class)) {
                currentPreferences = (Preference) bundle.get("currentPreferences");
            } else {
                throw new UnsupportedOperationException(Preference.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("currentPreferences", currentPreferences);
        } else {
            throw new IllegalArgumentException("Required argument \"currentPreferences\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ProfileRequestBody getProfileBody() {
        return (ProfileRequestBody) arguments.get("profileBody");
    }

    @SuppressWarnings("unchecked")
    public boolean getArePreferencesUpdating() {
        // Unboxing would throw on a missing key, but every creation path stores this key, so it is
        // present.
        return (boolean) arguments.get("arePreferencesUpdating");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Preference getCurrentPreferences() {
        return (Preference) arguments.get("currentPreferences");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("profileBody")) {
            ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
            // Each object argument picks putParcelable when its class is Parcelable or its value
            // is null, otherwise putSerializable; Class.cast lets the null case pass without a
            // type check.
            if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || profileBody == null) {
                __result.putParcelable("profileBody", Parcelable.class.cast(profileBody));
            } else if (Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
                __result.putSerializable("profileBody", Serializable.class.cast(profileBody));
            } else {
                throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The flag needs no type test and is written as a plain boolean, matching getBoolean in
        // fromBundle.
        if (arguments.containsKey("arePreferencesUpdating")) {
            boolean arePreferencesUpdating = (boolean) arguments.get("arePreferencesUpdating");
            __result.putBoolean("arePreferencesUpdating", arePreferencesUpdating);
        }
        if (arguments.containsKey("currentPreferences")) {
            Preference currentPreferences = (Preference) arguments.get("currentPreferences");
            if (Parcelable.class.isAssignableFrom(Preference.class) || currentPreferences == null) {
                __result.putParcelable("currentPreferences", Parcelable.class.cast(currentPreferences));
            } else if (Serializable.class.isAssignableFrom(Preference.class)) {
                __result.putSerializable("currentPreferences", Serializable.class.cast(currentPreferences));
            } else {
                throw new UnsupportedOperationException(Preference.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        SignUpFifthStepFragmentArgs that = (SignUpFifthStepFragmentArgs) object;
        if (arguments.containsKey("profileBody") != that.arguments.containsKey("profileBody")) {
            return false;
        }
        if (getProfileBody() != null ? !getProfileBody().equals(that.getProfileBody()) : that.getProfileBody() != null) {
            return false;
        }
        if (arguments.containsKey("arePreferencesUpdating") != that.arguments.containsKey("arePreferencesUpdating")) {
            return false;
        }
        // The primitive flag compares with !=, unlike the object arguments, which use equals with
        // a null guard.
        if (getArePreferencesUpdating() != that.getArePreferencesUpdating()) {
            return false;
        }
        if (arguments.containsKey("currentPreferences") != that.arguments.containsKey("currentPreferences")) {
            return false;
        }
        // Preferences compare by their own equals, and two nulls count as equal.
        if (getCurrentPreferences() != null ? !getCurrentPreferences().equals(that.getCurrentPreferences()) : that.getCurrentPreferences() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getProfileBody() != null ? getProfileBody().hashCode() : 0);
        // Example: a null body, flag true and null preferences give 31 * 1 + 0 = 31, then 31 * 31
        // + 1 = 962, then 962 * 31 + 0 = 29822.
        result = 31 * result + (getArePreferencesUpdating() ? 1 : 0);
        result = 31 * result + (getCurrentPreferences() != null ? getCurrentPreferences().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignUpFifthStepFragmentArgs{"
                + "profileBody=" + getProfileBody()
                + ", arePreferencesUpdating=" + getArePreferencesUpdating()
                + ", currentPreferences=" + getCurrentPreferences()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * The signature requires all three values, but the two objects may be null, matching what
         * fromBundle accepts.
         */
        public Builder(@Nullable ProfileRequestBody profileBody, boolean arePreferencesUpdating,
                       @Nullable Preference currentPreferences) {
            this.arguments.put("profileBody", profileBody);
            this.arguments.put("arePreferencesUpdating", arePreferencesUpdating);
            this.arguments.put("currentPreferences", currentPreferences);
        }

        public Builder(@NonNull SignUpFifthStepFragmentArgs original) {
            // Copies the source's map entries, so the new builder starts with all three keys and
            // its setters leave original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public SignUpFifthStepFragmentArgs build() {
            // The instance copies the map on construction, so setting values on this builder
            // afterwards does not reach it.
            SignUpFifthStepFragmentArgs result = new SignUpFifthStepFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setProfileBody(@Nullable ProfileRequestBody profileBody) {
            // Null is accepted here, as in the constructor, so a built instance can hold a null
            // body.
            this.arguments.put("profileBody", profileBody);
            return this;
        }

        @NonNull
        public Builder setArePreferencesUpdating(boolean arePreferencesUpdating) {
            this.arguments.put("arePreferencesUpdating", arePreferencesUpdating);
            return this;
        }

        @NonNull
        public Builder setCurrentPreferences(@Nullable Preference currentPreferences) {
            this.arguments.put("currentPreferences", currentPreferences);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ProfileRequestBody getProfileBody() {
            return (ProfileRequestBody) arguments.get("profileBody");
        }

        @SuppressWarnings("unchecked")
        public boolean getArePreferencesUpdating() {
            // Safe to unbox because both constructors put this key.
            return (boolean) arguments.get("arePreferencesUpdating");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Preference getCurrentPreferences() {
            return (Preference) arguments.get("currentPreferences");
        }
    }
}
