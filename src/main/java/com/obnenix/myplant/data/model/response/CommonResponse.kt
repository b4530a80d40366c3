/*
 * Holds a reply carrying only status, status_code and message, with no "data" payload, and exposes
 * code and message through ApiResponse.
 */
package com.obnenix.myplant.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import api.ApiResponse

@Parcelize
data class CommonResponse(
    @SerializedName("status") val status: String,
    @SerializedName("status_code") val statusCode: Int,
    @SerializedName("message") val message: String
) : Parcelable, ApiResponse {
    override fun statusCode(): Int = statusCode
    override fun message(): String = message
}
