/*
 * Fills carousel pages for HomeBanner items from adapter_product_ad_banner_item. Creating a page
 * inflates it and caches its ImageView. Binding then calls GlideUtils.loadWithCorner, not the
 * plain load the other adapters call, passing the item's image, the constant 8 and the imgBg
 * colour resource.
 */
package cn.valledex.app.lawmasters2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.model.HomeBanner
import com.melmezo.core.utils.GlideUtils
import com.youth.banner.adapter.BannerAdapter

class ProductAdBannerAdapter(private val context: Context,list: List<HomeBanner>) : BannerAdapter<HomeBanner, ProductAdBannerAdapter.HomeBannerViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_product_ad_banner_item,parent ,false)
        return HomeBannerViewHolder(itemView)
    }

    override fun onBindView(
        holder: HomeBannerViewHolder,
        data: HomeBanner,
        position: Int,
        size: Int
    ) {
        // Holders are recycled, so this runs again for the same view with new data, and each call
        // starts a new load into the same ImageView rather than building a new view.
        GlideUtils.loadWithCorner(context,data.image,holder.imageView,8,R.color.imgBg)
    }

    class HomeBannerViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.imageView)
    }
}
