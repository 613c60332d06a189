/*
 * Builds one request description per server call: each function returns a new mutable HashMap
 * whose "api_url" entry holds an endpoint path and whose other entries copy the function's
 * arguments, or fixed constants, under fixed key names. Nothing is sent or validated here, so
 * empty strings, zero or negative numbers and nulls all pass through unchanged. The map's value
 * type is inferred separately for each function from its pairs: a map with only string entries
 * becomes HashMap<String, String>, and one with a number or a nullable argument becomes a wider
 * type. Because every call builds its own map, a caller can add or remove keys without affecting
 * later calls.
 */
package cn.valledex.app.lawmasters2.util

import cn.valledex.app.lawmasters2.model.AnswerItem
import java.io.File

/**
 * Holds no state, so each function's result depends only on its arguments.
 */
object Api {
    /**
     * "type" is a constant 1 rather than a parameter, and phoneLogin sends the same constant.
     */
    fun sendPhoneCode(phone: String) = hashMapOf(
        "api_url" to "/app/cf/sms/getSmsCode",
        "phone" to phone,
        "type" to 1
    )

    /**
     * The first argument, code, is stored under "verificationCode". openId and unionId may be
     * null, and HashMap keeps null values, so both keys are still present. The nullable values
     * widen the inferred type to HashMap<String, Any?>.
     */
    fun phoneLogin(
        code: String,
        phone: String,
        openId: String?,
        unionId: String?
    ) = hashMapOf(
        "api_url" to "/app/cf/user/login",
        "phone" to phone,
        "verificationCode" to code,
        "type" to 1,
        "openId" to openId,
        "unionId" to unionId
    )

    /**
     * With only string entries the result is HashMap<String, String>, so a caller cannot put a
     * number into it without a cast.
     */
    fun getNavigation() = hashMapOf(
        "api_url" to "/app/home/getHomeNavigationBar"
    )

    fun getHomeNews() = hashMapOf(
        "api_url" to "/app/news/getFrontNewsList",
    )

    fun getHomeLaw() = hashMapOf(
        "api_url" to "/app/law/getFrontLawVideoList"
    )

    /**
     * location is stored as given, with no range check.
     */
    fun getHomeBanner(location: Int) = hashMapOf(
        "api_url" to "/app/banner/getBannerList",
        "location" to location
    )

    fun getLawAskCategory() = hashMapOf(
        "api_url" to "/app/order/lawConsult/getLawTypeList",
    )

    /**
     * limit is fixed at 30. getLawCategory repeats that limit and adds a constant stamp of 1.
     */
    fun getRecommendLawyerList() = hashMapOf(
        "api_url" to "/lawyer/recommend/lawyerList",
        "limit" to 30
    )

    /**
     * lawyerId is a non-null Long, unlike the nullable string ids taken by the detail lookups
     * further down.
     */
    fun followLawyer(
        lawyerId: Long,
    ) = hashMapOf(
        "api_url" to "/app/user/attentionLawyer",
        "lawyerId" to lawyerId
    )

    fun getLawCategory() = hashMapOf(
        "api_url" to "/app/home/getNavigationBarList",
        "limit" to 30,
        "stamp" to 1
    )


    /**
     * Like every paged builder here, page and pageSize are forwarded untouched, so a page of 0 or
     * a negative size goes out as given.
     */
    fun getLawyerNews(
        page: Int,
        pageSize: Int
    ) = hashMapOf(
        "api_url" to "/lawyer/news/getLawyerNewsList",
        "page" to page,
        "pageSize" to pageSize
    )

    /**
     * Shares its path with searchNews. This variant sends a nullable type filter, which stays in
     * the map as a null value when absent, and never sends searchKey.
     */
    fun getNews(
        type: String?,
        page: Int,
        pageSize: Int
    ) = hashMapOf(
        "api_url" to "/app/news/getNewsList",
        "page" to page,
        "pageSize" to pageSize,
        "type" to type
    )

    fun getLawCourse(
        page: Int,
        pageSize: Int
    ) = hashMapOf(
        "api_url" to "/app/law/getLawVideoList",
        "page" to page,
        "pageSize" to pageSize
    )

    fun testPush(
        router: String,
        image: String,
        message: String,
        pushId: String
    ) = hashMapOf(
        "api_url" to "/app/test/testPush",
        "router" to router,
        "image" to image,
        "message" to message,
        "pushId" to pushId
    )

    fun getRecentSignIn() = hashMapOf(
        "api_url" to "/app/user/getSignInTime"
    )

    fun signInToday() = hashMapOf(
        "api_url" to "/app/user/signIn"
    )

    fun getTasks() = hashMapOf(
        "api_url" to "/app/task/getTaskList"
    )

