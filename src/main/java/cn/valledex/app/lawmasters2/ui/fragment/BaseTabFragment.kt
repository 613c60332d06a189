/*
 * Base class for tab fragments that are built from a layout id. It gives subclasses a lookup for
 * the QQ login listener and a login check that the hosting MainActivity answers.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import cn.valledex.app.lawmasters2.ui.activity.MainActivity
import cn.valledex.app.lawmasters2.util.QuickLoginManager
import com.melmezo.core.base.BaseBindingFragment
import com.tencent.tauth.IUiListener

/**
 * Description:来自首页的fragment
 */
abstract class BaseTabFragment :BaseBindingFragment{
    private var quickLoginManager: QuickLoginManager? = null
    constructor(layoutId: Int) : super(layoutId)
    fun getQQListener(): IUiListener? {
        if (quickLoginManager != null&&quickLoginManager!=null) {
            return quickLoginManager!!.getQQListener()
        }
        return null
    }
    /**
     * Returns false when the fragment is detached or hosted by any other activity, so callers
     * treat that case as not logged in.
     */
    open fun checkLogin(): Boolean {
        if (activity != null && activity is MainActivity) {
            return (activity as MainActivity).checkLogin()
        }
        return false
    }
}
