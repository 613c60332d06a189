/*
 * Binds a phone number to a third-party login identity that arrives as "openId" and "unionId"
 * extras. The send button validates the number and calls sendCode, whose success starts a
 * countdown that locks the send button. The login button validates the number and a non-blank
 * code, then doLogin sends the phone, the code and both ids to the phone-login API. It stores the
 * returned UserInfo and opens MainActivity. Both requests show the loading view on subscribe and
 * hide it on success or error.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityBindPhoneBinding
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent
import com.gyf.immersionbar.ImmersionBar
import com.melmezo.core.model.UserInfo
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.KeyboardUtils
import com.melmezo.core.utils.RegexUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.transformMsg
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class BindPhoneActivity : BaseBindingActivity(){


    private val binding by ActivityDataBindingDelegate(ActivityBindPhoneBinding::class.java, this)

    companion object {
        // The extra keys must match the ones doLogin reads; a null id is stored as null and read
        // back as null.
        fun start(context: Context, openId: String?, unionId: String?){
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtras(bundleOf(
                    "openId" to openId,
                    "unionId" to unionId
                    ))
            context.startActivity(intent)
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSend.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            // Both buttons run this same check, so login still rejects a number edited after the
            // code was sent.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            sendCode(phone)
        }

        binding.tvLogin.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            val code = binding.etCode.text.toString()
            if(code.isBlank()){
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            doLogin(phone,code)
        }

        binding.etCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Login is enabled only while the code has non-whitespace text, so "  " keeps it
            // disabled.
            override fun afterTextChanged(s: Editable?) {
                  if(s.toString().isBlank()){
                      binding.tvLogin.isEnabled = false
                  }else binding.tvLogin.isEnabled = true
            }
        })

    }

    private fun doLogin(phone: String,code: String) {
        val  openId = intent.getStringExtra("openId")
        val  unionId = intent.getStringExtra("unionId")
        // rxTranslate2Bean turns the response into a UserInfo, which the success block receives as
        // it.
        request(Api.phoneLogin(code,phone,openId,unionId)).compose(RxUtils.rxTranslate2Bean(UserInfo::class.java))
            .transform(this)
            .subscribeTo(onError = {
                hideLoadingView()
                umEvent("LoginFailed")
                ToastUtils.showShort("登录失败：${it.message}")
            }, onSubscribe = {
                showLoadingView()
            }){
                hideLoadingView()
                umEvent("LoginSuccess")
                // The user info is saved before MainActivity starts, so the next screen sees the
                // logged-in user.
                UserDataManager.getInstance().updateUserInfo(it)
                ToastUtils.showShort("登录成功")
                MainActivity.startNew(this, "")
            }
    }

    private fun sendCode(phone: String) {
        request(Api.sendPhoneCode(phone))
            .transformMsg(this)
            .subscribeTo(onError = {
                hideLoadingView()
                ToastUtils.showShort("发送失败：${it.message}")
            }, onSubscribe = {
                showLoadingView()
            }){
                hideLoadingView()
                ToastUtils.showShort("发送成功")
                // Focus moves to the code field so the user can type the received code straight
                // away.
                binding.etCode.requestFocus()
                startTimer()
            }
    }

    private fun startTimer()
    {
        // interval emits 0, 1, 2 and so on each second, starting at once, and map turns these into
        // 60, 59 and so on. take(61) ends the stream after 0, so the label runs from "60S" down to
        // "0S". The AutoDispose binding ties the ticks to this activity's lifecycle.
        val countDown :ObservableSubscribeProxy<Long> =  Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map {60 - it }
            .take(61)
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
        // Login is disabled when the countdown starts and is enabled again by the code field's
        // watcher once the code text changes to non-blank. On completion the send button is
        // restored with the label "重新获取".
        countDown.subscribeTo(onComplete = {
            binding.tvSend.isEnabled = true
            binding.tvSend.alpha = 1f
            binding.tvSend.text = "重新获取"
        },onSubscribe = {
            binding.tvLogin.isEnabled = false
        }){
            // Each tick keeps send disabled and dimmed to half alpha while showing the seconds
            // left.
            binding.tvSend.isEnabled = false
            binding.tvSend.alpha = 0.5f
            binding.tvSend.text = "${it}S"
        }
    }

    override fun initView() {
        // The back button is pushed down by the status bar height because this activity reports
        // itself as full screen.
        CommonUtils.addMargin(binding.ivBack, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        GlideUtils.load(this,R.drawable.main_bg,binding.ivBg)
        // The keyboard and focus requests are posted to the phone field and run 200 ms after
        // initView.
        binding.etPhone.postDelayed({
            KeyboardUtils.showSoftInput(binding.etPhone)
            binding.etPhone.requestFocus()
        },200)
    }

    override fun initData() {

    }

}
