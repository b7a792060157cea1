/*
 * Provides the navigation actions that leave the second sign-up step. One route to login carries
 * no arguments. A route to verification carries a non-null email string. The verify action rejects
 * a null email at construction and in setEmail and stores the email in a name-keyed map. It copies
 * the email into the Bundle with putString when navigation asks for arguments.
 */
package app.alderex.ui.sign;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.alderex.R;

import java.util.HashMap;

/**
 * Outgoing navigation actions of the second sign-up step.
 */
public class SignUpSecondStepFragmentDirections {
  private SignUpSecondStepFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignUpSecondStepFragmentToLoginFragment() {
    // ActionOnlyNavDirections pairs the action id with an empty Bundle, so the login destination
    // gets no arguments from here.
    return new ActionOnlyNavDirections(R.id.action_signUpSecondStepFragment_to_loginFragment);
  }

  @NonNull
  public static ActionSignUpSecondStepFragmentToVerifyFragment actionSignUpSecondStepFragmentToVerifyFragment(@NonNull String email) {
    return new ActionSignUpSecondStepFragmentToVerifyFragment(email);
  }

  public static class ActionSignUpSecondStepFragmentToVerifyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSignUpSecondStepFragmentToVerifyFragment(@NonNull String email) {
      // The @NonNull annotation is not checked at runtime, so this check is what rejects null; an
      // empty string is accepted as is.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
    }

    @NonNull
    public ActionSignUpSecondStepFragmentToVerifyFragment setEmail(@NonNull String email) {
      // Same null check as the constructor, keeping getEmail non-null after any setter call.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpSecondStepFragment_to_verifyFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always taken because the constructor put email, so the Bundle always carries it as a
      // String.
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpSecondStepFragmentToVerifyFragment that = (ActionSignUpSecondStepFragmentToVerifyFragment) object;
      // Presence is compared first; both instances always hold the key, so the value comparison
      // decides.
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      // String equals, so the comparison is exact and case-sensitive.
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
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
      // Email is never null here, so String.hashCode is always used and the 0 arm does not apply.
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the email text exactly as stored.
      return "ActionSignUpSecondStepFragmentToVerifyFragment(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + "}";
    }
  }
}
