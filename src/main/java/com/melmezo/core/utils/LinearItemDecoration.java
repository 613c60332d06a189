/*
 * Computes spacing around each item of a RecyclerView that uses a linear layout. getItemOffsets
 * reads the item's layout position and uses the orientation and includeEdge set at construction to
 * fill outRect. The first item gets spacing on both ends of the scroll axis, and each later item
 * only on its trailing side, so neighbours are separated by a single gap.
 */
package com.melmezo.core.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerView分割线
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Spacing in pixels, converted once from the dp value passed to a constructor via
     * CommonUtils.dp2px; every offset below uses this value.
     */
    private final int decoration;
    //上下还是左右
    private int orientation = LinearLayoutManager.VERTICAL;
    //是否一直上下左右都保留分割线
    private boolean includeEdge = true;
    //左右两边不预留距离
    private boolean includeSide = false;

    /**
     * @param decoration 单位dp
     */
    public LinearItemDecoration(int decoration) {
        this.decoration = CommonUtils.dp2px(decoration);
    }

    /**
     * @param orientation 方向{@link LinearLayoutManager#HORIZONTAL}和{@link LinearLayoutManager#VERTICAL}
     * @param decoration  分割线尺寸 单位dp
     */
    public LinearItemDecoration(int orientation, int decoration) {
        this.orientation = orientation;
        this.decoration = CommonUtils.dp2px(decoration);
    }

    /**
     * @param orientation 方向{@link LinearLayoutManager#HORIZONTAL}和{@link LinearLayoutManager#VERTICAL}
     * @param decoration  分割线尺寸 单位dp
     * @param includeEdge 是否四周都设置偏移量,否则只设置中间的分割线
     */
    public LinearItemDecoration(int orientation, int decoration, boolean includeEdge) {
        this.orientation = orientation;
        this.decoration = CommonUtils.dp2px(decoration);
        this.includeEdge = includeEdge;
    }

    public LinearItemDecoration(int decoration, boolean includeEdge) {
        this.decoration = CommonUtils.dp2px(decoration);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation resets outRect to zero, so views that return early or miss every
        // branch below get no spacing.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        state.getItemCount();
        int itemPosition = parent.getChildLayoutPosition(view);
        // A view with no layout position keeps zero offsets instead of being treated as item 0.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so it must be tested first to keep
            // grids out of the linear rules.
            if (manager instanceof GridLayoutManager) {
                //TODO
            } else {
                // The orientation comes from this decoration's constructor, not from the layout
                // manager, so the two must agree.
                if (orientation == LinearLayoutManager.VERTICAL) {
                    if (includeEdge) {
                        // Only item 0 gets a top offset and each item adds its own bottom, so with
                        // 8px spacing the gap between two rows is 8px, not 16px.
                        if (itemPosition == 0) {
                            outRect.set(decoration, decoration, decoration, decoration);
                        } else {
                            outRect.set(decoration, 0, decoration, decoration);
                        }
                    } else {
                        //左右不留间距，只有第一个设置顶部间距
                        if (itemPosition == 0) {
                            outRect.set(0, decoration, 0, decoration);
                        } else {
                            outRect.set(0, 0, 0, decoration);
                        }
                    }
                } else {
                    if (includeEdge) {
                        if (itemPosition == 0) {
                            outRect.set(decoration, decoration, decoration, decoration);
                        } else {
                            // Horizontal mirror of the vertical case: only item 0 gets a left
                            // offset, each item adds its right, and top and bottom are always
                            // padded.
                            outRect.set(0, decoration, decoration, decoration);
                        }
                    } else {
                        if (itemPosition == 0) {
                            outRect.set(decoration, 0, decoration, 0);
                        } else {
                            outRect.set(0, 0, decoration, 0);
                        }
                    }
                }
            }
        }
    }
}