    /**
     * The caller's map is nested whole under "createOrderBo" instead of being merged into the top
     * level, so the result has exactly two entries. The same map object is referenced rather than
     * copied, so later changes to param show through.
     */
    fun createOrder(param: HashMap<String, String>) = hashMapOf(
        "api_url" to "/app/order/createOrder",
        "createOrderBo" to param
    )

    fun createPayOrder(userConsultId: String, payType: Int) = hashMapOf(
        "api_url" to "/app/order/createPayOrder",
        "userConsultId" to userConsultId,
        "payType" to payType
    )

    /**
     * Overloaded by arity: this no-argument form targets the static-parameter path, while
     * getAskList(page, pageSize) targets the consult order list. Dropping the arguments therefore
     * changes the endpoint, not just the paging.
     */
    fun getAskList() = hashMapOf(
        "api_url" to "/app/order/static/getStaticParam"
    )

    fun getLawTags(
        type: Int
    ) = hashMapOf(
        "api_url" to "/app/tag/getTagListByType",
        "type" to type
    )

    /**
     * The next six builders come in pairs: the app variant uses an /app/news/ path and the lawyer
     * variant a /lawyer/news/ path. Picking the wrong one of a pair sends the id to the other
     * path.
     */
    fun addNewsViewCount(id: Long) = hashMapOf(
        "api_url" to "/app/news/readNewsInfoMessage",
        "id" to id
    )

    fun addLawyerNewsViewCount(id: Long) = hashMapOf(
        "api_url" to "/lawyer/news/readLawyerNewsInfoMessage",
        "id" to id
    )

    fun likeNews(id: Long) = hashMapOf(
        "api_url" to "/app/news/loveNewsInfoMessage",
        "id" to id
    )

    fun likeLawyerNews(id: Long) = hashMapOf(
        "api_url" to "/lawyer/news/loveLawyerNewsInfoMessage",
        "id" to id
    )

    fun collectNews(id: Long) = hashMapOf(
        "api_url" to "/app/news/collectNewsInfoMessage",
        "id" to id
    )

    fun collectLawyerNews(id: Long) = hashMapOf(
        "api_url" to "/lawyer/news/collectLawyerNewsInfoMessage",
        "id" to id
    )

    /**
     * id is a nullable String here, while the view, like and collect builders above take a Long.
     */
    fun getOtherLawyerNews(
        id: String?,
        page: Int,
        pageSize: Int
    ) =
        hashMapOf(
            "api_url" to "/lawyer/news/getLawyerNewsByLawyerId",
            "id" to id,
            "page" to page,
            "pageSize" to pageSize
        )

    fun getUserDetailInfo(id: Long) = hashMapOf(
        "api_url" to "/app/user/getUserHomeMessage",
        "id" to id
    )

    /**
     * queryTime is passed as a raw string, and its format is not checked here.
     */
    fun getDayAskTime(queryTime: String) = hashMapOf(
        "api_url" to "/app/order/getMobileConsultTimeList",
        "queryTime" to queryTime
    )

    /**
     * keyword is stored under "searchKey" on the same path as getNews, and no "type" entry is
     * added.
     */
    fun searchNews(keyword: String, page: Int, pageSize: Int) = hashMapOf(
        "api_url" to "/app/news/getNewsList",
        "searchKey" to keyword,
        "page" to page,
        "pageSize" to pageSize
    )

    fun getQuestions() = hashMapOf(
        "api_url" to "/app/subject/getRandSubject"
    )

    /**
     * The answer list is placed in the map as the list object itself, not flattened into separate
     * keys.
     */
    fun commitTestResult(serialCode: String, answerList: ArrayList<AnswerItem>) =
        hashMapOf(
            "api_url" to "/app/subject/saveUserAnswerBySubject",
            "serialCode" to serialCode,
            "answerList" to answerList
        )

    fun getSignInTask() = hashMapOf(
        "api_url" to "/app/task/getSinInTaskList"
    )

    fun checkSignIn() = hashMapOf(
        "api_url" to "/app/user/getUserSignInToday"
    )

    fun getLawStory() = hashMapOf(
        "api_url" to "/app/dailyStory/getTodayDailyStory"
    )

    fun getLawStoryList(
        page: Int,
        pageSize: Int
    ) = hashMapOf(
        "api_url" to "/app/dailyStory/getDailyStoryList",
        "page" to page,
        "pageSize" to pageSize
    )

    fun getUnReadMsg() = hashMapOf(
        "api_url" to "/app/notice/home/getNotReadNoticeNumber"
    )

    fun getUserInfo() = hashMapOf(
        "api_url" to "/app/user/getUserInfoMessage"
    )

    fun getFollowList(
        page: Int,
        pageSize: Int,
    ) = hashMapOf(
        "api_url" to "/app/user/getAttentionLawyerList",
        "page" to page,
        "pageSize" to pageSize
    )

