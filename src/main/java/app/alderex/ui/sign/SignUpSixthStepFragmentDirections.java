/*
 * Packages the four values handed from the sixth sign-up step to the seventh into a NavDirections
 * object for the Navigation component. The static factory creates the action, and chainable
 * setters replace single values in one shared map. getArguments copies that map into a Bundle
 * under the same string keys, and the action id comes from R. The profile body and both Preference
 * values may be null, while the updating flag is a primitive boolean. Equality, hashing and the
 * string form all read the values back through the getters, so two actions holding equal values
 * compare equal.
 */
package app.alderex.ui.sign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import app.alderex.R;
import app.alderex.models.Preference;
import app.alderex.models.ProfileRequestBody;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpSixthStepFragmentDirections {
  /**
   * The private constructor leaves the static factory below as the only entry point.
   */
  private SignUpSixthStepFragmentDirections() {
  }

  /**
   * All four values are passed in at once, so the returned action holds every key from the start;
   * the three object values may be null.
   */
  @NonNull
  public static ActionSignUpSixthStepFragmentToSignUpSeventhStepFragment actionSignUpSixthStepFragmentToSignUpSeventhStepFragment(
      @Nullable ProfileRequestBody profileBody, @Nullable Preference preferenceBody,
      boolean arePreferencesUpdating, @Nullable Preference currentPreferences) {
    return new ActionSignUpSixthStepFragmentToSignUpSeventhStepFragment(profileBody, preferenceBody, arePreferencesUpdating, currentPreferences);
  }

  public static class ActionSignUpSixthStepFragmentToSignUpSeventhStepFragment implements NavDirections {
    /**
     * Single store for the argument values, keyed by name: setters write to it, getters cast out
     * of it, and getArguments reuses the same names as Bundle keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpSixthStepFragmentToSignUpSeventhStepFragment(
        @Nullable ProfileRequestBody profileBody, @Nullable Preference preferenceBody,
        boolean arePreferencesUpdating, @Nullable Preference currentPreferences) {
      this.arguments.put("profileBody", profileBody);
      this.arguments.put("preferenceBody", preferenceBody);
      // The primitive is autoboxed to Boolean here and unboxed again by getArePreferencesUpdating
      // and getArguments.
      this.arguments.put("arePreferencesUpdating", arePreferencesUpdating);
      this.arguments.put("currentPreferences", currentPreferences);
    }

    @NonNull
    public ActionSignUpSixthStepFragmentToSignUpSeventhStepFragment setProfileBody(
        @Nullable ProfileRequestBody profileBody) {
      // Overwrites the stored value and returns this, so several setters can be chained onto the
      // factory call.
      this.arguments.put("profileBody", profileBody);
      return this;
    }

    @NonNull
    public ActionSignUpSixthStepFragmentToSignUpSeventhStepFragment setPreferenceBody(
        @Nullable Preference preferenceBody) {
      this.arguments.put("preferenceBody", preferenceBody);
      return this;
    }

    @NonNull
    public ActionSignUpSixthStepFragmentToSignUpSeventhStepFragment setArePreferencesUpdating(
        boolean arePreferencesUpdating) {
      // Takes a primitive, so the stored Boolean can never become null.
      this.arguments.put("arePreferencesUpdating", arePreferencesUpdating);
      return this;
    }

    @NonNull
    public ActionSignUpSixthStepFragmentToSignUpSeventhStepFragment setCurrentPreferences(
        @Nullable Preference currentPreferences) {
      this.arguments.put("currentPreferences", currentPreferences);
      return this;
    }

    @Override
    public int getActionId() {
      // Same constant for every instance; it does not depend on the stored values.
      return R.id.action_signUpSixthStepFragment_to_signUpSeventhStepFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so later changes to the returned Bundle do not reach
      // the map.
      Bundle __result = new Bundle();
      // The constructor puts every key, so for a factory-built action each of these presence
      // checks passes.
      if (arguments.containsKey("profileBody")) {
        ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
        // A null value goes through putParcelable whatever the declared type. A non-null value is
        // stored with putParcelable when the class implements Parcelable, else with
        // putSerializable when it implements Serializable, else the call throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || profileBody == null) {
          __result.putParcelable("profileBody", (Parcelable) Parcelable.class.cast(profileBody));
        } else if (Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
          __result.putSerializable("profileBody", (Serializable) Serializable.class.cast(profileBody));
        } else {
          throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("preferenceBody")) {
        Preference preferenceBody = (Preference) arguments.get("preferenceBody");
        if (Parcelable.class.isAssignableFrom(Preference.class) || preferenceBody == null) {
          __result.putParcelable("preferenceBody", (Parcelable) Parcelable.class.cast(preferenceBody));
        } else if (Serializable.class.isAssignableFrom(Preference.class)) {
          __result.putSerializable("preferenceBody", (Serializable) Serializable.class.cast(preferenceBody));
        } else {
          throw new UnsupportedOperationException(Preference.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("arePreferencesUpdating")) {
        // The stored Boolean comes only from primitive parameters, so this unboxing cannot meet
        // null.
        boolean arePreferencesUpdating = (boolean) arguments.get("arePreferencesUpdating");
        __result.putBoolean("arePreferencesUpdating", arePreferencesUpdating);
      }
      if (arguments.containsKey("currentPreferences")) {
        Preference currentPreferences = (Preference) arguments.get("currentPreferences");
        // Same Parcelable, then Serializable, then exception choice as preferenceBody, applied to
        // the second Preference value under its own key.
        if (Parcelable.class.isAssignableFrom(Preference.class) || currentPreferences == null) {
          __result.putParcelable("currentPreferences", (Parcelable) Parcelable.class.cast(currentPreferences));
        } else if (Serializable.class.isAssignableFrom(Preference.class)) {
          __result.putSerializable("currentPreferences", (Serializable) Serializable.class.cast(currentPreferences));
        } else {
          throw new UnsupportedOperationException(Preference.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public ProfileRequestBody getProfileBody() {
      return (ProfileRequestBody) arguments.get("profileBody");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Preference getPreferenceBody() {
      return (Preference) arguments.get("preferenceBody");
    }

    @SuppressWarnings("unchecked")
    public boolean getArePreferencesUpdating() {
      // Unboxes the stored flag; the constructor always sets it, so a value is present.
      return (boolean) arguments.get("arePreferencesUpdating");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Preference getCurrentPreferences() {
      return (Preference) arguments.get("currentPreferences");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpSixthStepFragmentToSignUpSeventhStepFragment that = (ActionSignUpSixthStepFragmentToSignUpSeventhStepFragment) object;
      // Key presence is compared before the values, so an absent key and a key holding null are
      // told apart even though the getter returns null for both.
      if (arguments.containsKey("profileBody") != that.arguments.containsKey("profileBody")) {
        return false;
      }
      // Null-aware comparison: two nulls match, and otherwise the left body's equals decides.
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
      // Plain primitive comparison of the flags.
      if (getArePreferencesUpdating() != that.getArePreferencesUpdating()) {
        return false;
      }
      if (arguments.containsKey("currentPreferences") != that.arguments.containsKey("currentPreferences")) {
        return false;
      }
      if (getCurrentPreferences() != null ? !getCurrentPreferences().equals(that.getCurrentPreferences()) : that.getCurrentPreferences() != null) {
        return false;
      }
      // Both sides return the same constant, so this check passes whenever the class check above
      // has passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the values that equals compares with a multiplier of 31, counting null as 0 and the
      // flag as 1 or 0. For example, with all three objects null and the flag true, result goes 1,
      // 31, 961, 29792, 923552, and ends as 28630112 plus the action id. Int overflow simply
      // wraps.
      int result = 1;
      result = 31 * result + (getProfileBody() != null ? getProfileBody().hashCode() : 0);
      result = 31 * result + (getPreferenceBody() != null ? getPreferenceBody().hashCode() : 0);
      result = 31 * result + (getArePreferencesUpdating() ? 1 : 0);
      result = 31 * result + (getCurrentPreferences() != null ? getCurrentPreferences().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenation prints a null value as the text null.
      return "ActionSignUpSixthStepFragmentToSignUpSeventhStepFragment(actionId=" + getActionId() + "){"
          + "profileBody=" + getProfileBody()
          + ", preferenceBody=" + getPreferenceBody()
          + ", arePreferencesUpdating=" + getArePreferencesUpdating()
          + ", currentPreferences=" + getCurrentPreferences()
          + "}";
    }
  }
}
