/*
 * Creates the single navigation action from the public profile screen to chat, carrying the chosen
 * profile's id as the int argument profileId. The factory fills a name-keyed map, setProfileId may
 * overwrite it, and getArguments turns it into the Bundle the chat destination reads.
 */
package app.alderex.ui.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.alderex.R;

import java.util.HashMap;

/**
 * Outgoing navigation actions of the public profile screen.
 */
public class PublicProfileFragmentDirections {
  private PublicProfileFragmentDirections() {
  }

  @NonNull
  public static ActionPublicProfileFragmentToChatFragment actionPublicProfileFragmentToChatFragment(int profileId) {
    return new ActionPublicProfileFragmentToChatFragment(profileId);
  }

  public static class ActionPublicProfileFragmentToChatFragment implements NavDirections {
    /**
     * Name-keyed map that always holds profileId from the constructor on, so getProfileId's
     * unboxing cast never meets null.
     */
    private final HashMap arguments = new HashMap();

    private ActionPublicProfileFragmentToChatFragment(int profileId) {
      this.arguments.put("profileId", profileId);
    }

    @NonNull
    public ActionPublicProfileFragmentToChatFragment setProfileId(int profileId) {
      // Replaces the stored id and returns this for chaining; the last value set is the one
      // getArguments copies.
      this.arguments.put("profileId", profileId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_publicProfileFragment_to_chatFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always taken, since the key is set at construction, so the Bundle always carries profileId
      // as an int.
      if (arguments.containsKey("profileId")) {
        int profileId = (int) arguments.get("profileId");
        __result.putInt("profileId", profileId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getProfileId() {
      return (int) arguments.get("profileId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPublicProfileFragmentToChatFragment that = (ActionPublicProfileFragmentToChatFragment) object;
      if (arguments.containsKey("profileId") != that.arguments.containsKey("profileId")) {
        return false;
      }
      // Plain int comparison of the stored ids, followed by the action id.
      if (getProfileId() != that.getProfileId()) {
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
      // Example: profileId 12 gives 31 * 1 + 12 = 43, and the next line computes 31 * 43 = 1333
      // plus the action id.
      result = 31 * result + getProfileId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPublicProfileFragmentToChatFragment(actionId=" + getActionId() + "){"
          + "profileId=" + getProfileId()
          + "}";
    }
  }
}
