/*
 * Supplies four navigation steps out of the login screen, to password reset, home, and the first
 * and third sign-up steps; none takes arguments.
 */
package app.alderex.ui.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.alderex.R;

/**
 * Outgoing navigation actions of the login screen. None takes arguments.
 */
public class LoginFragmentDirections {
  /**
   * Private, because the class only groups static factories.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToResetPasswordFragment() {
    // Each call builds a new ActionOnlyNavDirections that carries only the action id and an empty
    // argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_resetPasswordFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToSignUpThirdStepFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_signUpThirdStepFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToSignUpFirstStepFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_signUpFirstStepFragment);
  }
}
