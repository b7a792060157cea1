package app.alderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.alderex.R;
import app.alderex.ui.match.MatchViewModel;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handle on the views of R.layout.match_fragment and its single "viewmodel" variable. A
 * concrete subclass finds the views and supplies the bindings for the variable.
 */
public abstract class MatchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout buttonSendMessage;

  @NonNull
  public final ConstraintLayout buttonViewProfile;

  @NonNull
  public final CircleImageView imageMatchedProfilePhoto;

  @NonNull
  public final CircleImageView imageMyProfilePhoto;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView textContinue;

  @NonNull
  public final TextView textMatch;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * Holds the value last passed to setViewmodel. It stays null until that call, and the subclass
   * is the only code that writes it.
   */
  @Bindable
  protected MatchViewModel mViewmodel;

  /**
   * The argument order must match the subclass's call exactly. Several arguments share a type,
   * such as the two CircleImageViews and the four TextViews, so a swap still compiles but wires
   * the wrong view to the field. _localFieldCount is the number of observer slots the base class
   * reserves.
   */
  protected MatchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ConstraintLayout buttonSendMessage,
      ConstraintLayout buttonViewProfile, CircleImageView imageMatchedProfilePhoto,
      CircleImageView imageMyProfilePhoto, ImageView imageView21, ImageView imageView22,
      LinearLayout linearLayout7, TextView textContinue, TextView textMatch, TextView textView12,
      TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonViewProfile = buttonViewProfile;
    this.imageMatchedProfilePhoto = imageMatchedProfilePhoto;
    this.imageMyProfilePhoto = imageMyProfilePhoto;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.linearLayout7 = linearLayout7;
    this.textContinue = textContinue;
    this.textMatch = textMatch;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  /**
   * Implementations store the value and schedule a rebind. Passing null clears the variable.
   */
  public abstract void setViewmodel(@Nullable MatchViewModel viewmodel);

  @Nullable
  public MatchViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The root gives the inflated view its layout params. The view is added to the root only when
   * attachToRoot is true.
   */
  @NonNull
  public static MatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility library is not set up. Normally you should use the other overloaded
   * version without the DataBindingComponent parameter.
   *
   * Use the variant without `bindingComponent` param.
   */
  @Deprecated
  @NonNull
  public static MatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchFragmentBinding>inflateInternal(inflater, R.layout.match_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout params are not resolved against a container,
    // and the view is attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility library is not set up. Normally you should use the other overloaded
   * version without the DataBindingComponent parameter.
   *
   * Use the variant without `bindingComponent` param.
   */
  @Deprecated
  @NonNull
  public static MatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchFragmentBinding>inflateInternal(inflater, R.layout.match_fragment, null, false, component);
  }

  /**
   * The view must already be the root of an inflated match_fragment layout. No new views are
   * created.
   */
  public static MatchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility library is not set up. Normally you should use the other overloaded
   * version without the DataBindingComponent parameter.
   *
   * Use the variant without `bindingComponent` param.
   */
  @Deprecated
  public static MatchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchFragmentBinding)bind(component, view, R.layout.match_fragment);
  }
}
