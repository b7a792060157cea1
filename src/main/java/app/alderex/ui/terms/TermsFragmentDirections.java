/*
 * Builds the navigation actions that leave the terms screen. Two routes, to login and to the first
 * sign-up step, carry no arguments. A third leads to a web view and carries a required TermType
 * and an isLogged flag. The web view action checks type for null at construction and in setType
 * and keeps both values in a name-keyed map. On getArguments it writes type with putParcelable or
 * putSerializable and isLogged with putBoolean, and equals, hashCode and toString all read back
 * through the getters.
 */
package app.alderex.ui.terms;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.alderex.R;
import app.alderex.models.TermType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Outgoing navigation actions of the terms screen.
 */
public class TermsFragmentDirections {
  private TermsFragmentDirections() {
  }

  @NonNull
  public static ActionTermsFragmentToWebViewFragment actionTermsFragmentToWebViewFragment(@NonNull TermType type, boolean isLogged) {
    return new ActionTermsFragmentToWebViewFragment(type, isLogged);
  }

  @NonNull
  public static NavDirections actionTermsFragmentToLoginFragment() {
    // ActionOnlyNavDirections pairs the action id with an empty Bundle, so neither login nor the
    // sign-up step gets arguments from this screen.
    return new ActionOnlyNavDirections(R.id.action_termsFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionTermsFragmentToSignUpFirstStepFragment() {
    return new ActionOnlyNavDirections(R.id.action_termsFragment_to_signUpFirstStepFragment);
  }

  public static class ActionTermsFragmentToWebViewFragment implements NavDirections {
    /**
     * Name-keyed map that holds both type and isLogged from the constructor on, so each getter
     * always finds an entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionTermsFragmentToWebViewFragment(@NonNull TermType type, boolean isLogged) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what turns a
      // null type into an IllegalArgumentException.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      this.arguments.put("isLogged", isLogged);
    }

    @NonNull
    public ActionTermsFragmentToWebViewFragment setType(@NonNull TermType type) {
      // Same check as the constructor, so getType stays non-null after any setter call.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionTermsFragmentToWebViewFragment setIsLogged(boolean isLogged) {
      // Overwrites the flag and returns this for chaining; the last value set is the one written
      // to the Bundle.
      this.arguments.put("isLogged", isLogged);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_termsFragment_to_webViewFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        TermType type = (TermType) arguments.get("type");
        // Type is never null here, so the branch is decided only by whether TermType implements
        // Parcelable; otherwise the Serializable branch below handles it.
        if (Parcelable.class.isAssignableFrom(TermType.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(TermType.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          // Thrown only when TermType implements neither interface, which makes the type unusable
          // as a Bundle value.
          throw new UnsupportedOperationException(TermType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isLogged")) {
        // Unboxes the Boolean the constructor always stores, so the cast never meets null.
        boolean isLogged = (boolean) arguments.get("isLogged");
        __result.putBoolean("isLogged", isLogged);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TermType getType() {
      return (TermType) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsLogged() {
      return (boolean) arguments.get("isLogged");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTermsFragmentToWebViewFragment that = (ActionTermsFragmentToWebViewFragment) object;
      // Presence checks come first for each key; both instances always hold both keys, so the
      // value comparisons decide.
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      // Delegates to TermType's equals; the null arms cannot be reached with a non-null type.
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (arguments.containsKey("isLogged") != that.arguments.containsKey("isLogged")) {
        return false;
      }
      if (getIsLogged() != that.getIsLogged()) {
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
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      // Example: with type hash h and isLogged true, result goes from 31 + h to 31 * (31 + h) + 1
      // = 962 + 31h, then is multiplied by 31 and the action id added.
      result = 31 * result + (getIsLogged() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and both arguments as the getters return them.
      return "ActionTermsFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", isLogged=" + getIsLogged()
          + "}";
    }
  }
}
