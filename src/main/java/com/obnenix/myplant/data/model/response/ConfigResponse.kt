/*
 * Holds a reply whose "data" key is a single ConfigDTO object, not a list.
 */
package com.obnenix.myplant.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.data.model.ConfigDTO
import kotlinx.android.parcel.Parcelize
import api.ApiResponse

/**
 * Parcelize writes the Parcelable methods field by field, so data's type must itself be
 * parcelable.
 */
@Parcelize
data class ConfigResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: ConfigDTO
) : Parcelable, ApiResponse {
    override fun statusCode(): Int = statusCode
    override fun message(): String = message
}
