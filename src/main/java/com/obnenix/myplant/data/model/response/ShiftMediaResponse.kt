/*
 * Gson fills these properties by reflection, so a key missing from the JSON can leave a non-null
 * property null despite its Kotlin type. status_code and message are exposed through ApiResponse.
 */
package com.obnenix.myplant.data.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.data.model.ShiftMediaDTO

/**
 * Envelope of the banner images, in any order (img_order sorts them).
 */
data class ShiftMediaResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: List<ShiftMediaDTO>
) : ApiResponse {
    override fun statusCode(): Int = statusCode
    override fun message(): String = message
}
