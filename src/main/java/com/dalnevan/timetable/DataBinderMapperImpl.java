/*
 * Maps this module's layout resource ids and root-view tags to the binding classes that wrap them,
 * and maps binding-variable ids to their names. In getDataBinder, a layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number, and the switch checks the root view's tag
 * before building the matching binding. getLayoutId runs the other way, from a tag string to a
 * layout resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * collectDependencies returns four further mappers: the library's base adapters and three sibling
 * packages.
 */
package com.dalnevan.timetable;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.timetable.databinding.DialogBottomSheetLotteryDescriptionModalBindingImpl;
import com.dalnevan.timetable.databinding.FragmentTimetableBindingImpl;
import com.dalnevan.timetable.databinding.FragmentTimetableChildCoreViewBindingImpl;
import com.dalnevan.timetable.databinding.LayoutBlockBottomSheetBindingImpl;
import com.dalnevan.timetable.databinding.LayoutCurrentTimeLineBindingImpl;
import com.dalnevan.timetable.databinding.LayoutStageHeaderBindingImpl;
import com.dalnevan.timetable.databinding.LayoutTimeBoxArtistBindingImpl;
import com.dalnevan.timetable.databinding.LayoutTimetableCoreViewBindingImpl;
import com.dalnevan.timetable.databinding.LayoutTimetablePagerCoreViewBindingImpl;
import com.dalnevan.timetable.databinding.LayoutTimetableShareBindingImpl;
import com.dalnevan.timetable.databinding.PartialTimetableViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local numbers run from 1 to 11 and never use 0, because SparseIntArray.get returns 0 for
   * an absent key, so 0 has to mean "layout not handled here".
   */
  private static final int LAYOUT_DIALOGBOTTOMSHEETLOTTERYDESCRIPTIONMODAL = 1;

  private static final int LAYOUT_FRAGMENTTIMETABLE = 2;

  private static final int LAYOUT_FRAGMENTTIMETABLECHILDCOREVIEW = 3;

  private static final int LAYOUT_LAYOUTBLOCKBOTTOMSHEET = 4;

  private static final int LAYOUT_LAYOUTCURRENTTIMELINE = 5;

  private static final int LAYOUT_LAYOUTSTAGEHEADER = 6;

  private static final int LAYOUT_LAYOUTTIMEBOXARTIST = 7;

  private static final int LAYOUT_LAYOUTTIMETABLECOREVIEW = 8;

  private static final int LAYOUT_LAYOUTTIMETABLEPAGERCOREVIEW = 9;

  private static final int LAYOUT_LAYOUTTIMETABLESHARE = 10;

  private static final int LAYOUT_PARTIALTIMETABLEVIEW = 11;

  /**
   * Keyed by layout resource id, with the local constants as values; the initial capacity of 11
   * matches the eleven entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each layout is registered once. Adding a layout needs four matching changes: a new constant,
    // an entry here, a case in the switch with its tag string, and the same tag string in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_lottery_description_modal, LAYOUT_DIALOGBOTTOMSHEETLOTTERYDESCRIPTIONMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable, LAYOUT_FRAGMENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable_child_core_view, LAYOUT_FRAGMENTTIMETABLECHILDCOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_block_bottom_sheet, LAYOUT_LAYOUTBLOCKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_current_time_line, LAYOUT_LAYOUTCURRENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stage_header, LAYOUT_LAYOUTSTAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_box_artist, LAYOUT_LAYOUTTIMEBOXARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_timetable_core_view, LAYOUT_LAYOUTTIMETABLECOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_timetable_pager_core_view, LAYOUT_LAYOUTTIMETABLEPAGERCOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_timetable_share, LAYOUT_LAYOUTTIMETABLESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_timetable_view, LAYOUT_PARTIALTIMETABLEVIEW);
  }

  /**
   * Resolves a single root view. For example, R.layout.fragment_timetable looks up to 2, so the
   * view's tag must equal "layout/fragment_timetable_0" to yield a FragmentTimetableBindingImpl;
   * any other tag throws IllegalArgumentException, and a layout missing from the table returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is not in the table, so the method skips straight to
    // returning null without reading the tag.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag fails with RuntimeException before
      // any case is tried, so an untagged view never reaches the string comparisons.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts exactly one tag, the layout name with a "_0" suffix. Calling equals on
      // the literal keeps the comparison working for a tag that is not a String, which then simply
      // fails and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBOTTOMSHEETLOTTERYDESCRIPTIONMODAL: {
          if ("layout/dialog_bottom_sheet_lottery_description_modal_0".equals(tag)) {
            return new DialogBottomSheetLotteryDescriptionModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_lottery_description_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLE: {
          if ("layout/fragment_timetable_0".equals(tag)) {
            return new FragmentTimetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLECHILDCOREVIEW: {
          if ("layout/fragment_timetable_child_core_view_0".equals(tag)) {
            return new FragmentTimetableChildCoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable_child_core_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLOCKBOTTOMSHEET: {
          if ("layout/layout_block_bottom_sheet_0".equals(tag)) {
            return new LayoutBlockBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_block_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCURRENTTIMELINE: {
          if ("layout/layout_current_time_line_0".equals(tag)) {
            return new LayoutCurrentTimeLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_current_time_line is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTAGEHEADER: {
          if ("layout/layout_stage_header_0".equals(tag)) {
            return new LayoutStageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stage_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMEBOXARTIST: {
          if ("layout/layout_time_box_artist_0".equals(tag)) {
            return new LayoutTimeBoxArtistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_time_box_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMETABLECOREVIEW: {
          if ("layout/layout_timetable_core_view_0".equals(tag)) {
            return new LayoutTimetableCoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_timetable_core_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMETABLEPAGERCOREVIEW: {
          if ("layout/layout_timetable_pager_core_view_0".equals(tag)) {
            return new LayoutTimetablePagerCoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_timetable_pager_core_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMETABLESHARE: {
          if ("layout/layout_timetable_share_0".equals(tag)) {
            return new LayoutTimetableShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_timetable_share is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALTIMETABLEVIEW: {
          if ("layout/partial_timetable_view_0".equals(tag)) {
            return new PartialTimetableViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_timetable_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a layout with several root views. It returns null for a null or empty array. For
   * a known layout it checks only that views[0] carries a tag, throwing if not, and then still
   * returns null, so no layout here yields a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. A null tag and an unknown tag both give 0, while
   * "layout/layout_stage_header_0" gives R.layout.layout_stage_header.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, so a miss comes back as null and is turned into 0 here rather
    // than being unboxed, which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, for example 9 gives "scale". Ids outside 0..14
   * return null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on every call; the capacity of 4 matches the four
   * adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalnevan.common.DataBinderMapperImpl());
    result.add(new com.dalnevan.protocol.DataBinderMapperImpl());
    result.add(new com.dalnevan.style_center.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs only when sKeys is first read, so the name table is
   * filled on first use of convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Key 0 is "_all". Keys 1 to 14 follow the variable names in alphabetical order, so
      // inserting a name shifts the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "artistText");
      sKeys.put(2, "fesLogo");
      sKeys.put(3, "isEnablePriorityArea");
      sKeys.put(4, "isShowEndTime");
      sKeys.put(5, "item");
      sKeys.put(6, "lotteryStatusTextColor");
      sKeys.put(7, "lotteryStatusTextSize");
      sKeys.put(8, "lotteryTimeTextSize");
      sKeys.put(9, "scale");
      sKeys.put(10, "style");
      sKeys.put(11, "styleSwipeHeader");
      sKeys.put(12, "swipeStyle");
      sKeys.put(13, "textColor");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Tag-to-layout table, also filled on first use. Its keys must match the literals in the
   * getDataBinder cases character for character, or getLayoutId and getDataBinder will disagree
   * about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/dialog_bottom_sheet_lottery_description_modal_0", com.dalnevan.timetable.R.layout.dialog_bottom_sheet_lottery_description_modal);
      sKeys.put("layout/fragment_timetable_0", com.dalnevan.timetable.R.layout.fragment_timetable);
      sKeys.put("layout/fragment_timetable_child_core_view_0", com.dalnevan.timetable.R.layout.fragment_timetable_child_core_view);
      sKeys.put("layout/layout_block_bottom_sheet_0", com.dalnevan.timetable.R.layout.layout_block_bottom_sheet);
      sKeys.put("layout/layout_current_time_line_0", com.dalnevan.timetable.R.layout.layout_current_time_line);
      sKeys.put("layout/layout_stage_header_0", com.dalnevan.timetable.R.layout.layout_stage_header);
      sKeys.put("layout/layout_time_box_artist_0", com.dalnevan.timetable.R.layout.layout_time_box_artist);
      sKeys.put("layout/layout_timetable_core_view_0", com.dalnevan.timetable.R.layout.layout_timetable_core_view);
      sKeys.put("layout/layout_timetable_pager_core_view_0", com.dalnevan.timetable.R.layout.layout_timetable_pager_core_view);
      sKeys.put("layout/layout_timetable_share_0", com.dalnevan.timetable.R.layout.layout_timetable_share);
      sKeys.put("layout/partial_timetable_view_0", com.dalnevan.timetable.R.layout.partial_timetable_view);
    }
  }
}
