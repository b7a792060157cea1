/*
 * Builds navigation requests that leave one screen. One action carries a required, non-null
 * ProfileRequestBody in a Bundle; the other carries no arguments and is identified only by its
 * resource id. Callers take either object from the static factory methods and hand it to the
 * navigation controller, which reads getActionId and getArguments.
 */
package app.alderex.ui.sign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.alderex.R;
import app.alderex.models.ProfileRequestBody;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpSeventhStepFragmentDirections {
  private SignUpSeventhStepFragmentDirections() {
  }

  /**
   * Returns a mutable action whose profileBody can still be replaced through setProfileBody before
   * it is used; a null argument throws IllegalArgumentException.
   */
  @NonNull
  public static ActionSignUpSeventhStepFragmentToSignUpEighthStepFragment actionSignUpSeventhStepFragmentToSignUpEighthStepFragment(
      @NonNull ProfileRequestBody profileBody) {
    return new ActionSignUpSeventhStepFragmentToSignUpEighthStepFragment(profileBody);
  }

  /**
   * No arguments are attached, so the destination receives only the action id.
   */
  @NonNull
  public static NavDirections actionSignUpSeventhStepFragmentToMyProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpSeventhStepFragment_to_myProfileFragment);
  }

  /**
   * Both the constructor and the setter reject null, and they are the only writers of the map. So
   * profileBody is always present and non-null, and getProfileBody never returns null.
   */
  public static class ActionSignUpSeventhStepFragmentToSignUpEighthStepFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSignUpSeventhStepFragmentToSignUpEighthStepFragment(
        @NonNull ProfileRequestBody profileBody) {
      if (profileBody == null) {
        throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileBody", profileBody);
    }

    @NonNull
    public ActionSignUpSeventhStepFragmentToSignUpEighthStepFragment setProfileBody(
        @NonNull ProfileRequestBody profileBody) {
      if (profileBody == null) {
        throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileBody", profileBody);
      return this;
    }

    /**
     * Builds a fresh Bundle on every call, so changes to the returned Bundle do not reach this
     * object. The value is written as Parcelable if ProfileRequestBody implements it, otherwise as
     * Serializable.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("profileBody")) {
        ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ProfileRequestBody getProfileBody() {
      return (ProfileRequestBody) arguments.get("profileBody");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpSeventhStepFragmentToSignUpEighthStepFragment that = (ActionSignUpSeventhStepFragmentToSignUpEighthStepFragment) object;
      if (arguments.containsKey("profileBody") != that.arguments.containsKey("profileBody")) {
        return false;
      }
      if (getProfileBody() != null ? !getProfileBody().equals(that.getProfileBody()) : that.getProfileBody() != null) {
        return false;
      }
      // The action id is part of equality, but for two objects of this class it is the same
      // constant, so the outcome rests on profileBody.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For a profileBody with hash h the result is 31 * (31 + h) plus the action id. equals uses
     * the same two inputs, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProfileBody() != null ? getProfileBody().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpSeventhStepFragmentToSignUpEighthStepFragment(actionId=" + getActionId() + "){"
        + "profileBody=" + getProfileBody()
        + "}";
    }

    /**
     * Fixed resource id naming this transition; it does not depend on the argument held.
     */
    @Override
    public int getActionId() {
      return R.id.action_signUpSeventhStepFragment_to_signUpEighthStepFragment;
    }
  }
}
