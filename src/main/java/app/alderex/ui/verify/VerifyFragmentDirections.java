/*
 * Gives the verify screen its single outgoing navigation, an action with no arguments to the third
 * sign-up step, as NavDirections.
 */
package app.alderex.ui.verify;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.alderex.R;

/**
 * Outgoing navigation actions of the verify screen.
 */
public class VerifyFragmentDirections {
  private VerifyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVerifyFragmentToSignUpThirdStepFragment() {
    return new ActionOnlyNavDirections(R.id.action_verifyFragment_to_signUpThirdStepFragment);
  }
}
