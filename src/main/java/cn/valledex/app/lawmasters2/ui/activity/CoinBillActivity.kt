/*
 * Shows the coin bill screen: the activity sets its toolbar title and places a nested list
 * fragment in its container, and that fragment fetches pages of coin records and binds each one to
 * a row with a signed amount.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.os.Bundle
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityListBinding
import cn.valledex.app.lawmasters2.model.CoinItem
import cn.valledex.app.lawmasters2.model.CoinListResponse
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import io.reactivex.Observable

class CoinBillActivity : BaseBindingActivity() {
    private val binding by ActivityDataBindingDelegate(ActivityListBinding::class.java, this)
    override fun initView() {

    }

    override fun initData() {
        binding.toolBar.tvTitle.text = "懂法金币明细"
        FragmentUtils.add(supportFragmentManager, CoinListFragment(), R.id.flContainer)
    }

    override fun initListener() {
    }

    /**
     * Paged list of CoinItem rows built on BaseListFragment; each request sends the page number
     * and page size that the base class keeps.
     */
    class CoinListFragment : BaseListFragment<CoinItem, CoinListResponse>() {
        override fun getServiceData(): Observable<String> {
            return request(Api.getCoinList(mCurrentPage, mPageSize))
        }

        override fun getData(model: CoinListResponse): List<CoinItem> {
            // A response whose list is null gives an empty list instead of null.
            return model.list ?: arrayListOf()
        }

        override fun getBundle(arguments: Bundle) {
            mClass = CoinItem::class.java
            mPageClass = CoinListResponse::class.java
        }

        override fun initHolder(helper: BaseViewHolder, item: CoinItem) {
            helper.setText(R.id.tvTitle, item.desc)
                .setText(R.id.tvTime, item.createTime)
            // An isNew of 1 shows a gain and any other value shows a spend, so a price of 10 is
            // shown as "+10" or "-10".
            if (item.isNew == 1) {
                helper.setText(R.id.tvNum, "+${item.price}")
            } else {
                helper.setText(R.id.tvNum, "-${item.price}")
            }
        }

        override fun initItemLayout(): Int {
            return R.layout.adapter_coin_item
        }

    }
}
