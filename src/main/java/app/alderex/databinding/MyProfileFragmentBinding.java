/*
 * Holds typed references to the views of the my_profile_fragment layout and a bindable
 * MyProfileViewModel slot for the profile screen. Every inflate and bind overload ends in the base
 * class's inflateInternal or bind with R.layout.my_profile_fragment. The overloads without a
 * component first fetch DataBindingUtil's default component. A concrete subclass passes the
 * resolved views to the protected constructor and implements setViewmodel, while getViewmodel only
 * returns what is stored in mViewmodel. Each view field is final and assigned once in the
 * constructor, so the references never change after construction.
 */
package app.alderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alderex.R;
import app.alderex.ui.profile.MyProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract base through which callers reach the views. The subclass owns the update logic that
 * reacts to the view model.
 */
public abstract class MyProfileFragmentBinding extends ViewDataBinding {
  /**
   * An ImageView used as a control, so any click handling has to be attached by the caller.
   */
  @NonNull
  public final ImageView btnCustomInterpretation;

  /**
   * The only field typed as Button; the other action controls are ImageViews or ConstraintLayouts.
   */
  @NonNull
  public final Button buttonEditProfile;

  /**
   * A ConstraintLayout container, so a click listener goes on the whole container rather than on a
   * button widget.
   */
  @NonNull
  public final ConstraintLayout buttonLogout;

  @NonNull
  public final ImageView buttonMyAndReceivedLikes;

  @NonNull
  public final ImageView buttonProfilePhotoEdit;

  /**
   * The photo-removal controls are plain ImageViews, one field per slot, each needing its own
   * listener.
   */
  @NonNull
  public final ImageView buttonRemoveFirstPhoto;

  @NonNull
  public final ImageView buttonRemoveFourthPhoto;

  @NonNull
  public final ImageView buttonRemoveSecondPhoto;

  @NonNull
  public final ImageView buttonRemoveThirdPhoto;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * These containers are ConstraintLayouts, so taps on a whole row must be handled through the
   * container.
   */
  @NonNull
  public final ConstraintLayout containerCommunityGuidelines;

  @NonNull
  public final ConstraintLayout containerGeneralConditions;

  @NonNull
  public final ConstraintLayout containerMyPreferences;

  @NonNull
  public final ConstraintLayout containerPrivacyPolicy;

  @NonNull
  public final ConstraintLayout containerProfilePhoto;

  @NonNull
  public final ConstraintLayout containerSupport;

  @NonNull
  public final ImageView imageAscendantSign;

  @NonNull
  public final ImageView imageAstralMap;

  @NonNull
  public final ImageView imageFifthPhoto;

  @NonNull
  public final ImageView imageFourthPhoto;

  @NonNull
  public final ImageView imageMoonSign;

  /**
   * Typed as CircleImageView rather than ImageView, so code that replaces or casts this view has
   * to keep that type.
   */
  @NonNull
  public final CircleImageView imageProfilePhoto;

  @NonNull
  public final ImageView imageSecondPhoto;

  @NonNull
  public final ImageView imageSunSign;

  @NonNull
  public final ImageView imageThirdPhoto;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  /**
   * Field name used as it stands; it is a ConstraintLayout like the other containers.
   */
  @NonNull
  public final ConstraintLayout licen;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * The scrolling parent of the screen's content.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nothing in this class sets an adapter or layout manager, so the caller must supply them before
   * items appear.
   */
  @NonNull
  public final RecyclerView rvInterpretations;

  @NonNull
  public final TextView textAscendantSign;

  /**
   * An EditText despite the text prefix, so its contents can be edited by the user.
   */
  @NonNull
  public final EditText textDescription;

  @NonNull
  public final TextView textMoonSign;

  @NonNull
  public final TextView textSunSign;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvProfileName;

  @Bindable
  protected MyProfileViewModel mViewmodel;

