/*
 * Shows HomeBanner items as image pages in a banner carousel. The banner library calls
 * onCreateHolder to build a page from adapter_home_banner_item, and then calls onBindView to fill
 * it. The holder finds its ImageView once, so each bind only starts a GlideUtils load of the
 * item's image.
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

class HomeBannerAdapter(private val context: Context,list: List<HomeBanner>) : BannerAdapter<HomeBanner,
        HomeBannerAdapter.HomeBannerViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
        // attachToRoot is false because the RecyclerView adds the returned view itself, and
        // attaching it here as well would give the view a parent twice.
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_home_banner_item,parent ,false)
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

    class HomeBannerViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        var imageView:ImageView = itemView.findViewById(R.id.imageView)
    }
}
