package com.melmezo.core.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Single-layout adapter that binds each item with bind. Load-more stays off until a listener is set.
 */
class CommBaseAdapter<T>(@LayoutRes layoutResId: Int, val bind: (holder: BaseViewHolder, item: T) -> Unit, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: T) {
        bind(holder, item)
    }
}
