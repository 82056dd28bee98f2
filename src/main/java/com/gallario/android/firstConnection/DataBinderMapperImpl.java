/*
 * Maps this module's layout resources to binding objects for the Android data binding library. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * constant. The view's tag must then equal the expected "layout/<name>_0" string before the
 * matching binding class is built. getLayoutId runs the reverse path, from that tag string back to
 * the resource id, and convertBrIdToString turns binding variable ids into names. The constants
 * and the two layout tables must stay in step: a layout added to one table but not the other is
 * either never bound or never found by its tag.
 */
package com.gallario.android.firstConnection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.firstConnection.databinding.ActivityActionBarBinding;
import com.gallario.android.firstConnection.databinding.FirstConnectionCheckBindingImpl;
import com.gallario.android.firstConnection.databinding.FirstConnectionLoginBindingImpl;
import com.gallario.android.firstConnection.databinding.HeaderActionBinding;
import com.gallario.android.firstConnection.databinding.LottieAnimationBinding;
import com.gallario.android.firstConnection.databinding.PassCodeAnimationBinding;
import com.gallario.android.firstConnection.databinding.PassCodeScreenBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYFIRSTCONNECTION = 1;

  private static final int LAYOUT_FRAGMENTCONFIRMPASSWORDTRANSITION = 2;

  private static final int LAYOUT_FRAGMENTCONFIRMATION = 3;

  private static final int LAYOUT_FRAGMENTCREATECONFIRMPASSWORD = 4;

  private static final int LAYOUT_FRAGMENTCREATEPASSWORD = 5;

  private static final int LAYOUT_FRAGMENTFIRSTCONNECTION = 6;

  private static final int LAYOUT_VIEWCHECKINDICATOR = 7;

  /**
   * The capacity of 7 matches the seven layouts put below, but it is only an initial size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_connection, LAYOUT_ACTIVITYFIRSTCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_password_transition, LAYOUT_FRAGMENTCONFIRMPASSWORDTRANSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirmation, LAYOUT_FRAGMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_confirm_password, LAYOUT_FRAGMENTCREATECONFIRMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_password, LAYOUT_FRAGMENTCREATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_connection, LAYOUT_FRAGMENTFIRSTCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_check_indicator, LAYOUT_VIEWCHECKINDICATOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws RuntimeException here, before any case is chosen. A tag that is
      // present but wrong throws IllegalArgumentException inside its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds one binding class, and that class need not share the layout's name. For
      // example, activity_first_connection is bound with ActivityActionBarBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFIRSTCONNECTION: {
          if ("layout/activity_first_connection_0".equals(tag)) {
            return new ActivityActionBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMPASSWORDTRANSITION: {
          if ("layout/fragment_confirm_password_transition_0".equals(tag)) {
            return new LottieAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_password_transition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMATION: {
          if ("layout/fragment_confirmation_0".equals(tag)) {
            return new HeaderActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECONFIRMPASSWORD: {
          if ("layout/fragment_create_confirm_password_0".equals(tag)) {
            return new PassCodeScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_confirm_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPASSWORD: {
          if ("layout/fragment_create_password_0".equals(tag)) {
            return new PassCodeAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTCONNECTION: {
          if ("layout/fragment_first_connection_0".equals(tag)) {
            return new FirstConnectionLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKINDICATOR: {
          if ("layout/view_check_indicator_0".equals(tag)) {
            return new FirstConnectionCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_check_indicator is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout, a missing tag throws; in every
      // other case the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/fragment_confirmation_0"
    // gives R.layout.fragment_confirmation, while "layout/fragment_confirmation_1" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put in InnerBrLookup, so unknown ids
    // come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns an empty list with capacity 0, so this mapper hands off to no other mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Holding the table in a nested class means it is filled only when first used, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8192000, "viewModel");
    }
  }

  /**
   * The keys here must be the same tag strings that getDataBinder compares against, and the values
   * are the matching R.layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_first_connection_0", R.layout.activity_first_connection);
      sKeys.put("layout/fragment_confirm_password_transition_0", R.layout.fragment_confirm_password_transition);
      sKeys.put("layout/fragment_confirmation_0", R.layout.fragment_confirmation);
      sKeys.put("layout/fragment_create_confirm_password_0", R.layout.fragment_create_confirm_password);
      sKeys.put("layout/fragment_create_password_0", R.layout.fragment_create_password);
      sKeys.put("layout/fragment_first_connection_0", R.layout.fragment_first_connection);
      sKeys.put("layout/view_check_indicator_0", R.layout.view_check_indicator);
    }
  }
}
