/*
 * Shows HomeBanner items on pages inflated from adapter_splash_banner_item. The banner library
 * asks onCreateHolder for a page and then onBindView to fill it, and each bind loads the item's
 * image into the ImageView the holder found at creation. The adapter keeps its context for as long
 * as the adapter itself lives.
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

class SplashBannerAdapter(
    private val context: Context,
    list: List<HomeBanner>
) : BannerAdapter<HomeBanner, SplashBannerAdapter.HomeBannerViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_splash_banner_item,parent ,false)
        return HomeBannerViewHolder(itemView)
    }

    override fun onBindView(
        holder: HomeBannerViewHolder,
        data: HomeBanner,
        position: Int,
        size: Int
    ) {
        // position and size are not used, so the same item binds the same way wherever it appears
        // in the carousel.
        GlideUtils.load(context,data.image,holder.imageView,R.color.imgBg)
    }

    class HomeBannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.imageView)
    }
}
