/*
 * Tells the data binding runtime which binding class to build for each of the four dialog layouts,
 * and converts between layout tags, layout ids and variable names. getDataBinder first turns the
 * resource id into a private code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag before constructing the matching BindingImpl. getLayoutId and convertBrIdToString
 * read the lookup tables in the two nested classes, which are built on first use.
 */
package com.obvadex.dialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dialog.databinding.CommonFirstLayoutDialoagBindingImpl;
import com.obvadex.dialog.databinding.CommonRedDialogLayoutBindingImpl;
import com.obvadex.dialog.databinding.CommonRedShieldLayoutBindingImpl;
import com.obvadex.dialog.databinding.CommonTwoLayoutDialoagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the dialog module's layout ids to their binding classes. Other layouts fall through to the
 * mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout from another module.
   */
  private static final int LAYOUT_COMMONFIRSTLAYOUTDIALOAG = 1;

  private static final int LAYOUT_COMMONREDDIALOGLAYOUT = 2;

  private static final int LAYOUT_COMMONREDSHIELDLAYOUT = 3;

  private static final int LAYOUT_COMMONTWOLAYOUTDIALOAG = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.dialog.R.layout.common_first_layout_dialoag, LAYOUT_COMMONFIRSTLAYOUTDIALOAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.dialog.R.layout.common_red_dialog_layout, LAYOUT_COMMONREDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.dialog.R.layout.common_red_shield_layout, LAYOUT_COMMONREDSHIELDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.dialog.R.layout.common_two_layout_dialoag, LAYOUT_COMMONTWOLAYOUTDIALOAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id outside this module the code is 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view was inflated from the expected layout. A missing
      // tag throws RuntimeException instead of building a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONFIRSTLAYOUTDIALOAG: {
          // The tag must be exactly "layout/<layout name>_0". A different tag on a known layout
          // throws IllegalArgumentException naming that layout.
          if ("layout/common_first_layout_dialoag_0".equals(tag)) {
            return new CommonFirstLayoutDialoagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_first_layout_dialoag is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREDDIALOGLAYOUT: {
          if ("layout/common_red_dialog_layout_0".equals(tag)) {
            return new CommonRedDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_red_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREDSHIELDLAYOUT: {
          if ("layout/common_red_shield_layout_0".equals(tag)) {
            return new CommonRedShieldLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_red_shield_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTWOLAYOUTDIALOAG: {
          if ("layout/common_two_layout_dialoag_0".equals(tag)) {
            return new CommonTwoLayoutDialoagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_two_layout_dialoag is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null without touching the table.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the four layouts is built from several root views here, so a known layout still ends
    // in null after its tag check.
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
    // Returns 0 for null and for tags not in the table. For example,
    // "layout/common_red_dialog_layout_0" gives R.layout.common_red_dialog_layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null; for example, 13 gives "receiveModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, this table is built only when convertBrIdToString first runs. Its
   * keys and names must match the constants in BR one for one.
   */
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

  /**
   * Built when getLayoutId first runs. Each key is the same tag string that getDataBinder compares
   * against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/common_first_layout_dialoag_0", com.obvadex.dialog.R.layout.common_first_layout_dialoag);
      sKeys.put("layout/common_red_dialog_layout_0", com.obvadex.dialog.R.layout.common_red_dialog_layout);
      sKeys.put("layout/common_red_shield_layout_0", com.obvadex.dialog.R.layout.common_red_shield_layout);
      sKeys.put("layout/common_two_layout_dialoag_0", com.obvadex.dialog.R.layout.common_two_layout_dialoag);
    }
  }
}
