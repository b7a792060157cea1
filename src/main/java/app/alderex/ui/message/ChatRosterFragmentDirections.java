/*
 * Builds the NavDirections the chat roster hands to a NavController. Two actions carry no
 * arguments and wrap only an action id. The chat action also carries an int profileId. That action
 * keeps its argument in a name-keyed map filled by the factory, getArguments copies it into a
 * Bundle under the same key, and equals, hashCode and toString read it back through getProfileId.
 */
package app.alderex.ui.message;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.alderex.R;

import java.util.HashMap;

/**
 * Outgoing navigation actions of the chat roster (destination id messageFragment).
 */
public class ChatRosterFragmentDirections {
  private ChatRosterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMessageFragmentToMessageRequestFragment() {
    // ActionOnlyNavDirections pairs the action id with an empty argument Bundle, so the
    // request-list destination receives nothing from this route.
    return new ActionOnlyNavDirections(R.id.action_messageFragment_to_messageRequestFragment);
  }

  @NonNull
  public static NavDirections actionMessageFragmentToBlockedFragment() {
    return new ActionOnlyNavDirections(R.id.action_messageFragment_to_blockedFragment);
  }

  @NonNull
  public static ActionMessageFragmentToChatFragment actionMessageFragmentToChatFragment(int profileId) {
    return new ActionMessageFragmentToChatFragment(profileId);
  }

  public static class ActionMessageFragmentToChatFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the constructor always puts profileId, so the unboxing
     * casts below never meet a missing entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionMessageFragmentToChatFragment(int profileId) {
      this.arguments.put("profileId", profileId);
    }

    @NonNull
    public ActionMessageFragmentToChatFragment setProfileId(int profileId) {
      this.arguments.put("profileId", profileId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_messageFragment_to_chatFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is present from construction on, so this branch always runs and the Bundle always
      // holds profileId as an int.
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
      ActionMessageFragmentToChatFragment that = (ActionMessageFragmentToChatFragment) object;
      // Presence is compared first; with the key always set this check passes for any two
      // instances.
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
      // Example: profileId 7 gives 31 * (31 * 1 + 7) = 1178, and the next line computes 31 * 1178
      // plus the action id.
      result = 31 * result + getProfileId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMessageFragmentToChatFragment(actionId=" + getActionId() + "){"
          + "profileId=" + getProfileId()
          + "}";
    }
  }
}
