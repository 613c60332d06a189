/*
 * Drives a carousel whose items are plain strings rather than HomeBanner objects. Each page
 * inflates adapter_product_detail_banner_item, and binding passes the string straight to
 * GlideUtils.load as the image source. No field is read from a model.
 */
package cn.valledex.app.lawmasters2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.R
import com.melmezo.core.utils.GlideUtils
import com.youth.banner.adapter.BannerAdapter

class ProductBannerAdapter(private val context: Context,list: List<String>) : BannerAdapter<String,
        ProductBannerAdapter.ProductBannerViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ProductBannerViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_product_detail_banner_item,parent ,false)
        return ProductBannerViewHolder(itemView)
    }

    override fun onBindView(
        holder: ProductBannerViewHolder,
        data: String,
        position: Int,
        size: Int
    ) {
        // The string itself is the image source, and R.color.imgBg is the last argument, as in the
        // HomeBanner adapters.
        GlideUtils.load(context,data,holder.imageView,R.color.imgBg)
    }

    class ProductBannerViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        var imageView:ImageView = itemView.findViewById(R.id.imageView)
    }
}
