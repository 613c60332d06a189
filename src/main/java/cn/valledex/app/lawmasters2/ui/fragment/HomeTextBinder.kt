/*
 * Binds a plain string row by writing the string into the holder's text view.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import cn.valledex.app.lawmasters2.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

object HomeTextBinder : (BaseViewHolder, String) -> Unit {
    override fun invoke(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.textView, item)
    }
}
