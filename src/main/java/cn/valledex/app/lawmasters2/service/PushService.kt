/*
 * Subclasses JPush's JCommonService unchanged, giving the app its own service class.
 */
package cn.valledex.app.lawmasters2.service

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
