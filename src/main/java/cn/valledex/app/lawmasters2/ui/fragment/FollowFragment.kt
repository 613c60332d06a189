/*
 * Shows the recommended lawyers as a single, non-paged list and lets the user follow or unfollow
 * each one. The base list fetches the String response and builds FollowItem rows, which initHolder
 * binds. A tap on the follow button goes through addFollow, which flips the row's isAttention flag
 * once the server succeeds. Follow changes pushed through FollowLawyerLiveData as (id, followed)
 * pairs update the matching row, so the button state stays in step with changes made on other
 * screens.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cc.ibooker.zflowlayoutlib.FlowLayout
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.livedata.FollowLawyerLiveData
import cn.valledex.app.lawmasters2.model.FollowItem
import cn.valledex.app.lawmasters2.ui.activity.UserDetailActivity
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transformMsg
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Description:关注
 */
class FollowFragment :BaseListFragment<FollowItem,String>(){

    override fun getServiceData(): Observable<String> =request(Api.getRecommendLawyerList())
    override fun initBackgroundColor(): Int = colorInt(R.color.transparent)

    override fun getBundle(arguments: Bundle?) {
        // Tells the base list to use FollowItem as the item type, matching the adapter's rows.
        mClass=FollowItem::class.java
        FollowLawyerLiveData.get().observeInFragment(this){
            // The scan runs on Main, where the adapter's rows are bound and the list changes.
            lifecycleScope.launch(Dispatchers.Main) {
                mAdapter.data.forEachIndexed { index, followItem ->
                    if (followItem.id==it.first){
                        if (it.second){
                            followItem.isAttention=1
                        } else {
                            followItem.isAttention=0
                        }
                        withContext(Dispatchers.Main){
                            mAdapter.notifyItemChanged(index)
                        }
                        // Stops after the first row whose id matches, so later rows with the same
                        // id are not updated.
                        return@launch

                    }
                }

            }
        }
    }
    override fun onItemClick(): OnItemClickListener = OnItemClickListener { _, _, position ->
        val item = mAdapter.getItem(position)
        // Does nothing when the fragment has no context, such as after it is detached.
        context?.let { UserDetailActivity.start(it, item.userId) }
    }
    override fun onItemChildClick(): OnItemChildClickListener? =OnItemChildClickListener{ _, _, position ->
        var item=mAdapter.getItem(position)
        // Only unfollowing asks for confirmation first; following is sent straight away.
        if (item.isAttention==1){
            MsgHintDialog.Builder(context).setContent("确定不再关注他了吗？").setActionListener { addFollow(item.id,position) }.create().show()
        }else{
            addFollow(item.id,position)
        }
    }
    /**
     * Follow and unfollow use the same request, so the outcome depends on the row's current flag.
     * For example, isAttention 1 becomes 0 with "已取消", and 0 becomes 1 with "已关注". On failure the
     * row is left unchanged.
     */
    private  fun addFollow(id: Long, position: Int){
        request(Api.followLawyer(id)).transformMsg(this).subscribeTo({
            hideLoadingView()
            if (mAdapter.getItem(position).isAttention==1){
                ToastUtils.showShort("关注失败：${it.message}")
            }else{
                ToastUtils.showShort("关注失败：${it.message}")
            }
        }, onSubscribe = {
            showLoadingView()
        }) {
            hideLoadingView()
            if (mAdapter.getItem(position).isAttention==1){
                mAdapter.getItem(position).isAttention=0
                ToastUtils.showShort("已取消")
            }else{
                mAdapter.getItem(position).isAttention=1
                ToastUtils.showShort("已关注")
            }
            // Rebinding the row through initHolder repaints the button's style and text for the
            // new flag.
            mAdapter.notifyItemChanged(position)
        }
    }
    override fun addOnItemClickViews(adapter: BaseQuickAdapter<FollowItem, BaseViewHolder>) {
        // Registers the follow button so that taps on it reach onItemChildClick instead of
        // onItemClick.
        adapter.addChildClickViewIds(R.id.tvFollow)
    }

    override fun initItemLayout(): Int =R.layout.adapter_follow_item

    override fun initHolder(helper: BaseViewHolder, item: FollowItem) {
        GlideUtils.load(context,item.image,helper.getView(R.id.ivAvatar), R.color.imgBg)
        helper.setText(R.id.tvName,item.name)
        helper.setText(R.id.tvDesc,"执业 ${item.workYears} 年  ${item.location}")
        val flowLayout=helper.getView<FlowLayout>(R.id.flowLayout)
        // View holders are reused, so tags from the previously bound item must be cleared before
        // the new ones are added.
        flowLayout.removeAllViews()
        // A null tag list leaves the flow layout empty.
        item.tagNameList?.forEach{
            // Inflating with attach set to false takes the flow layout's params without adding the
            // view, and addView then adds it once.
            val tagLabel=LayoutInflater.from(context).inflate(R.layout.adapter_tag_item,flowLayout,false) as TextView
            tagLabel.text=it
            flowLayout.addView(tagLabel)
        }
        val tvFollow=helper.getView<TextView>(R.id.tvFollow)
        // Any value other than 1 is shown as not followed.
        if (item.isAttention==1){
            tvFollow.setBackgroundResource(R.drawable.gray_10corner_shape)
            tvFollow.setTextColor(Color.parseColor("#FF7F8388"))
            tvFollow.text="已关注"
        }else{
            tvFollow.setBackgroundResource(R.drawable.blue_10corner_border_shape)
            tvFollow.setTextColor(colorInt(R.color.main_color))
            tvFollow.text="关注"
        }

        // The ivVip badge is shown only when isAddV equals 1.
        if (item.isAddV==1){
            helper.setVisible(R.id.ivVip,true)
        }else{
            helper.setVisible(R.id.ivVip,false)
        }
    }

    /**
     * The whole list comes from one request, so there is no next page to load.
     */
    override fun isOpenLoadMore(): Boolean =false
}
