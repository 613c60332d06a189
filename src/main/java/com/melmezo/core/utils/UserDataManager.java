/*
 * Holds the signed-in user's UserInfo in a static field, mirrored as fastjson JSON in
 * SPStaticUtils under a single key. getInstance loads the cached record on its first call, and
 * getUserInfo reloads it whenever memory is empty. The update methods rewrite both the field and
 * the cache, and deleteUserInfo clears both.
 */
package com.melmezo.core.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melmezo.core.UserInfoLiveData;
import com.melmezo.core.model.UserInfo;

public class UserDataManager {
    private static final String USER_DATA = "user_data";
    private static UserDataManager ourInstance;
    private static UserInfo userInfo;

    private String refid = "";
    private String token = "";

    /**
     * The loaded UserInfo's token wins; the value set by setRefidToken is returned only while no
     * user record is held.
     */
    public String getToken() {
        if (userInfo != null) {
            return userInfo.getToken();
        }
        return token;
    }

    public void setRefidToken(String refid, String token){
        this.refid = refid;
        this.token = token;
    }

    public static UserDataManager getInstance() {
        if (ourInstance == null) {
            String strUserData = SPStaticUtils.getString(USER_DATA, "");
            if (!strUserData.isEmpty()) {
                userInfo = JSONObject.parseObject(strUserData, UserInfo.class);
            }
            ourInstance = new UserDataManager();
        }
        return ourInstance;
    }

    private UserDataManager() {
    }

    //内存中没有用户数据时从本地缓存加载
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String strUserData = SPStaticUtils.getString(USER_DATA, "");
            if (!strUserData.isEmpty()) {
                userInfo = JSONObject.parseObject(strUserData, UserInfo.class);
            }
        }
        return userInfo;
    }

    public String getAppChannel(){
        return "";
    }

    /**
     * Reads the static field directly, so it reflects the cache only after getInstance or
     * getUserInfo has loaded it; a record without a phone counts as logged out.
     */
    public boolean isLogin() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getPhone());
    }

    public void updateUserInfo(UserInfo newUserInfo) {
        if (newUserInfo != null) {
            // The stored token, phone, isLawyer and code replace the incoming values, so this
            // refresh does not change those fields.
            UserInfo storedUserInfo = getUserInfo();
            if (storedUserInfo != null) {
                newUserInfo.setToken(storedUserInfo.getToken());
                newUserInfo.setPhone(storedUserInfo.getPhone());
                newUserInfo.setIsLawyer(storedUserInfo.getIsLawyer());
                newUserInfo.setCode(storedUserInfo.getCode());
            }
            SPStaticUtils.put(USER_DATA, JSONObject.toJSONString(newUserInfo));
            userInfo = newUserInfo;

            // Observers are notified only here; updateBaseInfo saves without posting.
            UserInfoLiveData.Companion.get().postValue(newUserInfo);
        }
    }

    public void updateBaseInfo(UserInfo newUserInfo) {
        if (newUserInfo != null) {
            userInfo = newUserInfo;
        }
        // With null input the current record is kept, or an empty UserInfo is created, so the key
        // is always written.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        SPStaticUtils.put(USER_DATA, JSONObject.toJSONString(userInfo));

    }

    public void deleteUserInfo() {
        SPStaticUtils.remove(USER_DATA);
        userInfo = null;
    }
}
