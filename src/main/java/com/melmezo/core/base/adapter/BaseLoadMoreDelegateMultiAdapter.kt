/*
 * Base for multi-type adapters whose item types come from a delegate, with the library's load-more
 * support mixed in.
 */
package com.melmezo.core.base.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseLoadMoreDelegateMultiAdapter<T, VH : BaseViewHolder>(data: MutableList<T>?) :
    BaseDelegateMultiAdapter<T, VH>(data), LoadMoreModule
