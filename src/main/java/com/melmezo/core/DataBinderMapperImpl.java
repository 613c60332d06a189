/*
 * Resolves the core module's data-binding layout and its view tag to the generated title-bar
 * binding class. It also answers the reverse lookup from tag to layout ID.
 */
package com.melmezo.core;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmezo.core.databinding.CommonTitleBarLayoutBindingImpl;

/**
 * Maps the core library's single binding layout, the common title bar.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_COMMON_TITLE_BAR = "layout/common_title_bar_layout_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null for any other layout ID signals that this mapper has no binding for it.
        if (layoutId != R.layout.common_title_bar_layout) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only the exact generated tag is accepted. Any other tag on this layout throws instead of
        // binding the wrong class.
        if (TAG_COMMON_TITLE_BAR.equals(tag)) {
            return new CommonTitleBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_title_bar_layout is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Unknown tags give 0, meaning no layout.
        return TAG_COMMON_TITLE_BAR.equals(tag) ? R.layout.common_title_bar_layout : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ID 0 has a name here, and every other ID gives null.
        return localId == 0 ? "_all" : null;
    }
}
