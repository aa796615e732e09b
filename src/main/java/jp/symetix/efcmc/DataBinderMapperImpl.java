/*
 * Resolves views inflated from four data-binding layouts to their binding classes. A layout
 * resource id is first mapped to a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The view's
 * tag must then equal that layout's expected tag string before the matching BindingImpl is built.
 * Reverse lookups turn a tag into a layout resource id and a variable id into its name. All tables
 * are static and filled when their class loads. collectDependencies adds the base adapters mapper
 * as this mapper's dependency.
 */
package jp.symetix.efcmc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.symetix.efcmc.databinding.EfcmcEmptyStateBindingImpl;
import jp.symetix.efcmc.databinding.EfcmcFragmentOrderHistoryDetailBindingImpl;
import jp.symetix.efcmc.databinding.EfcmcItemOrderHistoryBindingImpl;
import jp.symetix.efcmc.databinding.EfcmcLayoutHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps the shop's data-binding layouts, their tags and binding ids to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these four.
   */
  private static final int LAYOUT_EFCMCEMPTYSTATE = 1;

  private static final int LAYOUT_EFCMCFRAGMENTORDERHISTORYDETAIL = 2;

  private static final int LAYOUT_EFCMCITEMORDERHISTORY = 3;

  private static final int LAYOUT_EFCMCLAYOUTHEADER = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.symetix.efcmc.R.layout.efcmc_empty_state, LAYOUT_EFCMCEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.symetix.efcmc.R.layout.efcmc_fragment_order_history_detail, LAYOUT_EFCMCFRAGMENTORDERHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.symetix.efcmc.R.layout.efcmc_item_order_history, LAYOUT_EFCMCITEMORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.symetix.efcmc.R.layout.efcmc_layout_header, LAYOUT_EFCMCLAYOUTHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Without a tag the layout cannot be checked, so this fails fast instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EFCMCEMPTYSTATE: {
          // Only this exact tag is accepted. For example, a view tagged
          // "layout/efcmc_item_order_history_0" that reaches this case throws
          // IllegalArgumentException instead of being bound to the wrong class.
          if ("layout/efcmc_empty_state_0".equals(tag)) {
            return new EfcmcEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for efcmc_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_EFCMCFRAGMENTORDERHISTORYDETAIL: {
          if ("layout/efcmc_fragment_order_history_detail_0".equals(tag)) {
            return new EfcmcFragmentOrderHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for efcmc_fragment_order_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EFCMCITEMORDERHISTORY: {
          if ("layout/efcmc_item_order_history_0".equals(tag)) {
            return new EfcmcItemOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for efcmc_item_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_EFCMCLAYOUTHEADER: {
          if ("layout/efcmc_layout_header_0".equals(tag)) {
            return new EfcmcLayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for efcmc_layout_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For every input this returns null or throws; none of the four layouts is built from several
    // root views.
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
    // Null and unknown tags both map to 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1, since SparseArray.get yields null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder, this table is built only when convertBrIdToString first touches it. Its
   * keys match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "order");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId. Its keys are the same tag strings that getDataBinder
   * checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/efcmc_empty_state_0", jp.symetix.efcmc.R.layout.efcmc_empty_state);
      sKeys.put("layout/efcmc_fragment_order_history_detail_0", jp.symetix.efcmc.R.layout.efcmc_fragment_order_history_detail);
      sKeys.put("layout/efcmc_item_order_history_0", jp.symetix.efcmc.R.layout.efcmc_item_order_history);
      sKeys.put("layout/efcmc_layout_header_0", jp.symetix.efcmc.R.layout.efcmc_layout_header);
    }
  }
}
