package com.melmezo.core

import androidx.lifecycle.MutableLiveData
import com.melmezo.core.model.UserInfo
import com.melmezo.core.utils.UserDataManager

/**
 * The current user for the whole app. Sticky: the first observer already gets the stored user,
 * and later ones get the last value posted by UserDataManager.updateUserInfo.
 */
class UserInfoLiveData : MutableLiveData<UserInfo>() {

    override fun onActive() {
        super.onActive()
        if (value == null) UserDataManager.getInstance().userInfo?.let { value = it }
    }

    companion object {
        private val instance by lazy { UserInfoLiveData() }

        fun get(): UserInfoLiveData = instance
    }
}
