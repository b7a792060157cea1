/*
 * Builds the navigation action from the eighth sign-up step to the loading-profile screen,
 * carrying the ProfileRequestBody that LoadingProfileFragmentArgs.fromBundle later reads back
 * under the same "profileBody" key. The static factory creates the action with a required non-null
 * body, setProfileBody can replace it, and getArguments turns the stored map into the Bundle that
 * the navigation library passes along with getActionId.
 */
package app.alderex.ui.sign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.alderex.R;
import app.alderex.models.ProfileRequestBody;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpEighthStepFragmentDirections {
    private SignUpEighthStepFragmentDirections() {
    }

    @NonNull
    public static ActionSignUpEighthStepFragmentToLoadingProfileFragment actionSignUpEighthStepFragmentToLoadingProfileFragment(
            @NonNull ProfileRequestBody profileBody) {
        return new ActionSignUpEighthStepFragmentToLoadingProfileFragment(profileBody);
    }

    public static class ActionSignUpEighthStepFragmentToLoadingProfileFragment implements NavDirections {
        /**
         * Holds the action's arguments by name; getArguments converts it into a fresh Bundle on
         * each call.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so callers go through the static factory; the null check makes the body required
         * from creation onward.
         */
        private ActionSignUpEighthStepFragmentToLoadingProfileFragment(@NonNull ProfileRequestBody profileBody) {
            if (profileBody == null) {
                throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileBody", profileBody);
        }

        /**
         * Replaces the stored body and returns this action so calls can be chained; null is
         * refused just as at construction.
         */
        @NonNull
        public ActionSignUpEighthStepFragmentToLoadingProfileFragment setProfileBody(
                @NonNull ProfileRequestBody profileBody) {
            if (profileBody == null) {
                throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileBody", profileBody);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("profileBody")) {
                ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
                // Same choice as in the argument classes: putParcelable for a Parcelable type or a
                // null value, otherwise putSerializable, which keeps the value readable by
                // LoadingProfileFragmentArgs.fromBundle under the same key.
                if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || profileBody == null) {
                    __result.putParcelable("profileBody", Parcelable.class.cast(profileBody));
                } else if (Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
                    __result.putSerializable("profileBody", Serializable.class.cast(profileBody));
                } else {
                    throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ProfileRequestBody getProfileBody() {
            return (ProfileRequestBody) arguments.get("profileBody");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSignUpEighthStepFragmentToLoadingProfileFragment that = (ActionSignUpEighthStepFragmentToLoadingProfileFragment) object;
            if (arguments.containsKey("profileBody") != that.arguments.containsKey("profileBody")) {
                return false;
            }
            if (getProfileBody() != null ? !getProfileBody().equals(that.getProfileBody()) : that.getProfileBody() != null) {
                return false;
            }
            // Two actions match only when they also share the action id, which for this class is
            // always the same constant.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getProfileBody() != null ? getProfileBody().hashCode() : 0);
            // Example: a body hashing to 5 gives (31 + 5) * 31 = 1116, plus the action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSignUpEighthStepFragmentToLoadingProfileFragment(actionId=" + getActionId() + "){"
                + "profileBody=" + getProfileBody()
                + "}";
        }

        @Override
        public int getActionId() {
            // The resource id of the navigation action for this transition; the navigation library
            // uses it together with getArguments.
            return R.id.action_signUpEighthStepFragment_to_loadingProfileFragment;
        }
    }
}
