/*
 * Single-layout list adapter whose row binding and click handlers are supplied as lambdas after it
 * is built, so the configuration block in RecyclerView.setup can wire them before the adapter is
 * installed.
 */
package com.melmezo.core.base.adapter

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Adapter configured inside RecyclerView.setup { }: onBind binds rows, onItemClick and
 * onItemChildClick get the data position and the clicked view.
 */
class BaseAdapter<T>(@LayoutRes layoutId: Int, data: MutableList<T>? = null) : BaseQuickAdapter<T, BaseViewHolder>(layoutId, data) {
    private var bind: ((BaseViewHolder, T) -> Unit)? = null

    fun onBind(block: (holder: BaseViewHolder, item: T) -> Unit) {
        bind = block
    }

    fun onItemClick(block: (position: Int, view: View) -> Unit) {
        // The library passes (adapter, view, position); only position and view are forwarded, in
        // that order.
        setOnItemClickListener { _, view, position -> block(position, view) }
    }

    fun onItemChildClick(block: (position: Int, view: View) -> Unit) {
        setOnItemChildClickListener { _, view, position -> block(position, view) }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // Until onBind has been called, bind is null and rows stay as inflated.
        bind?.invoke(holder, item)
    }
}
