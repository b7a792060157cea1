/*
 * Holds the one required argument of the terms screen, an AccessType, and moves it between this
 * object and a Bundle. fromBundle reads the value with Bundle.get, casts it, and rejects a missing
 * key or a null value. toBundle writes the value back with putParcelable or putSerializable
 * depending on which interface AccessType implements. Builder creates or copies instances and
 * refuses null as fromBundle does, so getAccessType returns a non-null value on every path.
 */
package app.alderex.ui.terms;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.alderex.models.AccessType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of TermsFragment: whether the user goes on to log in or to sign up.
 */
public class TermsFragmentArgs implements NavArgs {
    /**
     * Name-keyed map; each way of creating an instance puts a non-null accessType.
     */
    private final HashMap arguments = new HashMap();

    private TermsFragmentArgs() {
    }

    private TermsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TermsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TermsFragmentArgs __result = new TermsFragmentArgs();
        // Set before reading so the Bundle can load AccessType's class when it unparcels the
        // stored value.
        bundle.setClassLoader(TermsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("accessType")) {
            AccessType accessType;
            // The type test gives the same answer on every call; when it passes, the untyped get
            // reads a value stored either way, and the cast throws ClassCastException if the
            // stored value is of another class.
            if (Parcelable.class.isAssignableFrom(AccessType.class) || Serializable.class.isAssignableFrom(AccessType.class)) {
                accessType = (AccessType) bundle.get("accessType");
            } else {
                // Thrown only when AccessType implements neither interface, in which case no
                // Bundle value could be read back as one.
                throw new UnsupportedOperationException(AccessType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected too, which keeps getAccessType
            // non-null.
            if (accessType == null) {
                throw new IllegalArgumentException("Argument \"accessType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("accessType", accessType);
        } else {
            // No default is defined, so a Bundle lacking accessType cannot produce these args.
            throw new IllegalArgumentException("Required argument \"accessType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AccessType getAccessType() {
        return (AccessType) arguments.get("accessType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("accessType")) {
            AccessType accessType = (AccessType) arguments.get("accessType");
            // The null arm never matches a value that came through fromBundle or the Builder; a
            // non-null value is written by the interface AccessType implements, which fromBundle's
            // get can read back.
            if (Parcelable.class.isAssignableFrom(AccessType.class) || accessType == null) {
                __result.putParcelable("accessType", (Parcelable) Parcelable.class.cast(accessType));
            } else if (Serializable.class.isAssignableFrom(AccessType.class)) {
                __result.putSerializable("accessType", (Serializable) Serializable.class.cast(accessType));
            } else {
                throw new UnsupportedOperationException(AccessType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        TermsFragmentArgs that = (TermsFragmentArgs) object;
        // Presence is compared before value so that a missing key and a null value are told apart,
        // since getAccessType returns null for both.
        if (arguments.containsKey("accessType") != that.arguments.containsKey("accessType")) {
            return false;
        }
        // Delegates to AccessType's equals once both sides are known to hold the key.
        if (getAccessType() != null ? !getAccessType().equals(that.getAccessType()) : that.getAccessType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The accessType hash is folded into a start of 1, so a hash h gives 31 + h.
        result = 31 * result + (getAccessType() != null ? getAccessType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TermsFragmentArgs{"
            + "accessType=" + getAccessType()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull AccessType accessType) {
            if (accessType == null) {
                // Same runtime null check as fromBundle, so a Builder never starts without a valid
                // value.
                throw new IllegalArgumentException("Argument \"accessType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("accessType", accessType);
        }

        public Builder(@NonNull TermsFragmentArgs original) {
            // Copies the original's entries, so changes made through this builder leave the
            // original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public TermsFragmentArgs build() {
            // The private constructor copies the builder's map, so later setAccessType calls do
            // not reach args already built.
            TermsFragmentArgs result = new TermsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setAccessType(@NonNull AccessType accessType) {
            if (accessType == null) {
                // Rejects null like the constructor does, so build always yields a non-null
                // accessType.
                throw new IllegalArgumentException("Argument \"accessType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("accessType", accessType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AccessType getAccessType() {
            return (AccessType) arguments.get("accessType");
        }
    }
}
