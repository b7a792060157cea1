/*
 * Holds the single required argument of the fourth sign-up step, a ProfileRequestBody, and
 * converts it to and from an android Bundle. fromBundle reads and validates the Bundle, rejecting
 * a missing or null value. toBundle writes the body back under the same key, picking Parcelable or
 * Serializable storage from the class. The nested Builder is a second way in: it copies an
 * existing instance or starts from a non-null body, and build hands its map to a private
 * constructor that copies the entries.
 */
package app.alderex.ui.sign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.alderex.models.ProfileRequestBody;

import java.io.Serializable;
import java.util.HashMap;

public class SignUpFourthStepFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only "profileBody" is ever stored in it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map after validation.
   */
  private SignUpFourthStepFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SignUpFourthStepFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later Builder changes do not reach an instance already built;
    // the ProfileRequestBody object itself is shared, not copied.
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SignUpFourthStepFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignUpFourthStepFragmentArgs __result = new SignUpFourthStepFragmentArgs();
    // Setting the class loader lets the Bundle unmarshal app classes such as ProfileRequestBody;
    // without it, reading a parcelled value may fail to find the class.
    bundle.setClassLoader(SignUpFourthStepFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("profileBody")) {
      // The interface check comes before the value is read, so an unsupported class fails with
      // UnsupportedOperationException whatever the stored value is.
      if (!Parcelable.class.isAssignableFrom(ProfileRequestBody.class) && !Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
        throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ProfileRequestBody profileBody = (ProfileRequestBody) bundle.get("profileBody");
      // A present key mapped to null is rejected just like a missing key, so every instance from
      // fromBundle holds a non-null body.
      if (profileBody == null) {
        throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profileBody", profileBody);
    } else {
      // The argument has no default, so a Bundle without this key always throws here.
      throw new IllegalArgumentException("Required argument \"profileBody\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ProfileRequestBody getProfileBody() {
    return (ProfileRequestBody) arguments.get("profileBody");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("profileBody")) {
      ProfileRequestBody profileBody = (ProfileRequestBody) arguments.get("profileBody");
      // A null body would take the Parcelable branch because Parcelable.class.cast(null) returns
      // null, but instances built by fromBundle or the Builder never hold null.
      if (Parcelable.class.isAssignableFrom(ProfileRequestBody.class) || profileBody == null) {
        __result.putParcelable("profileBody", (Parcelable) Parcelable.class.cast(profileBody));
      } else if (Serializable.class.isAssignableFrom(ProfileRequestBody.class)) {
        __result.putSerializable("profileBody", Serializable.class.cast(profileBody));
      } else {
        throw new UnsupportedOperationException(ProfileRequestBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SignUpFourthStepFragmentArgs that = (SignUpFourthStepFragmentArgs) object;
    if (arguments.containsKey("profileBody") != that.arguments.containsKey("profileBody")) {
      return false;
    }
    if (getProfileBody() != null ? !getProfileBody().equals(that.getProfileBody()) : that.getProfileBody() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the result is 31 plus the body's hash; a body hashing to 5 gives 36.
    result = 31 * result + (getProfileBody() != null ? getProfileBody().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignUpFourthStepFragmentArgs{"
        + "profileBody=" + getProfileBody()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SignUpFourthStepFragmentArgs original) {
      // Copies the original's entries so edits to this builder leave the original unchanged.
      arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ProfileRequestBody profileBody) {
      // The NonNull annotation is not enforced at runtime, so this explicit check is what rejects
      // null.
      if (profileBody == null) {
        throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileBody", profileBody);
    }

    @NonNull
    public SignUpFourthStepFragmentArgs build() {
      SignUpFourthStepFragmentArgs result = new SignUpFourthStepFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setProfileBody(@NonNull ProfileRequestBody profileBody) {
      if (profileBody == null) {
        throw new IllegalArgumentException("Argument \"profileBody\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileBody", profileBody);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProfileRequestBody getProfileBody() {
      return (ProfileRequestBody) arguments.get("profileBody");
    }
  }
}
