/*
 * Holds a reply whose "data" object maps each string key to a list of strings.
 */
package com.obnenix.myplant.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import api.ApiResponse

/**
 * Parcelize can write this Map because both its keys and its list items are strings.
 */
@Parcelize
data class DotResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Map<String, List<String>>
) : Parcelable, ApiResponse {
    override fun statusCode(): Int = statusCode
    override fun message(): String = message
}
