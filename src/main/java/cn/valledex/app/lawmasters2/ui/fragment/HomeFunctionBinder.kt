/*
 * Fills one home function row: the holder's text view gets the item's navigation bar name, and its
 * image view gets the item's image, loaded through GlideUtils with the hosting fragment's context.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import android.widget.ImageView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.model.HomeFunction
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.utils.GlideUtils

class HomeFunctionBinder(
    private val fragment: HomeFragment
) : (BaseViewHolder, HomeFunction) -> Unit {
    override fun invoke(holder: BaseViewHolder, item: HomeFunction) {
        holder.setText(R.id.textView, item.navigationBarName)
        GlideUtils.load(
            fragment.context,
            item.image,
            holder.getView<ImageView>(R.id.imageView)
        )
    }
}
