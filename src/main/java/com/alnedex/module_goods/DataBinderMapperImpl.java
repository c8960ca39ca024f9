/*
 * Resolves the binding class for this module's one data-bound layout, goods_fragment_goods, and
 * lists the library mappers that handle every other layout. getDataBinder turns a global layout id
 * into a local index, checks the root view's tag, and only then builds
 * GoodsFragmentGoodsBindingImpl. getLayoutId runs the opposite way, from tag to layout id, and
 * convertBrIdToString maps the numbers in BR back to property names.
 */
package com.alnedex.module_goods;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnedex.module_goods.databinding.GoodsFragmentGoodsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_GOODSFRAGMENTGOODS = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and 0 means the layout
   * belongs to another mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alnedex.module_goods.R.layout.goods_fragment_goods, LAYOUT_GOODSFRAGMENTGOODS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which binding fits this view, so without it no choice can be made and
      // this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GOODSFRAGMENTGOODS: {
          // Only this exact tag is accepted. Any other tag on this layout throws rather than
          // binding against a different view structure.
          if ("layout/goods_fragment_goods_0".equals(tag)) {
            return new GoodsFragmentGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_fragment_goods is invalid. Received: " + tag);
        }
      }
    }
    // Null lets the merged mapper try the dependency mappers for layouts not owned here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form returns null for every input. It only throws when the first view of a
    // matching layout has no tag.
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
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same not-found value used above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 18 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.dialog.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "bonusBean");
      sKeys.put(3, "channel");
      sKeys.put(4, "force_upgrade");
      sKeys.put(5, "gold");
      sKeys.put(6, "headImg");
      sKeys.put(7, "inviteCode");
      sKeys.put(8, "mobile");
      sKeys.put(9, "money");
      sKeys.put(10, "openId");
      sKeys.put(11, "package_name");
      sKeys.put(12, "progress");
      sKeys.put(13, "receiveModel");
      sKeys.put(14, "updataBean");
      sKeys.put(15, "upgrade_info");
      sKeys.put(16, "userName");
      sKeys.put(17, "version_code");
      sKeys.put(18, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/goods_fragment_goods_0", com.alnedex.module_goods.R.layout.goods_fragment_goods);
    }
  }
}
