/*
 * Resolves layout resource ids and view tags to binding classes for eight layouts, and maps
 * binding variable ids to names. A static table turns each R.layout id into a small internal code.
 * getDataBinder switches on that code and builds the matching binding once the root view's tag
 * equals the expected "layout/<name>_0" string. getLayoutId runs the reverse path, from tag to
 * R.layout id, through a second table. collectDependencies returns two further mappers for layouts
 * outside this table.
 */
package app.alderex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alderex.databinding.ChatRosterFragmentBindingImpl;
import app.alderex.databinding.ChatRosterItemCardBindingImpl;
import app.alderex.databinding.HomeFragmentBindingImpl;
import app.alderex.databinding.LikesFragmentBindingImpl;
import app.alderex.databinding.LikesItemCardBindingImpl;
import app.alderex.databinding.MatchFragmentBindingImpl;
import app.alderex.databinding.MyProfileFragmentBindingImpl;
import app.alderex.databinding.PublicProfileFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
 /**
  * Maps each R.layout id to an internal code from 1 to 8. Codes start at 1 because
  * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here.
  */
 private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0x8);

 private static final int LAYOUT_CHATROSTERFRAGMENT = 0x1;
 private static final int LAYOUT_CHATROSTERITEMCARD = 0x2;
 private static final int LAYOUT_HOMEFRAGMENT = 0x3;
 private static final int LAYOUT_LIKESFRAGMENT = 0x4;
 private static final int LAYOUT_LIKESITEMCARD = 0x5;
 private static final int LAYOUT_MATCHFRAGMENT = 0x6;
 private static final int LAYOUT_MYPROFILEFRAGMENT = 0x7;
 /**
  * Fills the lookup once at class load, before any getDataBinder call can read it.
  */
 private static final int LAYOUT_PUBLICPROFILEFRAGMENT = 0x8;static {
  INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_roster_fragment, LAYOUT_CHATROSTERFRAGMENT);
  INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_roster_item_card, LAYOUT_CHATROSTERITEMCARD);
  INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
  INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likes_fragment, LAYOUT_LIKESFRAGMENT);
  INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likes_item_card, LAYOUT_LIKESITEMCARD);
  INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_fragment, LAYOUT_MATCHFRAGMENT);
  INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_profile_fragment, LAYOUT_MYPROFILEFRAGMENT);
  INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_profile_fragment, LAYOUT_PUBLICPROFILEFRAGMENT);
 }
 @Override
 public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
  // Example: R.layout.home_fragment gives 3, so the LAYOUT_HOMEFRAGMENT case runs. Any layout id
  // not in the table gives 0 and falls through to return null.
  int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
  if(localizedLayoutId > 0) {
   // Each case compares the tag with the exact string for its layout, so a view inflated from a
   // different layout or variant throws IllegalArgumentException instead of being bound.
   final Object tag = view.getTag();
   if(tag == null) {
    throw new RuntimeException("view must have a tag");
   }
   switch(localizedLayoutId) {
    case  LAYOUT_CHATROSTERFRAGMENT: {
     if ("layout/chat_roster_fragment_0".equals(tag)) {
      return new ChatRosterFragmentBindingImpl(component, view);
     }
     throw new IllegalArgumentException("The tag for chat_roster_fragment is invalid. Received: " + tag);
    }
    case  LAYOUT_CHATROSTERITEMCARD: {
     if ("layout/chat_roster_item_card_0".equals(tag)) {
      return new ChatRosterItemCardBindingImpl(component, view);
     }
     throw new IllegalArgumentException("The tag for chat_roster_item_card is invalid. Received: " + tag);
    }
    case  LAYOUT_HOMEFRAGMENT: {
     if ("layout/home_fragment_0".equals(tag)) {
      return new HomeFragmentBindingImpl(component, view);
     }
     throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
    }
    case  LAYOUT_LIKESFRAGMENT: {
     if ("layout/likes_fragment_0".equals(tag)) {
      return new LikesFragmentBindingImpl(component, view);
     }
     throw new IllegalArgumentException("The tag for likes_fragment is invalid. Received: " + tag);
    }
    case  LAYOUT_LIKESITEMCARD: {
     if ("layout/likes_item_card_0".equals(tag)) {
      return new LikesItemCardBindingImpl(component, view);
     }
     throw new IllegalArgumentException("The tag for likes_item_card is invalid. Received: " + tag);
    }
    case  LAYOUT_MATCHFRAGMENT: {
     if ("layout/match_fragment_0".equals(tag)) {
      return new MatchFragmentBindingImpl(component, view);
     }
     throw new IllegalArgumentException("The tag for match_fragment is invalid. Received: " + tag);
    }
    case  LAYOUT_MYPROFILEFRAGMENT: {
     if ("layout/my_profile_fragment_0".equals(tag)) {
      return new MyProfileFragmentBindingImpl(component, view);
     }
     throw new IllegalArgumentException("The tag for my_profile_fragment is invalid. Received: " + tag);
    }
    case  LAYOUT_PUBLICPROFILEFRAGMENT: {
     if ("layout/public_profile_fragment_0".equals(tag)) {
      return new PublicProfileFragmentBindingImpl(component, view);
     }
     throw new IllegalArgumentException("The tag for public_profile_fragment is invalid. Received: " + tag);
    }
   }
  }
  return null;
 }

 @Override
 public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
  // A null or empty array returns null before any lookup, since views[0] below would otherwise
  // fail.
  if(views == null || views.length == 0) {
   return null;
  }
  int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
  // For a known layout only the first view's tag is checked, and a missing tag throws. No case
  // here builds a binding from several views, so the result is null.
  if(localizedLayoutId > 0) {
   final Object tag = views[0].getTag();
   if(tag == null) {
    throw new RuntimeException("view must have a tag");
   }
  }
  return null;
 }

 @Override
 public int getLayoutId(String tag) {
  // Returns 0 for a null tag or one not in the table. For example, "layout/likes_item_card_0"
  // yields R.layout.likes_item_card, which getDataBinder then accepts.
  if (tag == null) {
   return 0;
  }
  Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
  return tmpVal == null ? 0 : tmpVal;
 }

 @Override
 public String convertBrIdToString(int localId) {
  // Gives "_all" for 0 and "viewmodel" for 1, matching the BR constants. Any other id yields null
  // from the SparseArray.
  String tmpVal = InnerBrLookup.sKeys.get(localId);
  return tmpVal;
 }

 @Override
 public List<DataBinderMapper> collectDependencies() {
  // Lists the base adapters mapper and the bones library mapper, so layouts bound through those
  // libraries can be resolved alongside these eight.
  ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
  result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  result.add(new com.eudycontreras.boneslibrary.DataBinderMapperImpl());
  return result;
 }

 /**
  * Keeps the variable-id-to-name table in its own nested class, so it is filled only when first
  * read.
  */
 private static class InnerBrLookup {
  static final SparseArray<String> sKeys = new SparseArray<String>(2);

  static {
    sKeys.put(0, "_all");
    sKeys.put(1, "viewmodel");
  }
 }

 /**
  * Reverse of the tag check: maps each expected tag string to its R.layout id, loaded on the first
  * getLayoutId lookup.
  */
 private static class InnerLayoutIdLookup {
  static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

  static {
    sKeys.put("layout/chat_roster_fragment_0", app.alderex.R.layout.chat_roster_fragment);
    sKeys.put("layout/chat_roster_item_card_0", app.alderex.R.layout.chat_roster_item_card);
    sKeys.put("layout/home_fragment_0", app.alderex.R.layout.home_fragment);
    sKeys.put("layout/likes_fragment_0", app.alderex.R.layout.likes_fragment);
    sKeys.put("layout/likes_item_card_0", app.alderex.R.layout.likes_item_card);
    sKeys.put("layout/match_fragment_0", app.alderex.R.layout.match_fragment);
    sKeys.put("layout/my_profile_fragment_0", app.alderex.R.layout.my_profile_fragment);
    sKeys.put("layout/public_profile_fragment_0", app.alderex.R.layout.public_profile_fragment);
  }
 }
}
