/*
 * Builds the NavDirections the own profile screen hands to a NavController. Two routes carry no
 * arguments. One route leads to a sign-up step and carries a profile body, a preferences-update
 * flag and current preferences. The last leads to a web view and carries a term type and a
 * logged-in flag. Each argument-bearing action stores its values in a name-keyed map that its
 * private constructor fills and chained setters may overwrite. getArguments then writes that map
 * into a Bundle, choosing putParcelable, putSerializable or putBoolean per argument, and equals
 * and hashCode read the same map through the getters.
 */
package app.alderex.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.alderex.R;
import app.alderex.models.Preference;
import app.alderex.models.ProfileRequestBody;
import app.alderex.models.TermType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Outgoing navigation actions of the own profile screen.
 */
public class MyProfileFragmentDirections {
  private MyProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToLikesFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_likesFragment);
  }

  /**
   * Both object arguments may be null; they are stored as given and only checked for Parcelable or
   * Serializable when getArguments runs.
   */
  @NonNull
  public static ActionMyProfileFragmentToSignUpFifthStepFragment actionMyProfileFragmentToSignUpFifthStepFragment(@Nullable ProfileRequestBody profileBody, boolean arePreferencesUpdating, @Nullable Preference currentPreferences) {
    return new ActionMyProfileFragmentToSignUpFifthStepFragment(profileBody, arePreferencesUpdating, currentPreferences);
  }

  @NonNull
  public static ActionMyProfileFragmentToWebViewFragment actionMyProfileFragmentToWebViewFragment(@NonNull TermType type, boolean isLogged) {
    return new ActionMyProfileFragmentToWebViewFragment(type, isLogged);
  }

  @NonNull
  public static NavDirections actionMyProfileFragmentToLoadingUpdateProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_myProfileFragment_to_loadingUpdateProfileFragment);
  }

  /**
   * All three keys are put by the constructor, so every getter finds an entry and the setters only
   * replace values.
   */
  public static class ActionMyProfileFragmentToSignUpFifthStepFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyProfileFragmentToSignUpFifthStepFragment(@Nullable ProfileRequestBody profileBody, boolean arePreferencesUpdating, @Nullable Preference currentPreferences) {
      this.arguments.put("profileBody", profileBody);
      this.arguments.put("arePreferencesUpdating", arePreferencesUpdating);
      this.arguments.put("currentPreferences", currentPreferences);
    }

    /**
     * Each setter returns this so several can be chained before the directions are passed to
     * navigate.
     */
    @NonNull
    public ActionMyProfileFragmentToSignUpFifthStepFragment setProfileBody(@Nullable ProfileRequestBody profileBody) {
      this.arguments.put("profileBody", profileBody);
      return this;
    }

    @NonNull
    public ActionMyProfileFragmentToSignUpFifthStepFragment setArePreferencesUpdating(boolean arePreferencesUpdating) {
      this.arguments.put("arePreferencesUpdating", arePreferencesUpdating);
      return this;
    }

    @NonNull
    public ActionMyProfileFragmentToSignUpFifthStepFragment setCurrentPreferences(@Nullable Preference currentPreferences) {
      this.arguments.put("currentPreferences", currentPreferences);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_myProfileFragment_to_signUpFifthStepFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("profileBody")) {
        ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
        // The class test depends only on the declared type, so it gives the same answer on every
        // call; a null body always takes this branch and is stored as a null entry under the key
        // rather than left out.
        if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || profileBody == null) {
          __result.putParcelable("profileBody", (Parcelable) Parcelable.class.cast(profileBody));
        } else if (Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
          __result.putSerializable("profileBody", (Serializable) Serializable.class.cast(profileBody));
        } else {
          // Thrown only when the type implements neither interface and the body is non-null, since
          // null is handled by the first branch.
          throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("arePreferencesUpdating")) {
        // The cast unboxes the stored Boolean, which the constructor always provides, so it never
        // meets null.
        boolean arePreferencesUpdating = (boolean) arguments.get("arePreferencesUpdating");
        __result.putBoolean("arePreferencesUpdating", arePreferencesUpdating);
      }
      if (arguments.containsKey("currentPreferences")) {
        Preference currentPreferences = (Preference) arguments.get("currentPreferences");
        // Same choice as for profileBody: null goes through putParcelable, a non-null value
        // through whichever interface Preference implements.
        if (Parcelable.class.isAssignableFrom(Preference.class) || currentPreferences == null) {
          __result.putParcelable("currentPreferences", (Parcelable) Parcelable.class.cast(currentPreferences));
        } else if (Serializable.class.isAssignableFrom(Preference.class)) {
          __result.putSerializable("currentPreferences", (Serializable) Serializable.class.cast(currentPreferences));
        } else {
          throw new UnsupportedOperationException(Preference.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ProfileRequestBody getProfileBody() {
      return (ProfileRequestBody) arguments.get("profileBody");
    }

    @SuppressWarnings("unchecked")
    public boolean getArePreferencesUpdating() {
      // Unboxes the Boolean the constructor put; the value is never absent.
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
      ActionMyProfileFragmentToSignUpFifthStepFragment that = (ActionMyProfileFragmentToSignUpFifthStepFragment) object;
      // Presence is compared before values so that a missing key and a key holding null are told
      // apart, as both make the getter return null.
      if (arguments.containsKey("profileBody") != that.arguments.containsKey("profileBody")) {
        return false;
      }
      // Null-tolerant comparison: two nulls match, null against non-null does not, and otherwise
      // ProfileRequestBody's own equals decides.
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
      // Same null-tolerant rule for the preferences, using Preference's equals.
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
      int result = 1;
      // Null objects add 0 and the flag adds 1 or 0; example with both objects null and the flag
      // true: 31, then 31 * 31 + 1 = 962, then 31 * 962 = 29822, so the result is 924482 plus the
      // action id.
      result = 31 * result + (getProfileBody() != null ? getProfileBody().hashCode() : 0);
      result = 31 * result + (getArePreferencesUpdating() ? 1 : 0);
      result = 31 * result + (getCurrentPreferences() != null ? getCurrentPreferences().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyProfileFragmentToSignUpFifthStepFragment(actionId=" + getActionId() + "){"
          + "profileBody=" + getProfileBody()
          + ", arePreferencesUpdating=" + getArePreferencesUpdating()
          + ", currentPreferences=" + getCurrentPreferences()
          + "}";
    }
  }

  /**
   * Web view action whose type is checked for null both here and in setType, so getType returns a
   * non-null value for every instance; isLogged is a plain flag.
   */
  public static class ActionMyProfileFragmentToWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyProfileFragmentToWebViewFragment(@NonNull TermType type, boolean isLogged) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what turns a
      // null type into an IllegalArgumentException.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      this.arguments.put("isLogged", isLogged);
    }

    @NonNull
    public ActionMyProfileFragmentToWebViewFragment setType(@NonNull TermType type) {
      // Same runtime null check as the constructor, so a setter call cannot undo the non-null
      // guarantee.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionMyProfileFragmentToWebViewFragment setIsLogged(boolean isLogged) {
      this.arguments.put("isLogged", isLogged);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_myProfileFragment_to_webViewFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        TermType type = (TermType) arguments.get("type");
        // Type is never null here, so the branch is chosen only by whether TermType implements
        // Parcelable or Serializable.
        if (Parcelable.class.isAssignableFrom(TermType.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(TermType.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(TermType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isLogged")) {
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
      ActionMyProfileFragmentToWebViewFragment that = (ActionMyProfileFragmentToWebViewFragment) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      // Uses TermType's equals; the null arms are kept for symmetry with the other actions.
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
      // Example: with type hash h and isLogged true, result becomes 31 + h, then 31 * (31 + h) + 1
      // = 962 + 31h before the action id is folded in.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getIsLogged() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyProfileFragmentToWebViewFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", isLogged=" + getIsLogged()
          + "}";
    }
  }
}
