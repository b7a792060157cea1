/*
 * Builds the navigation request that carries sign-up data from the fifth step to the sixth step,
 * as an androidx Navigation NavDirections object. A static factory places a profile body, a
 * preference body, an updating flag and current preferences into a per-instance HashMap keyed by
 * argument name. Chainable setters overwrite entries on the same object. When navigation runs,
 * getArguments turns the map into a Bundle, choosing Parcelable or Serializable storage per value,
 * and getActionId supplies the action resource id. equals, hashCode and toString all read through
 * the same getters, so they agree on what makes two requests equal.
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

public class SignUpFifthStepFragmentDirections {
  /**
   * Private constructor: the class only hosts the static factory and the nested action type, so it
   * is never instantiated.
   */
  private SignUpFifthStepFragmentDirections() {
  }

  @NonNull
  public static ActionSignUpFifthStepFragmentToSignUpSixthStepFragment actionSignUpFifthStepFragmentToSignUpSixthStepFragment(
      @Nullable ProfileRequestBody profileBody, @Nullable Preference preferenceBody,
      boolean arePreferencesUpdating, @Nullable Preference currentPreferences) {
    // Each call returns a new object, so setters on one request never change a request built
    // earlier.
    return new ActionSignUpFifthStepFragmentToSignUpSixthStepFragment(profileBody, preferenceBody, arePreferencesUpdating, currentPreferences);
  }

  public static class ActionSignUpFifthStepFragmentToSignUpSixthStepFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor puts all four keys, so every
     * instance holds each key, possibly mapped to null.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpFifthStepFragmentToSignUpSixthStepFragment(
        @Nullable ProfileRequestBody profileBody, @Nullable Preference preferenceBody,
        boolean arePreferencesUpdating, @Nullable Preference currentPreferences) {
      // These key strings must match the names used in getArguments, because the Bundle is written
      // under the same names.
      arguments.put("profileBody", profileBody);
      arguments.put("preferenceBody", preferenceBody);
      // The boolean is autoboxed here and unboxed again in getArguments and
      // getArePreferencesUpdating.
      arguments.put("arePreferencesUpdating", arePreferencesUpdating);
      arguments.put("currentPreferences", currentPreferences);
    }

    @NonNull
    public ActionSignUpFifthStepFragmentToSignUpSixthStepFragment setProfileBody(
        @Nullable ProfileRequestBody profileBody) {
      // Overwrites the existing entry; the request is mutable, so changing it after it has been
      // used as a map key or set member changes its hashCode.
      arguments.put("profileBody", profileBody);
      return this;
    }

    @NonNull
    public ActionSignUpFifthStepFragmentToSignUpSixthStepFragment setPreferenceBody(
        @Nullable Preference preferenceBody) {
      arguments.put("preferenceBody", preferenceBody);
      return this;
    }

    @NonNull
    public ActionSignUpFifthStepFragmentToSignUpSixthStepFragment setArePreferencesUpdating(
        boolean arePreferencesUpdating) {
      arguments.put("arePreferencesUpdating", arePreferencesUpdating);
      return this;
    }

    @NonNull
    public ActionSignUpFifthStepFragmentToSignUpSixthStepFragment setCurrentPreferences(
        @Nullable Preference currentPreferences) {
      arguments.put("currentPreferences", currentPreferences);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle per call; only keys present in the map are written, which here is all four.
      Bundle __result = new Bundle();
      if (arguments.containsKey("profileBody")) {
        ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
        // The type test runs on the declared class, not on the value, so the branch is fixed for
        // the class; a null value always takes the Parcelable branch because
        // Parcelable.class.cast(null) returns null and putParcelable stores the null under the
        // key.
        if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || profileBody == null) {
          __result.putParcelable("profileBody", (Parcelable) Parcelable.class.cast(profileBody));
        } else if (Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
          __result.putSerializable("profileBody", Serializable.class.cast(profileBody));
        } else {
          // Reached only for a non-null value whose class implements neither interface; the whole
          // Bundle is then abandoned.
          throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("preferenceBody")) {
        Preference preferenceBody = (Preference) arguments.get("preferenceBody");
        // Same rule as for profileBody: null goes through putParcelable, otherwise the storage
        // follows what Preference implements.
        if (Parcelable.class.isAssignableFrom(Preference.class) || preferenceBody == null) {
          __result.putParcelable("preferenceBody", (Parcelable) Parcelable.class.cast(preferenceBody));
        } else if (Serializable.class.isAssignableFrom(Preference.class)) {
          __result.putSerializable("preferenceBody", Serializable.class.cast(preferenceBody));
        } else {
          throw new UnsupportedOperationException(Preference.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("arePreferencesUpdating")) {
        // Unboxing cannot hit a missing entry because the constructor always stores a Boolean
        // under this key.
        boolean arePreferencesUpdating = (boolean) arguments.get("arePreferencesUpdating");
        __result.putBoolean("arePreferencesUpdating", arePreferencesUpdating);
      }
      if (arguments.containsKey("currentPreferences")) {
        Preference currentPreferences = (Preference) arguments.get("currentPreferences");
        // currentPreferences shares the Preference class with preferenceBody, so both are stored
        // by the same method and differ only by key.
        if (Parcelable.class.isAssignableFrom(Preference.class) || currentPreferences == null) {
          __result.putParcelable("currentPreferences", (Parcelable) Parcelable.class.cast(currentPreferences));
        } else if (Serializable.class.isAssignableFrom(Preference.class)) {
          __result.putSerializable("currentPreferences", Serializable.class.cast(currentPreferences));
        } else {
          throw new UnsupportedOperationException(Preference.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ProfileRequestBody getProfileBody() {
      return (ProfileRequestBody) arguments.get("profileBody");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Preference getPreferenceBody() {
      return (Preference) arguments.get("preferenceBody");
    }

    @SuppressWarnings("unchecked")
    public boolean getArePreferencesUpdating() {
      // Unboxes the stored Boolean; the constructor always puts this key, so the cast never meets
      // a missing entry.
      return (boolean) arguments.get("arePreferencesUpdating");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionSignUpFifthStepFragmentToSignUpSixthStepFragment that = (ActionSignUpFifthStepFragmentToSignUpSixthStepFragment) object;
      // Key presence is compared before values, so a missing key and a key mapped to null count as
      // different; with the constructor filling all keys, the values decide.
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
      // Both objects are of this exact class and getActionId returns a constant, so the ids always
      // match here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the same values equals compares using a multiplier of 31; with both bodies null, the
      // flag false and current preferences null, the running value goes 1, 31, 961, 29791, 923521,
      // ending at 28629151 plus the action id, wrapping on int overflow.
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
      // Prints the action id followed by each argument through its getter; null values print as
      // "null".
      return "ActionSignUpFifthStepFragmentToSignUpSixthStepFragment(actionId=" + getActionId() + "){"
          + "profileBody=" + getProfileBody()
          + ", preferenceBody=" + getPreferenceBody()
          + ", arePreferencesUpdating=" + getArePreferencesUpdating()
          + ", currentPreferences=" + getCurrentPreferences()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action from the app's R class; the navigation graph decides
      // which destination it leads to.
      return R.id.action_signUpFifthStepFragment_to_signUpSixthStepFragment;
    }
  }
}
