/*
 * Resolves this package's data-bound layouts to binding objects and back. getDataBinder turns a
 * layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and builds ItemNextTimetableBindingImpl. getLayoutId maps a tag string back to the
 * resource id, and convertBrIdToString names binding variable ids the same way BR numbers them. No
 * other mappers are listed as dependencies.
 */
package com.dalnevan.lineup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.lineup.databinding.ItemNextTimetableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this package's one data-bound layout, item_next_timetable, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands for a
   * layout this package does not map.
   */
  private static final int LAYOUT_ITEMNEXTTIMETABLE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.lineup.R.layout.item_next_timetable, LAYOUT_ITEMNEXTTIMETABLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id reads as 0 here and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMNEXTTIMETABLE: {
          // Only this exact tag is accepted. Any other tag on this layout throws instead of
          // returning null.
          if ("layout/item_next_timetable_0".equals(tag)) {
            return new ItemNextTimetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_next_timetable is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. Even a known id returns null after the check, because
    // no layout here is mapped for several root views.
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value the lookups above treat as "not mapped".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 2 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "style");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_next_timetable_0", com.dalnevan.lineup.R.layout.item_next_timetable);
    }
  }
}
