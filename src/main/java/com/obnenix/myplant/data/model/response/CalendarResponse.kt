/*
 * Holds a parsed server reply whose "data" key carries a list of CalendarDTO entries beside the
 * status, code and message fields.
 */
package com.obnenix.myplant.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.data.model.CalendarDTO
import kotlinx.android.parcel.Parcelize
import api.ApiResponse

@Parcelize
data class CalendarResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: List<CalendarDTO>
) : Parcelable, ApiResponse {
    /**
     * Exposes the parsed code through the ApiResponse interface.
     */
    override fun statusCode(): Int = statusCode
    override fun message(): String = message
}
