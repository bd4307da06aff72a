/*
 * Holds Android and iOS version strings, plus separate tc_android and tc_ios values that Gson
 * reads into tcAndroid and tcIos.
 */
package mobi.renvelin.android.model.entities.quiz

import com.google.gson.annotations.SerializedName

data class Versions(
    val android: String,
    val ios: String,
    @SerializedName("tc_android")
    val tcAndroid: String,
    @SerializedName("tc_ios")
    val tcIos: String
)
