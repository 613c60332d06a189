package com.melmezo.core.base

import androidx.annotation.LayoutRes

/**
 * Base of the main tabs: the layout is inflated by Fragment(layoutId) and bound by a
 * FragmentBindingDelegate; initData, initView and initListener run once the view exists.
 */
abstract class BaseBindingFragment(@LayoutRes layoutId: Int) : BaseSimpleFragment(layoutId)
