/*
 * Chainable RecyclerView extensions that set a layout manager, add spacing decorations or install
 * an adapter, each returning the view or the adapter for further calls.
 */
package com.melmezo.core.utils

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melmezo.core.base.adapter.BaseAdapter

fun RecyclerView.linear(orientation: Int = RecyclerView.VERTICAL): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, false)
    return this
}

fun RecyclerView.grid(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

/**
 * Sizes in dp.
 */
fun RecyclerView.linearDecoration(spaceHeight: Int, isIncludeEdge: Boolean = true, orientation: Int = RecyclerView.VERTICAL): RecyclerView {
    addItemDecoration(LinearItemDecoration(orientation, spaceHeight, isIncludeEdge))
    return this
}

/**
 * spacing is given in dp; GridItemDecoration converts it to pixels.
 */
fun RecyclerView.gridDecoration(spanCount: Int, spacing: Int, includeEdge: Boolean): RecyclerView {
    addItemDecoration(GridItemDecoration(spanCount, spacing, includeEdge))
    return this
}

/**
 * Creates the adapter, runs block on it (onBind, onItemClick, ...) and installs it.
 */
fun <T> RecyclerView.setup(@LayoutRes layoutId: Int, data: MutableList<T>? = null, block: BaseAdapter<T>.() -> Unit): BaseAdapter<T> {
    val baseAdapter = BaseAdapter(layoutId, data)
    // block runs before the adapter is attached, so onBind and the click handlers are in place for
    // the first layout pass.
    baseAdapter.block()
    adapter = baseAdapter
    return baseAdapter
}

fun <T> BaseQuickAdapter<T, *>.itemClick(block: (item: T, position: Int) -> Unit) {
    // getItem resolves the clicked row, so block receives both the item and its position.
    setOnItemClickListener { _, _, position -> block(getItem(position), position) }
}
