/*
 * Carries four values between screens through Android Bundles: a ProfileRequestBody, two
 * Preference objects (preferenceBody and currentPreferences) and the arePreferencesUpdating flag,
 * each kept under its own string key in one map. The receiving side calls fromBundle, which
 * requires all four keys and fills the map, then reads values through the getters. The sending
 * side fills the same keys through Builder and turns the result into a Bundle with toBundle. The
 * key strings must match across fromBundle, toBundle, the getters and Builder, because every one
 * of them looks values up by name.
 */
package app.alderex.ui.sign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.alderex.models.Preference;
import app.alderex.models.ProfileRequestBody;

import java.io.Serializable;
import java.util.HashMap;

/**
 * No public method writes to the map after construction, so the set of keys an instance holds is
 * fixed once fromBundle or Builder.build returns it.
 */
public class SignUpSeventhStepFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; values are stored boxed, so the flag lives here as a Boolean
   * and its getter unboxes it.
   */
  private final HashMap arguments = new HashMap();

  private SignUpSeventhStepFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the caller's map, so later Builder setter calls do not
   * reach an instance already built; the stored objects themselves are shared references, not
   * copies.
   */
  private SignUpSeventhStepFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the four arguments in a fixed order and throws IllegalArgumentException at the first
   * absent key, so a Bundle lacking both profileBody and currentPreferences reports only
   * profileBody. A key that is present but maps to null is accepted and stored as null.
   */
  @SuppressWarnings("unchecked")
  public static SignUpSeventhStepFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignUpSeventhStepFragmentArgs __result = new SignUpSeventhStepFragmentArgs();
    // Set before any get call so the Bundle can rebuild the app's own model classes when it
    // unmarshals them; this changes the caller's Bundle.
    bundle.setClassLoader(SignUpSeventhStepFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("profileBody")) {
      // The test depends only on the declared class, not on the Bundle contents, so for a given
      // build it either always passes or always throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
        // A value of some other type under this key makes the cast throw ClassCastException.
        ProfileRequestBody profileBody = (ProfileRequestBody) bundle.get("profileBody");
        __result.arguments.put("profileBody", profileBody);
      } else {
        throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"profileBody\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("preferenceBody")) {
      if (Parcelable.class.isAssignableFrom(Preference.class) || Serializable.class.isAssignableFrom(Preference.class)) {
        Preference preferenceBody = (Preference) bundle.get("preferenceBody");
        __result.arguments.put("preferenceBody", preferenceBody);
      } else {
        throw new UnsupportedOperationException(Preference.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"preferenceBody\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("arePreferencesUpdating")) {
      // Bundle.getBoolean yields false instead of throwing when the stored value is not a boolean,
      // so only a missing key is rejected here.
      boolean arePreferencesUpdating = bundle.getBoolean("arePreferencesUpdating");
      __result.arguments.put("arePreferencesUpdating", arePreferencesUpdating);
    } else {
      throw new IllegalArgumentException("Required argument \"arePreferencesUpdating\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("currentPreferences")) {
      if (Parcelable.class.isAssignableFrom(Preference.class) || Serializable.class.isAssignableFrom(Preference.class)) {
        Preference currentPreferences = (Preference) bundle.get("currentPreferences");
        __result.arguments.put("currentPreferences", currentPreferences);
      } else {
        throw new UnsupportedOperationException(Preference.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"currentPreferences\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ProfileRequestBody getProfileBody() {
    return (ProfileRequestBody) arguments.get("profileBody");
  }

  @SuppressWarnings("unchecked")
  public Preference getPreferenceBody() {
    return (Preference) arguments.get("preferenceBody");
  }

  /**
   * Unboxes the stored Boolean; fromBundle, the four-argument Builder constructor and the copying
   * Builder constructor all put this key, so every instance holds it.
   */
  @SuppressWarnings("unchecked")
  public boolean getArePreferencesUpdating() {
    return (boolean) arguments.get("arePreferencesUpdating");
  }

  @SuppressWarnings("unchecked")
  public Preference getCurrentPreferences() {
    return (Preference) arguments.get("currentPreferences");
  }

  /**
   * Writes only the keys present in the map, so a Bundle from an instance holding all four keys
   * can be fed back into fromBundle. Each object goes in as Parcelable when its class implements
   * Parcelable, otherwise as Serializable.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("profileBody")) {
      ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
      // A null value takes the Parcelable branch whatever the class, because casting null always
      // succeeds; fromBundle later reads it back as a present key holding null.
      if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || profileBody == null) {
        __result.putParcelable("profileBody", Parcelable.class.cast(profileBody));
      } else if (Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
        __result.putSerializable("profileBody", Serializable.class.cast(profileBody));
      } else {
        throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("preferenceBody")) {
      Preference preferenceBody = (Preference) arguments.get("preferenceBody");
      if (Parcelable.class.isAssignableFrom(Preference.class) || preferenceBody == null) {
        __result.putParcelable("preferenceBody", Parcelable.class.cast(preferenceBody));
      } else if (Serializable.class.isAssignableFrom(Preference.class)) {
        __result.putSerializable("preferenceBody", Serializable.class.cast(preferenceBody));
      } else {
        throw new UnsupportedOperationException(Preference.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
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

  /**
   * Requires the exact same class, then checks each argument in turn. A key must be present in
   * both or absent in both, and the two values must be both null or equal by their own equals.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SignUpSeventhStepFragmentArgs that = (SignUpSeventhStepFragmentArgs) object;
    if (arguments.containsKey("profileBody") != that.arguments.containsKey("profileBody")) {
      return false;
    }
    if (getProfileBody() != null ? !getProfileBody().equals(that.getProfileBody()) : that.getProfileBody() != null) {
      return false;
    }
    if (arguments.containsKey("preferenceBody") != that.arguments.containsKey("preferenceBody")) {
      return false;
    }
    if (getPreferenceBody() != null ? !getPreferenceBody().equals(that.getPreferenceBody()) : that.getPreferenceBody() != null) {
      return false;
    }
    if (arguments.containsKey("arePreferencesUpdating") != that.arguments.containsKey("arePreferencesUpdating")) {
      return false;
    }
    if (getArePreferencesUpdating() != that.getArePreferencesUpdating()) {
      return false;
    }
    if (arguments.containsKey("currentPreferences") != that.arguments.containsKey("currentPreferences")) {
      return false;
    }
    if (getCurrentPreferences() != null ? !getCurrentPreferences().equals(that.getCurrentPreferences()) : that.getCurrentPreferences() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the four values with the factor 31, using 0 for a null object and 1 or 0 for the flag.
   * With every object null and the flag false the steps give 31, 961, 29791 and 923521; with the
   * flag true the third step becomes 29792 and the result 923552. This stays consistent with
   * equals, which compares the same four values.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getProfileBody() != null ? getProfileBody().hashCode() : 0);
    result = 31 * result + (getPreferenceBody() != null ? getPreferenceBody().hashCode() : 0);
    result = 31 * result + (getArePreferencesUpdating() ? 1 : 0);
    result = 31 * result + (getCurrentPreferences() != null ? getCurrentPreferences().hashCode() : 0);
    return result;
  }

  /**
   * Lists the values in declaration order through their own toString, and a null object prints as
   * "null".
   */
  @Override
  public String toString() {
    return "SignUpSeventhStepFragmentArgs{"
        + "profileBody=" + getProfileBody()
        + ", preferenceBody=" + getPreferenceBody()
        + ", arePreferencesUpdating=" + getArePreferencesUpdating()
        + ", currentPreferences=" + getCurrentPreferences()
        + "}";
  }

  /**
   * Collects the four arguments in its own map for code that creates an instance directly. build
   * may be called more than once, and each call yields an independent instance because the
   * constructor copies the map.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Unlike fromBundle, this accepts null for any object argument, so an instance built here can
     * hold nulls that toBundle writes as null Parcelable entries.
     */
    public Builder(ProfileRequestBody profileBody, Preference preferenceBody,
        boolean arePreferencesUpdating, Preference currentPreferences) {
      this.arguments.put("profileBody", profileBody);
      this.arguments.put("preferenceBody", preferenceBody);
      this.arguments.put("arePreferencesUpdating", arePreferencesUpdating);
      this.arguments.put("currentPreferences", currentPreferences);
    }

    /**
     * Starts from a copy of an existing instance's entries, so single values can be changed with
     * the setters without touching the original.
     */
    public Builder(@NonNull SignUpSeventhStepFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SignUpSeventhStepFragmentArgs build() {
      SignUpSeventhStepFragmentArgs result = new SignUpSeventhStepFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter replaces one entry and returns this, so calls can be chained before build.
     */
    @NonNull
    public Builder setProfileBody(ProfileRequestBody profileBody) {
      this.arguments.put("profileBody", profileBody);
      return this;
    }

    @NonNull
    public Builder setPreferenceBody(Preference preferenceBody) {
      this.arguments.put("preferenceBody", preferenceBody);
      return this;
    }

    @NonNull
    public Builder setArePreferencesUpdating(boolean arePreferencesUpdating) {
      this.arguments.put("arePreferencesUpdating", arePreferencesUpdating);
      return this;
    }

    @NonNull
    public Builder setCurrentPreferences(Preference currentPreferences) {
      this.arguments.put("currentPreferences", currentPreferences);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ProfileRequestBody getProfileBody() {
      return (ProfileRequestBody) arguments.get("profileBody");
    }

    @SuppressWarnings("unchecked")
    public Preference getPreferenceBody() {
      return (Preference) arguments.get("preferenceBody");
    }

    @SuppressWarnings("unchecked")
    public boolean getArePreferencesUpdating() {
      // Unboxing is safe here because both Builder constructors leave this key in the map.
      return (boolean) arguments.get("arePreferencesUpdating");
    }

    @SuppressWarnings("unchecked")
    public Preference getCurrentPreferences() {
      return (Preference) arguments.get("currentPreferences");
    }
  }
}
