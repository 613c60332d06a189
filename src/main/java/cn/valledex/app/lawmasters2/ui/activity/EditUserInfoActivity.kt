/*
 * Lets the signed-in user change avatar, nickname and sex, and holds each pending change in a
 * field until Save is tapped. The nickname dialog and sex list set currName and currSex directly.
 * Picking an avatar runs the album picker and then a square crop into a cache file, and
 * onActivityResult turns that file into currAvatarFile. On Save, the screen either closes because
 * nothing changed, or updates the profile with the stored image, or uploads the new image first;
 * every update path then refetches the profile and stores it before closing.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import cn.valledex.app.lawmasters2.databinding.ActivityEditUserBinding
import cn.valledex.app.lawmasters2.http.HttpUploadRequest
import cn.valledex.app.lawmasters2.ui.dialog.InputTextDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.GlideEngine
import cn.valledex.app.lawmasters2.util.UriUtils
import cn.valledex.app.lawmasters2.util.request
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.melmezo.core.UserInfoLiveData
import com.melmezo.core.base.BottomListDialog
import com.melmezo.core.model.UserInfo
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.toMsg
import com.melmezo.core.utils.transform
import com.yalantis.ucrop.UCrop
import java.io.File

class EditUserInfoActivity : BaseBindingActivity() {

    private val binding: ActivityEditUserBinding by ActivityDataBindingDelegate(
        ActivityEditUserBinding::class.java,
        this
    )

    /**
     * Set only after a successful crop. When it is non-null, Save must upload the image before
     * updating the profile.
     */
    private var currAvatarFile: File? = null
    /**
     * Zero means the sex is unchanged. The first list item stores 1 and the second stores 2, which
     * matches initData showing the first label only for 1.
     */
    private var currSex: Int = 0
    /**
     * Stays null until the nickname dialog confirms a value, so null means the nickname is
     * untouched.
     */
    private var currName:String? = null
    /**
     * Crop destination chosen in the picker callback. It must still be set when onActivityResult
     * reads it after the crop finishes.
     */
    var outUri: Uri? = null


    override fun initListener() {
       binding.llNickname.setOnClickListener {
           InputTextDialog.Builder(this)
               .setTitle("设置昵称")
               .setLength(15)
               .setPositiveText("保存")
               .setActionListener {
                   binding.tvNickname.text = it
                   currName = it
               }.create()
               .show()
       }

        binding.llSex.setOnClickListener {
            BottomListDialog.Builder(this)
                .setData("男","女")
                .setItemClickListener(object : BottomListDialog.ItemClickListener {
                    override fun onItemClick(position: Int, text: String?) {
                        // Maps the tapped position to a stored sex. For example, tapping the
                        // second item gives position 1, so currSex becomes 2.
                        if (position == 0) {
                            currSex = 1
                        } else {
                            currSex = 2
                        }
                        binding.tvGander.text = text
                    }

                }).create()
                .show()
        }

        binding.tvSave.setOnClickListener {
            // All three fields still hold their unchanged values, so there is nothing to send and
            // the screen just closes.
            if (currAvatarFile == null && currSex == 0 && currName == null) {
                finish()
            } else if(currAvatarFile == null) {
                // If no user is stored, this branch sends no request and does not close the
                // screen.
                val userInfo = UserDataManager.getInstance().userInfo
                if (userInfo != null) {
                    // Unchanged fields fall back to the stored profile so the request always
                    // carries a full set. For example, changing only the sex to 2 sends the stored
                    // image, the stored name and 2.
                    val currName = currName ?: userInfo.name
                    val currSex = if (currSex == 0) userInfo.sex else currSex
                    Api.updateUserInfo(userInfo.image,currName,currSex).request()
                        .toMsg()
                        .flatMap {
                            // The update reply is reduced to a message and dropped. The fresh
                            // profile comes from a second fetch, so the local copy matches the
                            // server.
                            Api.getUserInfo().request()
                                .compose(RxUtils.rxTranslate2Bean(UserInfo::class.java))
                        }
                        .transform(this)
                        .subscribeTo(
                            onError = {
                                hideLoadingView()
                                ToastUtils.showShort("保存失败：${it.message}")
                            },
                            onSubscribe = {
                                showLoadingView()
                            },
                            onNext = {
                                hideLoadingView()
                                UserDataManager.getInstance().updateUserInfo(it)
                                finish()
                                ToastUtils.showShort("保存成功")
                            }
                        )
                }
            } else uploadAvatar()

        }

        binding.flAvatar.setOnClickListener {
            EasyPhotos.createAlbum(this,false,false, GlideEngine.getInstance())
                .setPuzzleMenu(false)
                .setCount(1)
                .start(object : SelectCallback(){
                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                        // The timestamped name gives each crop its own file in the external cache.
                        outUri = Uri.fromFile(File(externalCacheDir,"${System.currentTimeMillis()}.jpg"))
                        // Only the first photo is used because the album was limited to one
                        // selection. The crop is forced square and capped at 1000×1000.
                        UCrop.of(photos!![0].uri ,outUri!!)
                            .withAspectRatio(1f, 1f)
                            .withMaxResultSize(1000, 1000)
                            .start(this@EditUserInfoActivity)
                    }

                    override fun onCancel() {

                    }
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop result is handled. A cancelled crop leaves any earlier
        // currAvatarFile in place.
        if (resultCode == Activity.RESULT_OK && requestCode ==  UCrop.REQUEST_CROP){
            currAvatarFile = UriUtils.uri2File(outUri)
            GlideUtils.load(this,currAvatarFile,binding.ivAvatar)
        }
    }

    // Uploads the cropped avatar, then saves the profile with the returned image and reloads it
    private fun uploadAvatar() {
        // Called only from Save when currAvatarFile is non-null.
        HttpUploadRequest(Api.uploadFile(currAvatarFile!!))
            .asRequest()
            .compose(RxUtils.rxTranslate2Bean(String::class.java))
            .flatMap { avatar ->
                val currName =
                    currName ?: UserDataManager.getInstance().userInfo.name
                // Uses the same fallback as the no-avatar branch: unchanged sex (0) takes the
                // stored value.
                val currSex =
                    if (currSex == 0) UserDataManager.getInstance().userInfo.sex else currSex
                Api.updateUserInfo(avatar, currName, currSex).request()
                    .toMsg()
                    .flatMap {
                        Api.getUserInfo().request()
                            .compose(RxUtils.rxTranslate2Bean(UserInfo::class.java))
                    }
            }
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(
                onError = {
                    hideLoadingView()
                    ToastUtils.showShort("保存失败：${it.message}")
                },
                onSubscribe = {
                    showLoadingView()
                },
                onNext = {
                    hideLoadingView()
                    UserDataManager.getInstance().updateUserInfo(it)
                    finish()
                    ToastUtils.showShort("保存成功")
                }
            )
    }

    override fun initData() {

        // Every emission redraws the avatar, name and sex label. Any sex value other than 1 shows
        // the second label.
        UserInfoLiveData.get().observe(this, {
            val userInfo = it
            GlideUtils.load(this,userInfo.image,binding.ivAvatar)
            binding.tvNickname.text = userInfo.name
            binding.tvGander.text = if(userInfo.sex == 1) "男" else "女"
        })
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "个人资料"
        binding.toolBar.flTitleBar.setBackgroundColor(Color.TRANSPARENT)
        // The screen is full-screen, so the top layout gets a margin to sit below the status bar.
        CommonUtils.addMarginStatusBar(binding.llTop,this)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

}