    /**
     * getLikeList and getCollectList differ only in path. A null id keeps its key with a null
     * value.
     */
    fun getLikeList(
        id: String?,
        page: Int,
        pageSize: Int,
    ) = hashMapOf(
        "api_url" to "/app/user/getMyLoveListPage",
        "page" to page,
        "pageSize" to pageSize,
        "id" to id
    )

    fun getCollectList(
        id: String?,
        page: Int,
        pageSize: Int,
    ) = hashMapOf(
        "api_url" to "/app/user/getMyCollectListPage",
        "page" to page,
        "pageSize" to pageSize,
        "id" to id
    )

    /**
     * A null payStatus still produces the key with a null value, whereas getUnPayOrder always
     * sends 0.
     */
    fun getOrder(
        payStatus: Int?,
        page: Int,
        pageSize: Int
    ) = hashMapOf(
        "api_url" to "/app/order/getUserConsultOrderList",
        "page" to page,
        "pageSize" to pageSize,
        "payStatus" to payStatus
    )

    /**
     * This is the paged overload of getAskList. It shares the name but not the path with the
     * no-argument form.
     */
    fun getAskList(
        page: Int,
        pageSize: Int
    ) = hashMapOf(
        "api_url" to "/app/order/getMyConsultOrderList",
        "page" to page,
        "pageSize" to pageSize
    )

    /**
     * The id is sent under "id" here, but cancelOrder puts the same kind of value under
     * "userConsultId".
     */
    fun getOrderDetail(id: String?) = hashMapOf(
        "api_url" to "/app/order/getUserConsultOrderById",
        "id" to id
    )

    /**
     * The argument is named id but stored under "userConsultId", the key also used by refund and
     * createPayOrder.
     */
    fun cancelOrder(id: String?) = hashMapOf(
        "api_url" to "/app/order/cancelUserConsultOrder",
        "userConsultId" to id
    )

    /**
     * This is the only builder with explicit type arguments. Its map holds the File object itself
     * plus "mediaType" and "formName" strings, keys that no other builder uses.
     */
    fun uploadFile(
        file: File
    ) = hashMapOf<String, Any?>(
        "api_url" to "/app/cf/oss/upload",
        "mediaType" to "multipart/form-data",
        "formName" to "file",
        "uploadFile" to file
    )

    fun getNewsDetail(
        id: String?
    ) = hashMapOf(
        "api_url" to "/app/news/getNewsInfoById",
        "id" to id
    )

    fun getLawyerNewsDetail(
        id: String?
    ) = hashMapOf(
        "api_url" to "/lawyer/news/getLawyerNewsInfoById",
        "id" to id
    )

    fun saveLocation(
        location: String?
    ) = hashMapOf(
        "api_url" to "/app/user/location",
        "location" to location
    )

    fun getNoticeDetail(
        type: Int,
        page: Int,
        pageSize: Int
    ) = hashMapOf(
        "api_url" to "/app/notice/getNoticeListByType",
        "page" to page,
        "pageSize" to pageSize,
        "type" to type
    )

    fun checkPay(
        id: String?
    ) = hashMapOf(
        "api_url" to "/app/order/getUserConsultPayStatusById",
        "id" to id
    )

    fun getProduct(
        page: Int,
        pageSize: Int
    ) = hashMapOf(
        "api_url" to "/app/exchange/getExchangeProductInfoList",
        "page" to page,
        "pageSize" to pageSize
    )

    fun getProductDetail(
        id: Long
    ) = hashMapOf(
        "api_url" to "/app/exchange/getExchangeProductDetail",
        "id" to id
    )

    /**
     * addressId may be null, in which case the key remains with a null value.
     */
    fun payProduct(
        id: Long,
        addressId: Long?
    ) = hashMapOf(
        "api_url" to "/app/exchange/exchangeProduct",
        "id" to id,
        "addressId" to addressId
    )

    fun getDefaultAddress(
        type: Int
    ) = hashMapOf(
        "api_url" to "/app/address/getUserAddress",
        "type" to type
    )

    fun getAddressList(
    ) = hashMapOf(
        "api_url" to "/app/address/getUserAddressList",
    )

    /**
     * updateDeliverAddress builds the same five fields plus a Long id. The text fields are
     * nullable and go out as null when missing.
     */
    fun createDeliverAddress(
        recipientName: String?,
        recipientPhone: String?,
        area: String?,
        detailArea: String?,
        type: Int
    ) = hashMapOf(
        "api_url" to "/app/address/saveUserAddress",
        "type" to type,
        "recipientName" to recipientName,
        "recipientPhone" to recipientPhone,
        "area" to area,
        "detailArea" to detailArea
    )

