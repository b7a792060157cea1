/*
 * Describes the single navigation step from the chat screen to a public profile, carrying one int
 * "id". The factory builds the action, and navigation reads its action id and a Bundle of the
 * argument. Equality, hashing and text all derive from the same map.
 */
package app.alderex.ui.message;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.alderex.R;

import java.util.HashMap;

/**
 * Outgoing navigation actions of the chat screen.
 */
public class ChatFragmentDirections {
  private ChatFragmentDirections() {
  }

  @NonNull
  public static ActionChatFragmentToPublicProfileFragment actionChatFragmentToPublicProfileFragment(int id) {
    return new ActionChatFragmentToPublicProfileFragment(id);
  }

  public static class ActionChatFragmentToPublicProfileFragment implements NavDirections {
    /**
     * The only key is "id", put by the constructor and replaced by setId.
     */
    private final HashMap arguments = new HashMap();

    private ActionChatFragmentToPublicProfileFragment(int id) {
      this.arguments.put("id", id);
    }

    @NonNull
    public ActionChatFragmentToPublicProfileFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_chatFragment_to_publicProfileFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call; id 8 gives "id" = 8.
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
      ActionChatFragmentToPublicProfileFragment that = (ActionChatFragmentToPublicProfileFragment) object;
      // A one-sided key returns false before the ids are compared; after that, the id and the
      // action id must both match.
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
      // For id 8 the hash is 31 × 39 = 1209, plus the action id.
      result = 31 * result + getId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text shows the action id and the current id.
      return "ActionChatFragmentToPublicProfileFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
