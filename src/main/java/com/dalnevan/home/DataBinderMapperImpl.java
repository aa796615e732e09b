/*
 * Creates the binding object for a view inflated from one of seven home layouts, and translates
 * between layout tags, layout ids and binding variable ids. A layout resource id is first mapped
 * to a small local number. The view's tag must then match that layout's expected tag string before
 * its binding class is built. Unknown layouts give null, and the dependency list adds the
 * library's base adapters mapper. The two inner lookup tables are built once, when first touched.
 */
package com.dalnevan.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.home.databinding.FragmentHomeBindingImpl;
import com.dalnevan.home.databinding.ItemHomeFlashReportBindingImpl;
import com.dalnevan.home.databinding.ItemHomeLineupSwipeBindingImpl;
import com.dalnevan.home.databinding.ItemHomeStickyBindingImpl;
import com.dalnevan.home.databinding.ItemHomeTicketV2BindingImpl;
import com.dalnevan.home.databinding.LayoutButtonSwitchFesBindingImpl;
import com.dalnevan.home.databinding.LayoutPromoterV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the home layouts, their root tags and the home binding ids to the binding classes, in the
 * shape of the other modules' mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTHOME = 1;

  private static final int LAYOUT_ITEMHOMEFLASHREPORT = 2;

  private static final int LAYOUT_ITEMHOMELINEUPSWIPE = 3;

  private static final int LAYOUT_ITEMHOMESTICKY = 4;

  private static final int LAYOUT_ITEMHOMETICKETV2 = 5;

  private static final int LAYOUT_LAYOUTBUTTONSWITCHFES = 6;

  private static final int LAYOUT_LAYOUTPROMOTERV2 = 7;

  /**
   * Sized for the seven home layouts; a layout added here also needs a case in getDataBinder and
   * an entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_flash_report, LAYOUT_ITEMHOMEFLASHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_lineup_swipe, LAYOUT_ITEMHOMELINEUPSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_sticky, LAYOUT_ITEMHOMESTICKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_ticket_v2, LAYOUT_ITEMHOMETICKETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_button_switch_fes, LAYOUT_LAYOUTBUTTONSWITCHFES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_promoter_v2, LAYOUT_LAYOUTPROMOTERV2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_home_sticky maps to 4, so only the item_home_sticky case is tried; a
    // layout from another module maps to 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout that has no tag throws, rather than returning null for another
      // mapper to try.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOME: {
          // The tag is compared by value; a view of this layout that carries any other tag throws
          // IllegalArgumentException naming the tag it got.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFLASHREPORT: {
          if ("layout/item_home_flash_report_0".equals(tag)) {
            return new ItemHomeFlashReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_flash_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELINEUPSWIPE: {
          if ("layout/item_home_lineup_swipe_0".equals(tag)) {
            return new ItemHomeLineupSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_lineup_swipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESTICKY: {
          if ("layout/item_home_sticky_0".equals(tag)) {
            return new ItemHomeStickyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_sticky is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETICKETV2: {
          if ("layout/item_home_ticket_v2_0".equals(tag)) {
            return new ItemHomeTicketV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_ticket_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONSWITCHFES: {
          if ("layout/layout_button_switch_fes_0".equals(tag)) {
            return new LayoutButtonSwitchFesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_switch_fes is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROMOTERV2: {
          if ("layout/layout_promoter_v2_0".equals(tag)) {
            return new LayoutPromoterV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_promoter_v2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root variant never builds a binding: for a known layout it only checks that the
    // first view has a tag, and it returns null in every case.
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

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout, both for a null tag and for a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the library's base adapters mapper, which the binding framework
    // consults along with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds the same ids as BR, so the two must change together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "color");
      sKeys.put(2, "homeLineUpSwipeStyle");
      sKeys.put(3, "item");
      sKeys.put(4, "listener");
      sKeys.put(5, "model");
      sKeys.put(6, "statusBarHeight");
      sKeys.put(7, "style");
      sKeys.put(8, "styleViewModel");
      sKeys.put(9, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag check in getDataBinder: each expected tag maps back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_home_0", com.dalnevan.home.R.layout.fragment_home);
      sKeys.put("layout/item_home_flash_report_0", com.dalnevan.home.R.layout.item_home_flash_report);
      sKeys.put("layout/item_home_lineup_swipe_0", com.dalnevan.home.R.layout.item_home_lineup_swipe);
      sKeys.put("layout/item_home_sticky_0", com.dalnevan.home.R.layout.item_home_sticky);
      sKeys.put("layout/item_home_ticket_v2_0", com.dalnevan.home.R.layout.item_home_ticket_v2);
      sKeys.put("layout/layout_button_switch_fes_0", com.dalnevan.home.R.layout.layout_button_switch_fes);
      sKeys.put("layout/layout_promoter_v2_0", com.dalnevan.home.R.layout.layout_promoter_v2);
    }
  }
}