    fun updateDeliverAddress(
        id: Long,
        recipientName: String?,
        recipientPhone: String?,
        area: String?,
        detailArea: String?,
        type: Int
    ) = hashMapOf(
        "api_url" to "/app/address/updateUserAddress",
        "type" to type,
        "recipientName" to recipientName,
        "recipientPhone" to recipientPhone,
        "area" to area,
        "detailArea" to detailArea,
        "id" to id
    )

    fun getPayedProductDetail(
        id: Long
    ) = hashMapOf(
        "api_url" to "/app/exchange/getUserExchangeRecordById",
        "id" to id
    )

    fun getPayedProductList(
        productType: Int,
        page: Int,
        pageSize: Int
    ) = hashMapOf(
        "api_url" to "/app/exchange/getUserExchangeRecordList",
        "page" to page,
        "pageSize" to pageSize,
        "productType" to productType
    )

    /**
     * payStatus is fixed at 0 here, unlike getOrder, where the caller supplies it.
     */
    fun getUnPayOrder() = hashMapOf(
        "api_url" to "/app/order/getUserUnPayConsultOrder",
        "payStatus" to 0
    )

    fun getCoinList(
        page: Int,
        pageSize: Int
    ) = hashMapOf(
        "api_url" to "/app/user/getUserGoldRecordList",
        "page" to page,
        "pageSize" to pageSize
    )

    fun getTaskAward(
        id: Long
    ) = hashMapOf(
        "api_url" to "/app/task/receiveAward",
        "id" to id
    )

    fun updateUserInfo(
        image: String?,
        name: String?,
        sex: Int
    ) = hashMapOf(
        "api_url" to "/app/user/updateUserMessage",
        "image" to image,
        "name" to name,
        "sex" to sex
    )

    /**
     * "need_device" is the only snake_case key besides "api_url". Because it defaults to true,
     * getAppParam() and getAppParam(true) build equal maps.
     */
    fun getAppParam(
        needDevice: Boolean = true
    ) = hashMapOf(
        "api_url" to "/app/static/getStaticPage",
        "need_device" to needDevice
    )

    /**
     * Takes a non-null Long, while cancelOrder writes the same key from a nullable String.
     */
    fun refund(
        id: Long
    ) = hashMapOf(
        "api_url" to "/app/order/returnUserConsultOrder",
        "userConsultId" to id
    )

    /**
     * All identifiers may be null, and only type is required.
     */
    fun loginThird(
        unionId: String?,
        device: String?,
        type: Int,
        openId: String?
    ) = hashMapOf(
        "api_url" to "/app/cf/user/thirdLogin",
        "unionId" to unionId,
        "device" to device,
        "type" to type,
        "openId" to openId
    )

    /**
     * The token is stored under "loginToken".
     */
    fun quickLogin(
        token: String?
    ) = hashMapOf(
        "api_url" to "/app/cf/user/localPhoneLogin",
        "loginToken" to token
    )

    fun signOutAccount() = hashMapOf(
        "api_url" to "/app/user/cancelUser"
    )

    fun feedback(
        content: String?,
        images: String?,
        type: Int
    ) = hashMapOf(
        "api_url" to "/app/complaint/saveUserComplaint",
        "content" to content,
        "images" to images,
        "type" to type
    )

    fun deleteDeliverAddress(
        id: Long
    ) = hashMapOf(
        "api_url" to "/app/address/deleteUserAddress",
        "id" to id
    )

    fun getMineAward(
        page: Int,
        pageSize: Int
    ) = hashMapOf(
        "api_url" to "/app/userAward/getUserAwardList",
        "page" to page,
        "pageSize" to pageSize
    )

    fun readMsg(
        type: Int,
        id: Long
    ) = hashMapOf(
        "api_url" to "/app/notice/isReadByType",
        "id" to id,
        "type" to type
    )

    fun getAppVersion() = hashMapOf(
        "api_url" to "/app/getLastNewVersionAppVersion"
    )

    fun countHomeClick(
        id: String?
    ) = hashMapOf(
        "api_url" to "/app/home/statisticsNavigationBarClickNumber",
        "id" to id
    )

    fun appShareSuccess(
        type: Int,
        shareId: String?
    ) = hashMapOf(
        "api_url" to "/app/user/share",
        "type" to type,
        "shareId" to shareId
    )

    /**
     * The three Long values are copied as given, and nothing here checks that endTime is not
     * before startTime.
     */
    fun appEvent(
        type: String,
        page: String?,
        startTime: Long,
        endTime: Long,
        often: Long
    ) = hashMapOf(
        "api_url" to "/app/buried",
        "type" to type,
        "page" to page,
        "startTime" to startTime,
        "endTime" to endTime,
        "often" to often,
    )

    /**
     * Carries only the path, so the inferred type is HashMap<String, String>.
     */
    fun getShareMiniParam()  = hashMapOf(
        "api_url" to "/app/distributedRoom"
    )
}
