/*
 * Provides the two navigation actions that leave the splash screen. The route to home carries no
 * arguments and comes back as a plain ActionOnlyNavDirections. The route to terms carries one
 * required AccessType, held in a map; both the constructor and the setter reject null.
 * getArguments writes that value into a Bundle, and equality and hashing combine it with the fixed
 * action id.
 */
package app.alderex.ui.splash;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.alderex.R;
import app.alderex.models.AccessType;

import java.io.Serializable;
import java.util.HashMap;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSplashFragmentToHomeFragment() {
    // With no arguments, the action id alone describes this navigation.
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment);
  }

  @NonNull
  public static ActionSplashFragmentToTermsFragment actionSplashFragmentToTermsFragment(
      @NonNull AccessType accessType) {
    return new ActionSplashFragmentToTermsFragment(accessType);
  }

  public static class ActionSplashFragmentToTermsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToTermsFragment(@NonNull AccessType accessType) {
      // Throws IllegalArgumentException on null, so getAccessType always has a value to return.
      if (accessType == null) {
        throw new IllegalArgumentException("Argument \"accessType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accessType", accessType);
    }

    @NonNull
    public ActionSplashFragmentToTermsFragment setAccessType(@NonNull AccessType accessType) {
      // Same null rule as the constructor; a rejected call keeps the earlier value.
      if (accessType == null) {
        throw new IllegalArgumentException("Argument \"accessType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accessType", accessType);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_splashFragment_to_termsFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("accessType")) {
        AccessType accessType = (AccessType) arguments.get("accessType");
        // The value is stored with putParcelable when AccessType implements Parcelable, else with
        // putSerializable when it implements Serializable, else the call throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(AccessType.class) || accessType == null) {
          __result.putParcelable("accessType", (Parcelable) Parcelable.class.cast(accessType));
        } else if (Serializable.class.isAssignableFrom(AccessType.class)) {
          __result.putSerializable("accessType", (Serializable) Serializable.class.cast(accessType));
        } else {
          throw new UnsupportedOperationException(AccessType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AccessType getAccessType() {
      return (AccessType) arguments.get("accessType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashFragmentToTermsFragment that = (ActionSplashFragmentToTermsFragment) object;
      // Key presence is compared first, then the values, then the constant action id.
      if (arguments.containsKey("accessType") != that.arguments.containsKey("accessType")) {
        return false;
      }
      if (getAccessType() != null ? !getAccessType().equals(that.getAccessType()) : that.getAccessType() != null) {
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
      // For an AccessType hash of h, the result is 31 * (31 + h) plus the action id.
      result = 31 * result + (getAccessType() != null ? getAccessType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToTermsFragment(actionId=" + getActionId() + "){"
          + "accessType=" + getAccessType()
          + "}";
    }
  }
}
