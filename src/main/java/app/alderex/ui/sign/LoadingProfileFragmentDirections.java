/*
 * Provides the argument-free navigation action from the loading-profile screen to home, wrapping
 * only the action's resource id.
 */
package app.alderex.ui.sign;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.alderex.R;

public class LoadingProfileFragmentDirections {
    private LoadingProfileFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionLoadingProfileFragmentToHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_loadingProfileFragment_to_homeFragment);
    }
}
