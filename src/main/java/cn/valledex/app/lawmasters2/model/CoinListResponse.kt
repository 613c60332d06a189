/*
 * Wraps a nullable list of CoinItem entries; a missing list stays null, not empty.
 */
package cn.valledex.app.lawmasters2.model

import java.util.ArrayList

data class CoinListResponse(val list: ArrayList<CoinItem>? = null)
