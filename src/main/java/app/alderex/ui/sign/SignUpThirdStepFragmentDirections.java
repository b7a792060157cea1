/*
 * Builds the navigation action from the third sign-up step to the fourth, which carries one
 * required profile request body. The constructor and the setter both reject null with
 * IllegalArgumentException, so once an action exists its single map entry holds a non-null value.
 * getArguments turns that entry into a Bundle entry, choosing Parcelable or Serializable storage
 * by the class. Equality and hashing combine the same value with the fixed action id.
 */
package app.alderex.ui.sign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.alderex.R;
import app.alderex.models.ProfileRequestBody;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpThirdStepFragmentDirections {
  private SignUpThirdStepFragmentDirections() {
  }

  @NonNull
  public static ActionSignUpThirdStepFragmentToSignUpFourthStepFragment actionSignUpThirdStepFragmentToSignUpFourthStepFragment(
      @NonNull ProfileRequestBody profileBody) {
    return new ActionSignUpThirdStepFragmentToSignUpFourthStepFragment(profileBody);
  }

  public static class ActionSignUpThirdStepFragmentToSignUpFourthStepFragment implements NavDirections {
    /**
     * Holds the one argument under the key that getArguments also uses as its Bundle key.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpThirdStepFragmentToSignUpFourthStepFragment(
        @NonNull ProfileRequestBody profileBody) {
      // Fails fast on null, which keeps the NonNull promise of getProfileBody true for every
      // constructed action.
      if (profileBody == null) {
        throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileBody", profileBody);
    }

    @NonNull
    public ActionSignUpThirdStepFragmentToSignUpFourthStepFragment setProfileBody(
        @NonNull ProfileRequestBody profileBody) {
      // Same null rule as the constructor; the check runs before the put, so a rejected call
      // leaves the earlier value in place.
      if (profileBody == null) {
        throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileBody", profileBody);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpThirdStepFragment_to_signUpFourthStepFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present. The value is stored as Parcelable when its class implements
      // Parcelable, else as Serializable, else the call throws UnsupportedOperationException.
      if (arguments.containsKey("profileBody")) {
        ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
        if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || profileBody == null) {
          __result.putParcelable("profileBody", (Parcelable) Parcelable.class.cast(profileBody));
        } else if (Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
          __result.putSerializable("profileBody", (Serializable) Serializable.class.cast(profileBody));
        } else {
          throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProfileRequestBody getProfileBody() {
      return (ProfileRequestBody) arguments.get("profileBody");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpThirdStepFragmentToSignUpFourthStepFragment that = (ActionSignUpThirdStepFragmentToSignUpFourthStepFragment) object;
      if (arguments.containsKey("profileBody") != that.arguments.containsKey("profileBody")) {
        return false;
      }
      // Compares the two bodies with ProfileRequestBody.equals, falling back to a null check on
      // each side.
      if (getProfileBody() != null ? !getProfileBody().equals(that.getProfileBody()) : that.getProfileBody() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, a body hash of 5 gives 31 * (31 + 5) = 1116, and the result is 1116 plus the
      // action id.
      result = 31 * result + (getProfileBody() != null ? getProfileBody().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpThirdStepFragmentToSignUpFourthStepFragment(actionId=" + getActionId() + "){"
          + "profileBody=" + getProfileBody()
          + "}";
    }
  }
}
