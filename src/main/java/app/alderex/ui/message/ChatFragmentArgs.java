/*
 * Reads and writes the chat screen's single required int argument "profileId". fromBundle
 * validates an incoming Bundle and throws when the key is absent, and toBundle writes the value
 * back out. The Builder starts from a number or from existing arguments, and build produces an
 * independent copy.
 */
package app.alderex.ui.message;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of ChatFragment: the id of the other profile.
 */
public class ChatFragmentArgs implements NavArgs {
    /**
     * Every path that creates an instance leaves "profileId" in this map, so getProfileId always
     * has a value to unbox.
     */
    private final HashMap arguments = new HashMap();

    private ChatFragmentArgs() {
    }

    private ChatFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ChatFragmentArgs __result = new ChatFragmentArgs();
        // Set before reading, so any parcelled values resolve with this app's classes.
        bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("profileId")) {
            int profileId;
            // Read only after the presence check, since getInt would yield 0 for a missing key.
            profileId = bundle.getInt("profileId");
            __result.arguments.put("profileId", profileId);
        } else {
            // With no default value, absence is a caller error and is reported immediately.
            throw new IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getProfileId() {
        return (int) arguments.get("profileId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // For profileId 12 the Bundle holds "profileId" = 12, which fromBundle reads back as 12.
        if (arguments.containsKey("profileId")) {
            int profileId = (int) arguments.get("profileId");
            __result.putInt("profileId", profileId);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ChatFragmentArgs that = (ChatFragmentArgs) object;
        if (arguments.containsKey("profileId") != that.arguments.containsKey("profileId")) {
            return false;
        }
        if (getProfileId() != that.getProfileId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // No action id is mixed in: profileId 12 hashes to 31 + 12 = 43.
        result = 31 * result + getProfileId();
        return result;
    }

    @Override
    public String toString() {
        return "ChatFragmentArgs{"
            + "profileId=" + getProfileId()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(int profileId) {
            this.arguments.put("profileId", profileId);
        }

        public Builder(@NonNull ChatFragmentArgs original) {
            // Takes a copy of the original's map, so the builder can change profileId without
            // touching the original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ChatFragmentArgs build() {
            // The args constructor copies this map, so a later setProfileId on the builder leaves
            // the built object unchanged.
            ChatFragmentArgs result = new ChatFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setProfileId(int profileId) {
            this.arguments.put("profileId", profileId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getProfileId() {
            return (int) arguments.get("profileId");
        }
    }
}
