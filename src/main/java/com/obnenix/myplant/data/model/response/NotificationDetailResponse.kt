/*
 * Holds a JSON reply whose data key is a single LeftImageDTO, the same type LeftImageResponse
 * keeps as a list, reports its status code and message through ApiResponse, and copies itself into
 * and out of an Android Parcel. No count is written, because exactly one nested object follows
 * status, status code and message.
 */
package com.obnenix.myplant.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.data.model.LeftImageDTO
import api.ApiResponse

data class NotificationDetailResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("status_code")
    val statusCode: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: LeftImageDTO
) : Parcelable, ApiResponse {

    override fun statusCode() : Int{
        return statusCode
    }
    override fun message(): String {
        return message
    }

    companion object CREATOR : Parcelable.Creator<NotificationDetailResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationDetailResponse {
            // Reads in the same order writeToParcel wrote, and the nested object consumes the rest
            // of this record.
            return NotificationDetailResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                LeftImageDTO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NotificationDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeInt(statusCode)
        parcel.writeString(message)
        data.writeToParcel(parcel,0)

    }
}
