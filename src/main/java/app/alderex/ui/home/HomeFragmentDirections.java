/*
 * Describes three navigation steps out of the home screen. Two of them, to a match screen and to a
 * public profile, each carry an int "id"; the third, to a chat, carries an int "profileId". Each
 * static factory builds an action object whose private map holds its one argument, and navigation
 * reads getActionId and getArguments from it. The same map drives equals, hashCode and toString.
 */
package app.alderex.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.alderex.R;

import java.util.HashMap;

/**
 * Outgoing navigation actions of the home screen.
 */
public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /**
   * Each factory call returns a new object; nothing is cached.
   */
  @NonNull
  public static ActionHomeFragmentToMatchFragment actionHomeFragmentToMatchFragment(int id) {
    return new ActionHomeFragmentToMatchFragment(id);
  }

  @NonNull
  public static ActionHomeFragmentToChatFragment actionHomeFragmentToChatFragment(int profileId) {
    return new ActionHomeFragmentToChatFragment(profileId);
  }

  @NonNull
  public static ActionHomeFragmentToPublicProfileFragment actionHomeFragmentToPublicProfileFragment(int id) {
    return new ActionHomeFragmentToPublicProfileFragment(id);
  }

  public static class ActionHomeFragmentToMatchFragment implements NavDirections {
    /**
     * Keyed by argument name. The constructor always fills "id", and setId overwrites it in place.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToMatchFragment(int id) {
      this.arguments.put("id", id);
    }

    @NonNull
    public ActionHomeFragmentToMatchFragment setId(int id) {
      // Returns this, so the call can be chained onto the factory result.
      this.arguments.put("id", id);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_matchFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Copies the id into a new Bundle. MatchFragmentArgs.fromBundle reads the same "id" key and
      // throws if it is absent.
      Bundle __result = new Bundle();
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
      ActionHomeFragmentToMatchFragment that = (ActionHomeFragmentToMatchFragment) object;
      // Compares key presence before values, then requires the same action id.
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
      // With id 5 the hash is 31 × 36 + actionId, which is 1116 + actionId.
      result = 31 * result + getId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text such as ActionHomeFragmentToMatchFragment(actionId=<resource id>){id=5}.
      return "ActionHomeFragmentToMatchFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  public static class ActionHomeFragmentToChatFragment implements NavDirections {
    /**
     * Uses the key "profileId", the one ChatFragmentArgs.fromBundle requires.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToChatFragment(int profileId) {
      this.arguments.put("profileId", profileId);
    }

    @NonNull
    public ActionHomeFragmentToChatFragment setProfileId(int profileId) {
      this.arguments.put("profileId", profileId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_chatFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Puts profileId as an int; for profileId 12 the Bundle holds "profileId" = 12.
      Bundle __result = new Bundle();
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
      // Uses getClass rather than instanceof, so actions of different classes never match even
      // when their numbers are equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToChatFragment that = (ActionHomeFragmentToChatFragment) object;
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
      // Same scheme as the match action: profileId 12 gives 31 × 43 + actionId, which is 1333 +
      // actionId.
      int result = 1;
      result = 31 * result + getProfileId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToChatFragment(actionId=" + getActionId() + "){"
          + "profileId=" + getProfileId()
          + "}";
    }
  }

  public static class ActionHomeFragmentToPublicProfileFragment implements NavDirections {
    /**
     * Same single-key layout as the match action, but bound to the public profile action id.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToPublicProfileFragment(int id) {
      this.arguments.put("id", id);
    }

    @NonNull
    public ActionHomeFragmentToPublicProfileFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_publicProfileFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Only "id" is ever written; the Bundle has no other entries.
      Bundle __result = new Bundle();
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
      ActionHomeFragmentToPublicProfileFragment that = (ActionHomeFragmentToPublicProfileFragment) object;
      // Both maps always hold "id" here, so the presence check passes and the id comparison
      // decides.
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
      // For id 0 the hash is 961 + actionId, since 31 × (31 + 0) = 961.
      result = 31 * result + getId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads getId, so the text always shows the current id after any setId.
      return "ActionHomeFragmentToPublicProfileFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
