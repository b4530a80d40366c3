/*
 * Holds a JSON reply whose data key is a list of LeftImageDTO entries, exposes its status code and
 * message through ApiResponse, and copies itself into and out of an Android Parcel. Gson fills the
 * fields by their SerializedName keys. createFromParcel must read in exactly the order
 * writeToParcel writes: status, status code, message, list size, then each entry.
 */
package com.obnenix.myplant.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.data.model.LeftImageDTO
import api.ApiResponse

data class LeftImageResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("status_code")
    val statusCode: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: MutableList<LeftImageDTO>

) : Parcelable, ApiResponse {

    override fun statusCode() : Int{
        return statusCode
    }
    override fun message(): String {
        return message
    }

    companion object CREATOR : Parcelable.Creator<LeftImageResponse> {
        override fun createFromParcel(parcel: Parcel): LeftImageResponse {
            // The range 1..count drives the entry reads, so a count of 0 gives the empty range
            // 1..0 and an empty list, while a count of 3 reads three entries.
            return LeftImageResponse(
               parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                (1..parcel.readInt()).map { LeftImageDTO.CREATOR.createFromParcel(parcel) }.toMutableList()
            )
        }

        override fun newArray(size: Int): Array<LeftImageResponse?> {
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
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel,0)

        }
    }
}
