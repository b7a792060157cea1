/*
 * Describes the one navigation step from the message request screen to a public profile, carrying
 * an int "id". The static factory builds the action; navigation then reads getActionId and
 * getArguments. The same argument map backs equality, hashing and the debug text.
 */
package app.alderex.message.request;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.alderex.R;

import java.util.HashMap;

/**
 * Outgoing navigation actions of the message request screen.
 */
public class MessageRequestFragmentDirections {
  private MessageRequestFragmentDirections() {
  }

  @NonNull
  public static ActionMessageRequestFragmentToPublicProfileFragment actionMessageRequestFragmentToPublicProfileFragment(int id) {
    return new ActionMessageRequestFragmentToPublicProfileFragment(id);
  }

  public static class ActionMessageRequestFragmentToPublicProfileFragment implements NavDirections {
    /**
     * Argument values by key. The constructor always stores "id", so the unboxing getters never
     * meet a missing entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionMessageRequestFragmentToPublicProfileFragment(int id) {
      this.arguments.put("id", id);
    }

    @NonNull
    public ActionMessageRequestFragmentToPublicProfileFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_messageRequestFragment_to_publicProfileFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A fresh Bundle on every call; id 42 yields an int entry "id" = 42.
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

    /**
     * Equal only for the same class with matching presence of "id", the same id and the same
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMessageRequestFragmentToPublicProfileFragment that = (ActionMessageRequestFragmentToPublicProfileFragment) object;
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

    /**
     * Mixes id and action id as 31 × (31 + id) + actionId. For id 5 that is 1116 + actionId, so
     * equal actions hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMessageRequestFragmentToPublicProfileFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
