/*
 * Holds a reply whose "data" key is a list of DomainDTO items beside the status fields.
 */
package com.obnenix.myplant.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.data.model.DomainDTO
import kotlinx.android.parcel.Parcelize
import api.ApiResponse

@Parcelize
data class DomainResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: List<DomainDTO>
) : Parcelable, ApiResponse {
    /**
     * The property and this method can share a name because the property's JVM getter is
     * getStatusCode.
     */
    override fun statusCode(): Int = statusCode
    override fun message(): String = message
}
