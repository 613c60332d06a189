/*
 * Adapter whose rows come from caller lambdas: type maps each item to a view type, and each pair
 * in typePair registers that type (first) with a layout resource (second). Every type that type
 * can return needs a matching pair. Rows are drawn by bind, and the data starts null.
 */
package com.melmezo.core.base

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.adapter.BaseLoadMoreDelegateMultiAdapter

class CommMultiBaseAdapter<T>(val bind: (holder: BaseViewHolder, t: T) -> Unit, val type: (item: T) -> Int, typePair: List<Pair<Int, Int>>) : BaseLoadMoreDelegateMultiAdapter<T, BaseViewHolder>(null) {
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<T>() {
            override fun getItemType(data: List<T>, position: Int): Int {
                return type(data[position])
            }
        })
        typePair.forEach {
            getMultiTypeDelegate()!!.addItemType(it.first, it.second)
        }
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        bind(helper, item)
    }

}
