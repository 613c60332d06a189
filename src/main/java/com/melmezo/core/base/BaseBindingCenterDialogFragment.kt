package com.melmezo.core.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melmezo.core.utils.CommonUtils

/**
 * Dialog whose subclass inflates its binding in onCreateView; the hooks run after that, once the
 * view exists. The window is initDialogWidth() of the screen wide, centred, on a transparent
 * background.
 */
abstract class BaseBindingCenterDialogFragment : DialogFragment() {

    protected open val gravity = Gravity.CENTER

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    open fun initDialogWidth(): Float = 0.75f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout((CommonUtils.getScreenWidth() * initDialogWidth()).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(gravity)
        }
    }
}
