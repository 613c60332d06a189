/*
 * Builds HomeBanner pages from adapter_law_banner_item and loads each item's image into the
 * holder's cached ImageView. The adapter ignores position and size, so a page's look depends only
 * on its item. The stored context serves both for inflating the page and for the image load.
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

class LawBannerAdapter(
    private val context: Context,
    list: List<HomeBanner>
) : BannerAdapter<HomeBanner, LawBannerAdapter.HomeBannerViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_law_banner_item,parent ,false)
        return HomeBannerViewHolder(itemView)
    }

    override fun onBindView(
        holder: HomeBannerViewHolder,
        data: HomeBanner,
        position: Int,
        size: Int
    ) {
        GlideUtils.load(context,data.image,holder.imageView,R.color.imgBg)
    }

    class HomeBannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The view is found once per holder, not on every bind. If the layout has no view with
         * this id, the non-null property makes the holder's construction throw.
         */
        var imageView: ImageView = itemView.findViewById(R.id.imageView)
    }
}
