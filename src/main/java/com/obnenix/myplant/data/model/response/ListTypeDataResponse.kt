/*
 * Holds a JSON reply whose data key is a single ListTypeDTO, reports its status code and message
 * through ApiResponse, and copies itself into and out of an Android Parcel. The three plain fields
 * go first, in the order status, status code, message, and the nested object follows with its own
 * layout.
 */
package com.obnenix.myplant.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.data.model.ListTypeDTO
import api.ApiResponse

data class ListTypeDataResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("status_code")
    val statusCode: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: ListTypeDTO

) : Parcelable, ApiResponse {

    override fun statusCode() : Int{
        return statusCode
    }
    override fun message(): String {
        return message
    }

    companion object CREATOR : Parcelable.Creator<ListTypeDataResponse> {
        override fun createFromParcel(parcel: Parcel): ListTypeDataResponse {
            // The nested object reads from wherever the parcel position is, so it has to come
            // after the three plain fields, matching writeToParcel.
            return ListTypeDataResponse(
               parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
               ListTypeDTO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ListTypeDataResponse?> {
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
        // The incoming flags are not passed on, and the nested object always receives 0.
        data.writeToParcel(parcel,0)
    }
}
