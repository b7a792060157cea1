/*
 * Describes two navigation steps out of the match screen: to a public profile with an int "id",
 * and to a chat with an int "profileId". Each factory returns a new action object that holds its
 * argument in a private map. Navigation reads getActionId and getArguments, and equals, hashCode
 * and toString all draw on the same map.
 */
package app.alderex.ui.match;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.alderex.R;

import java.util.HashMap;

/**
 * Outgoing navigation actions of the match screen.
 */
public class MatchFragmentDirections {
  private MatchFragmentDirections() {
  }

  /**
   * Returns a fresh action on each call; callers may adjust it with setId before navigating.
   */
  @NonNull
  public static ActionMatchFragmentToPublicProfileFragment actionMatchFragmentToPublicProfileFragment(int id) {
    return new ActionMatchFragmentToPublicProfileFragment(id);
  }

  @NonNull
  public static ActionMatchFragmentToChatFragment actionMatchFragmentToChatFragment(int profileId) {
    return new ActionMatchFragmentToChatFragment(profileId);
  }

  public static class ActionMatchFragmentToPublicProfileFragment implements NavDirections {
    /**
     * Holds only "id", stored by the constructor and replaced by setId.
     */
    private final HashMap arguments = new HashMap();

    private ActionMatchFragmentToPublicProfileFragment(int id) {
      this.arguments.put("id", id);
    }

    @NonNull
    public ActionMatchFragmentToPublicProfileFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_matchFragment_to_publicProfileFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for this class, since the constructor stores "id"; id 4 gives a Bundle with
      // "id" = 4.
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        __result.putInt("id", id);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getId() {
      return (int) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMatchFragmentToPublicProfileFragment that = (ActionMatchFragmentToPublicProfileFragment) object;
      // Checks presence first, so one-sided absence returns false before any unboxing.
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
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
      // For id 4 the hash is 31 × 35 = 1085, plus the action id.
      result = 31 * result + getId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMatchFragmentToPublicProfileFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  public static class ActionMatchFragmentToChatFragment implements NavDirections {
    /**
     * Stores the value under "profileId", the key ChatFragmentArgs.fromBundle insists on.
     */
    private final HashMap arguments = new HashMap();

    private ActionMatchFragmentToChatFragment(int profileId) {
      this.arguments.put("profileId", profileId);
    }

    @NonNull
    public ActionMatchFragmentToChatFragment setProfileId(int profileId) {
      // Overwrites the single entry; the map never grows past one key.
      this.arguments.put("profileId", profileId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_matchFragment_to_chatFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes profileId as an int, and ChatFragmentArgs.getProfileId later returns this same
      // number.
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
      ActionMatchFragmentToChatFragment that = (ActionMatchFragmentToChatFragment) object;
      // Every instance of this class holds "profileId", so equality turns on the profileId and the
      // action id.
      if (arguments.containsKey("profileId") != that.arguments.containsKey("profileId")) {
        return false;
      }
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
      // For profileId 20 the hash is 31 × 51 = 1581, plus the action id.
      result = 31 * result + getProfileId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the current profileId, reflecting any setProfileId call.
      return "ActionMatchFragmentToChatFragment(actionId=" + getActionId() + "){"
          + "profileId=" + getProfileId()
          + "}";
    }
  }
}
