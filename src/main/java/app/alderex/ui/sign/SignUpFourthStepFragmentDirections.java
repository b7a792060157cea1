/*
 * Packages the arguments for navigating from the fourth sign-up step to the fifth: a profile body,
 * an updating flag and optional current preferences. The static factory passes them to a private
 * constructor that stores all three in a HashMap keyed by name, and chainable setters overwrite
 * entries on the same object. getArguments converts the map to a Bundle, writing the flag as a
 * boolean and each object as Parcelable or Serializable depending on what its class implements,
 * while getActionId names the action resource. The "profileBody" key is the same name
 * SignUpFourthStepFragmentArgs.fromBundle reads.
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

public class SignUpFourthStepFragmentDirections {
  /**
   * Private constructor; the class only hosts the factory and the nested action type.
   */
  private SignUpFourthStepFragmentDirections() {
  }

  @NonNull
  public static ActionSignUpFourthStepFragmentToSignUpFifthStepFragment actionSignUpFourthStepFragmentToSignUpFifthStepFragment(
      @NonNull ProfileRequestBody profileBody, boolean arePreferencesUpdating,
      @Nullable Preference currentPreferences) {
    // Returns a new object on every call, so requests built earlier are unaffected by setters on
    // this one.
    return new ActionSignUpFourthStepFragmentToSignUpFifthStepFragment(profileBody, arePreferencesUpdating, currentPreferences);
  }

  public static class ActionSignUpFourthStepFragmentToSignUpFifthStepFragment implements NavDirections {
    /**
     * Filled with all three keys by the constructor, so each key is present in every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpFourthStepFragmentToSignUpFifthStepFragment(
        @NonNull ProfileRequestBody profileBody, boolean arePreferencesUpdating,
        @Nullable Preference currentPreferences) {
      arguments.put("profileBody", profileBody);
      // The flag is boxed into the map; since it is always put here, the unboxing in getArguments
      // and getArePreferencesUpdating never meets a missing value.
      arguments.put("arePreferencesUpdating", arePreferencesUpdating);
      arguments.put("currentPreferences", currentPreferences);
    }

    @NonNull
    public ActionSignUpFourthStepFragmentToSignUpFifthStepFragment setProfileBody(
        @NonNull ProfileRequestBody profileBody) {
      // Replaces the stored body and returns this, allowing chained setter calls before
      // navigation.
      arguments.put("profileBody", profileBody);
      return this;
    }

    @NonNull
    public ActionSignUpFourthStepFragmentToSignUpFifthStepFragment setArePreferencesUpdating(
        boolean arePreferencesUpdating) {
      arguments.put("arePreferencesUpdating", arePreferencesUpdating);
      return this;
    }

    @NonNull
    public ActionSignUpFourthStepFragmentToSignUpFifthStepFragment setCurrentPreferences(
        @Nullable Preference currentPreferences) {
      arguments.put("currentPreferences", currentPreferences);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // One Bundle per call; since every key is present, all three arguments are written.
      Bundle __result = new Bundle();
      if (arguments.containsKey("profileBody")) {
        ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
        // The branch depends on the declared class, not the value; a null value always goes to
        // putParcelable, because casting null succeeds and null is stored under the key.
        if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || profileBody == null) {
          __result.putParcelable("profileBody", (Parcelable) Parcelable.class.cast(profileBody));
        } else if (Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
          __result.putSerializable("profileBody", Serializable.class.cast(profileBody));
        } else {
          throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("arePreferencesUpdating")) {
        boolean arePreferencesUpdating = (boolean) arguments.get("arePreferencesUpdating");
        // Stored as a plain boolean, so the reading side can fetch it with Bundle.getBoolean.
        __result.putBoolean("arePreferencesUpdating", arePreferencesUpdating);
      }
      if (arguments.containsKey("currentPreferences")) {
        Preference currentPreferences = (Preference) arguments.get("currentPreferences");
        // Preference is tested separately from ProfileRequestBody, so the two objects may be
        // stored by different methods in the same Bundle.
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
    @NonNull
    public ProfileRequestBody getProfileBody() {
      return (ProfileRequestBody) arguments.get("profileBody");
    }

    @SuppressWarnings("unchecked")
    public boolean getArePreferencesUpdating() {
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
      ActionSignUpFourthStepFragmentToSignUpFifthStepFragment that = (ActionSignUpFourthStepFragmentToSignUpFifthStepFragment) object;
      // Presence is compared before values, so an absent key and a key holding null count as
      // different.
      if (arguments.containsKey("profileBody") != that.arguments.containsKey("profileBody")) {
        return false;
      }
      if (getProfileBody() != null ? !getProfileBody().equals(that.getProfileBody()) : that.getProfileBody() != null) {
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the same fields equals compares; for a body hashing to 7, the flag true and null
      // preferences, the value goes 1, 38, 1179, 36549, then 1133019 plus the action id.
      int result = 1;
      result = 31 * result + (getProfileBody() != null ? getProfileBody().hashCode() : 0);
      result = 31 * result + (getArePreferencesUpdating() ? 1 : 0);
      result = 31 * result + (getCurrentPreferences() != null ? getCurrentPreferences().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id, then each argument; a null preference prints as "null".
      return "ActionSignUpFourthStepFragmentToSignUpFifthStepFragment(actionId=" + getActionId() + "){"
          + "profileBody=" + getProfileBody()
          + ", arePreferencesUpdating=" + getArePreferencesUpdating()
          + ", currentPreferences=" + getCurrentPreferences()
          + "}";
    }

    @Override
    public int getActionId() {
      // Action resource id; the navigation graph maps it to a destination, and equals and hashCode
      // both include it.
      return R.id.action_signUpFourthStepFragment_to_signUpFifthStepFragment;
    }
  }
}
