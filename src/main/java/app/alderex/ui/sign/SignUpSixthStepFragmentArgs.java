/*
 * Holds four values passed to a screen through an Android Bundle: a ProfileRequestBody, the
 * Preference objects preferenceBody and currentPreferences, and the arePreferencesUpdating flag,
 * each stored in one map under its own string key. fromBundle checks that every key is present and
 * loads them; toBundle writes them back; Builder fills the map in code and build hands over a
 * copy. Its keys and types match SignUpSeventhStepFragmentArgs, so a Bundle written by one class's
 * toBundle is accepted by the other's fromBundle.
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
 * After fromBundle or Builder.build returns an instance, nothing outside this class can add,
 * remove or replace its entries.
 */
public class SignUpSixthStepFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names and values are boxed; the flag is a Boolean here and becomes a
   * boolean in its getter.
   */
  private final HashMap arguments = new HashMap();

  private SignUpSixthStepFragmentArgs() {
  }

  /**
   * putAll into this object's own map decouples it from the Builder's map, though both still point
   * at the same argument objects.
   */
  private SignUpSixthStepFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Every one of the four keys is mandatory; checks run in declaration order and the first one
   * missing raises IllegalArgumentException naming that key. Presence is all that is tested, so a
   * key mapped to null is stored as null.
   */
  @SuppressWarnings("unchecked")
  public static SignUpSixthStepFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignUpSixthStepFragmentArgs __result = new SignUpSixthStepFragmentArgs();
    // Must run before the get calls so the Bundle can recreate model classes that only the app's
    // class loader knows; the caller's Bundle keeps this setting afterwards.
    bundle.setClassLoader(SignUpSixthStepFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("profileBody")) {
      // Decided purely by the declared class, so it gives the same answer on every call and never
      // depends on the Bundle passed in.
      if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
        // The cast throws ClassCastException if the key holds an object of an unrelated type.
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
      // A value of another type under this key reads as false, because getBoolean falls back to
      // false without throwing.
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
   * The map always contains this key, since fromBundle and both Builder constructors put it, so
   * the unboxing cast has a value to work on.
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
   * Only keys present in the map are written. Parcelable wins over Serializable when a class
   * implements both, and the output round-trips through fromBundle when all four keys are set.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("profileBody")) {
      ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
      // The null check lets a null value be stored with putParcelable even for a class that is
      // only Serializable, since Parcelable.class.cast(null) returns null.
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
   * Equal only when the other object has exactly this class and, for each of the four arguments,
   * both hold or both lack the key and the values are both null or match by equals.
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
    SignUpSixthStepFragmentArgs that = (SignUpSixthStepFragmentArgs) object;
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
   * Starts at 1 and, for each argument in order, multiplies by 31 and adds that argument's hash, 0
   * for null or 1/0 for the flag. With profileBody hash 5 and the rest null or false: 36, 1116,
   * 34596, then 1072476.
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
   * Prints every argument in declaration order; null objects show as "null".
   */
  @Override
  public String toString() {
    return "SignUpSixthStepFragmentArgs{"
        + "profileBody=" + getProfileBody()
        + ", preferenceBody=" + getPreferenceBody()
        + ", arePreferencesUpdating=" + getArePreferencesUpdating()
        + ", currentPreferences=" + getCurrentPreferences()
        + "}";
  }

  /**
   * Lets code assemble an instance without a Bundle. Values set here skip the presence checks of
   * fromBundle, and build can be called repeatedly, giving separate instances because the
   * constructor copies the map.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Any object argument may be null here; such nulls survive into the built instance and are
     * written by toBundle as null Parcelable entries.
     */
    public Builder(ProfileRequestBody profileBody, Preference preferenceBody,
        boolean arePreferencesUpdating, Preference currentPreferences) {
      this.arguments.put("profileBody", profileBody);
      this.arguments.put("preferenceBody", preferenceBody);
      this.arguments.put("arePreferencesUpdating", arePreferencesUpdating);
      this.arguments.put("currentPreferences", currentPreferences);
    }

    /**
     * Copies the entries of an existing instance so values can be changed one at a time without
     * altering that instance.
     */
    public Builder(@NonNull SignUpSixthStepFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SignUpSixthStepFragmentArgs build() {
      SignUpSixthStepFragmentArgs result = new SignUpSixthStepFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces one entry and returns this Builder for chaining.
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

    /**
     * Safe to unbox because both constructors put this key before any setter can run.
     */
    @SuppressWarnings("unchecked")
    public boolean getArePreferencesUpdating() {
      return (boolean) arguments.get("arePreferencesUpdating");
    }

    @SuppressWarnings("unchecked")
    public Preference getCurrentPreferences() {
      return (Preference) arguments.get("currentPreferences");
    }
  }
}
