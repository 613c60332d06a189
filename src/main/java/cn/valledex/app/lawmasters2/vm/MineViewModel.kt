package cn.valledex.app.lawmasters2.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import cn.valledex.app.lawmasters2.model.OrderItem
import cn.valledex.app.lawmasters2.model.UnReadMsg
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request

import com.melmezo.core.base.BaseObservableViewModel
import com.melmezo.core.http.ApiException
import com.melmezo.core.model.UserInfo
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform

class MineViewModel : BaseObservableViewModel() {


    val userInfo = MutableLiveData<UserInfo>()
    val unReadMsg = MutableLiveData<Int>()

    val unPayOrder = MutableLiveData<OrderItem>()
    val noUnPayOrder = MutableLiveData<Boolean>()

    private lateinit var lifecycleOwner: LifecycleOwner

    fun init(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner


    }



    fun loadUnPayOrder() {
        request(Api.getUnPayOrder())
            .compose(RxUtils.rxTranslate2List(OrderItem::class.java))
            .transform(lifecycleOwner)
            .subscribeTo({ _: ApiException ->
                noUnPayOrder.value = true
            }) {
                if (it.isNotEmpty()) {
                    unPayOrder.value = it.first()
                } else {
                    noUnPayOrder.value = true
                }
            }
    }

    fun loadUserInfo() {
        request(Api.getUserInfo())
            .compose(RxUtils.rxTranslate2Bean(UserInfo::class.java))
            .transform(lifecycleOwner)
            .subscribeTo {
                UserDataManager.getInstance().updateUserInfo(it)
                userInfo.value = it
            }
    }

    fun loadUnReadMsg() {
        request(Api.getUnReadMsg())
            .compose(RxUtils.rxTranslate2List(UnReadMsg::class.java))
            .transform(lifecycleOwner)
            .subscribeTo {
                var sum = 0
                for (msg in it) {
                    sum += msg.number
                }
                unReadMsg.value = sum
            }
    }
}
