/*
 * Describes the single navigation step from the likes screen to a public profile, with one int
 * argument "id". The factory builds the action, and navigation reads its action id and argument
 * Bundle. Equality, hashing and text all derive from the same argument map.
 */
package app.alderex.ui.likes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.alderex.R;

import java.util.HashMap;

/**
 * Outgoing navigation actions of the likes screen.
 */
public class LikesFragmentDirections {
  private LikesFragmentDirections() {
  }

  @NonNull
  public static ActionLikesFragmentToPublicProfileFragment actionLikesFragmentToPublicProfileFragment(int id) {
    return new ActionLikesFragmentToPublicProfileFragment(id);
  }

  public static class ActionLikesFragmentToPublicProfileFragment implements NavDirections {
    /**
     * Name-to-value map whose only key is "id", set in the constructor.
     */
    private final HashMap arguments = new HashMap();

    private ActionLikesFragmentToPublicProfileFragment(int id) {
      this.arguments.put("id", id);
    }

    @NonNull
    public ActionLikesFragmentToPublicProfileFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_likesFragment_to_publicProfileFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call; id 9 yields "id" = 9.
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
      ActionLikesFragmentToPublicProfileFragment that = (ActionLikesFragmentToPublicProfileFragment) object;
      // Equal only with the same class, the same id and the same action id.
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
      // For id 9 the hash is 31 × 40 = 1240, plus the action id.
      result = 31 * result + getId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text form shows the action id and the current id.
      return "ActionLikesFragmentToPublicProfileFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