  /**
   * The argument order must match the order in which the subclass passes resolved views; a swap of
   * two views of the same type would compile but bind the wrong view. _localFieldCount tells the
   * base class how many observable slots to track.
   */
  protected MyProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCustomInterpretation, Button buttonEditProfile, ConstraintLayout buttonLogout,
      ImageView buttonMyAndReceivedLikes, ImageView buttonProfilePhotoEdit,
      ImageView buttonRemoveFirstPhoto, ImageView buttonRemoveFourthPhoto,
      ImageView buttonRemoveSecondPhoto, ImageView buttonRemoveThirdPhoto,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, ConstraintLayout containerCommunityGuidelines,
      ConstraintLayout containerGeneralConditions, ConstraintLayout containerMyPreferences,
      ConstraintLayout containerPrivacyPolicy, ConstraintLayout containerProfilePhoto,
      ConstraintLayout containerSupport, ImageView imageAscendantSign, ImageView imageAstralMap,
      ImageView imageFifthPhoto, ImageView imageFourthPhoto, ImageView imageMoonSign,
      CircleImageView imageProfilePhoto, ImageView imageSecondPhoto, ImageView imageSunSign,
      ImageView imageThirdPhoto, ImageView imageView18, ImageView imageView19,
      ImageView imageView20, ImageView imageView21, ImageView imageView22, ImageView imageView23,
      ImageView imageView4, ImageView imageView6, ImageView imageView7, ImageView imageView8,
      ConstraintLayout licen, LinearLayout linearLayout10, LinearLayout linearLayout11,
      LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout8,
      LinearLayout linearLayout9, NestedScrollView nestedScrollView,
      RecyclerView rvInterpretations, TextView textAscendantSign, EditText textDescription,
      TextView textMoonSign, TextView textSunSign, TextView textView13, TextView textView14,
      TextView textView22, TextView textView23, TextView textView5, TextView textView6,
      TextView tvDeleteAccount, TextView tvProfileName) {
    // The base constructor must run first, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustomInterpretation = btnCustomInterpretation;
    this.buttonEditProfile = buttonEditProfile;
    this.buttonLogout = buttonLogout;
    this.buttonMyAndReceivedLikes = buttonMyAndReceivedLikes;
    this.buttonProfilePhotoEdit = buttonProfilePhotoEdit;
    this.buttonRemoveFirstPhoto = buttonRemoveFirstPhoto;
    this.buttonRemoveFourthPhoto = buttonRemoveFourthPhoto;
    this.buttonRemoveSecondPhoto = buttonRemoveSecondPhoto;
    this.buttonRemoveThirdPhoto = buttonRemoveThirdPhoto;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.containerCommunityGuidelines = containerCommunityGuidelines;
    this.containerGeneralConditions = containerGeneralConditions;
    this.containerMyPreferences = containerMyPreferences;
    this.containerPrivacyPolicy = containerPrivacyPolicy;
    this.containerProfilePhoto = containerProfilePhoto;
    this.containerSupport = containerSupport;
    this.imageAscendantSign = imageAscendantSign;
    this.imageAstralMap = imageAstralMap;
    this.imageFifthPhoto = imageFifthPhoto;
    this.imageFourthPhoto = imageFourthPhoto;
    this.imageMoonSign = imageMoonSign;
    this.imageProfilePhoto = imageProfilePhoto;
    this.imageSecondPhoto = imageSecondPhoto;
    this.imageSunSign = imageSunSign;
    this.imageThirdPhoto = imageThirdPhoto;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.licen = licen;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.nestedScrollView = nestedScrollView;
    this.rvInterpretations = rvInterpretations;
    this.textAscendantSign = textAscendantSign;
    this.textDescription = textDescription;
    this.textMoonSign = textMoonSign;
    this.textSunSign = textSunSign;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvProfileName = tvProfileName;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable MyProfileViewModel viewmodel);

  /**
   * Returns null until setViewmodel has been called with a non-null model.
   */
  @Nullable
  public MyProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the returned binding always matches
    // my_profile_fragment.
    return ViewDataBinding.<MyProfileFragmentBinding>inflateInternal(inflater, R.layout.my_profile_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout gets no parent-derived layout parameters.
   */
  @NonNull
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false for attach means the view is created detached and must be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<MyProfileFragmentBinding>inflateInternal(inflater, R.layout.my_profile_fragment, null, false, component);
  }

  /**
   * For an already inflated view, which must be the root of my_profile_fragment.
   */
  public static MyProfileFragmentBinding bind(@NonNull View view) {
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
  public static MyProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving this layout id to a MyProfileFragmentBinding
    // implementation.
    return (MyProfileFragmentBinding)bind(component, view, R.layout.my_profile_fragment);
  }
}
