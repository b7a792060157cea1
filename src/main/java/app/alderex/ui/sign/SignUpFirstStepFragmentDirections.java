/*
 * Supplies argument-free NavDirections for the four actions leaving the first sign-up step. Each
 * factory wraps one action resource id in an ActionOnlyNavDirections, so navigating passes an
 * empty argument Bundle.
 */
package app.alderex.ui.sign;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.alderex.R;

public class SignUpFirstStepFragmentDirections {
  /**
   * Private constructor; the class holds only static factories.
   */
  private SignUpFirstStepFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignUpFirstStepFragmentToSignUpSecondStepFragment() {
    // Each call builds a new object; the target screen comes from the navigation graph entry for
    // this id.
    return new ActionOnlyNavDirections(R.id.action_signUpFirstStepFragment_to_signUpSecondStepFragment);
  }

  @NonNull
  public static NavDirections actionSignUpFirstStepFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFirstStepFragment_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionSignUpFirstStepFragmentToSignUpThirdStepFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFirstStepFragment_to_signUpThirdStepFragment);
  }

  @NonNull
  public static NavDirections actionSignUpFirstStepFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFirstStepFragment_to_loginFragment);
  }
}
