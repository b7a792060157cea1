/*
 * Packs the web view screen's two required arguments, a TermType and a login flag, into and out of
 * a navigation Bundle. fromBundle checks both keys and fills an untyped map, the getters cast
 * values back out of it, and toBundle writes the entries again. The nested Builder fills the same
 * kind of map from code, and build copies it. equals and hashCode compare both entries, so
 * instances built or read with the same values match.
 */
package app.alderex.ui.webview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.alderex.models.TermType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of WebViewFragment: the term page to show and whether the user is logged in.
 */
public class WebViewFragmentArgs implements NavArgs {
    /**
     * Holds a TermType under "type" and a boxed Boolean under "isLogged". The getters cast without
     * checks, so any other value type fails on read.
     */
    private final HashMap arguments = new HashMap();

    private WebViewFragmentArgs() {
    }

    private WebViewFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WebViewFragmentArgs __result = new WebViewFragmentArgs();
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            TermType type;
            // The outcome depends only on TermType, not on the Bundle. When it passes, the value
            // comes back through the untyped Bundle.get, and a value of another type makes the
            // cast throw ClassCastException.
            if (Parcelable.class.isAssignableFrom(TermType.class) || Serializable.class.isAssignableFrom(TermType.class)) {
                type = (TermType) bundle.get("type");
            } else {
                throw new UnsupportedOperationException(TermType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key mapped to null is refused just like a missing key, since type has no default.
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("type", type);
        } else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isLogged")) {
            boolean isLogged;
            // getBoolean returns false when the stored value is not a boolean, so only a missing
            // key is rejected here.
            isLogged = bundle.getBoolean("isLogged");
            __result.arguments.put("isLogged", isLogged);
        } else {
            throw new IllegalArgumentException("Required argument \"isLogged\" is missing and does not have an android:defaultValue");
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
        // Unboxes the stored Boolean. Both fromBundle and every Builder path put this key, so the
        // map always holds it.
        return (boolean) arguments.get("isLogged");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("type")) {
            TermType type = (TermType) arguments.get("type");
            // Casting null succeeds for any class, so a null value would go through putParcelable.
            // Parcelable is tried before Serializable, so a TermType that is both is written as a
            // Parcelable.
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

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebViewFragmentArgs that = (WebViewFragmentArgs) object;
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        if (arguments.containsKey("isLogged") != that.arguments.containsKey("isLogged")) {
            return false;
        }
        // Both maps are known to hold isLogged at this point, so the unboxing in getIsLogged
        // cannot hit a missing key.
        if (getIsLogged() != that.getIsLogged()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds each entry with the multiplier 31. For example, a type hashing to 5 with isLogged
        // true gives (31*1+5)*31+1 = 1117.
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getIsLogged() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WebViewFragmentArgs{"
            + "type=" + getType()
            + ", isLogged=" + getIsLogged()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull TermType type, boolean isLogged) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
            this.arguments.put("isLogged", isLogged);
        }

        /**
         * Copies the entries, so setters on this builder leave the original instance unchanged.
         */
        public Builder(@NonNull WebViewFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public WebViewFragmentArgs build() {
            WebViewFragmentArgs result = new WebViewFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setType(@NonNull TermType type) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
            return this;
        }

        @NonNull
        public Builder setIsLogged(boolean isLogged) {
            // Replaces the stored flag. Unlike setType, a primitive leaves nothing to reject.
            this.arguments.put("isLogged", isLogged);
            return this;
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
    }
}
