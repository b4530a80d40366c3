package com.obnenix.myplant.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.data.model.NotificationDTO
import api.ApiResponse

/**
 * Holds a JSON reply carrying a last sync date string and a list of NotificationDTO entries,
 * exposes its status code and message through ApiResponse, and copies itself into and out of an
 * Android Parcel. The parcel holds status, status code, message, last sync date, the list size,
 * then each entry.
 */
data class NotificationResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("status_code")
    val statusCode: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("last_sync_date")
    val lastSyncDate: String,

    @SerializedName("data")
    val data: MutableList<NotificationDTO>

) : Parcelable, ApiResponse {

    override fun statusCode() : Int{
        return statusCode
    }
    override fun message(): String {
        return message
    }

    companion object CREATOR : Parcelable.Creator<NotificationResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationResponse {
            // The second and third strings are message and last sync date, in that order, so
            // swapping the writes would swap these fields silently. A size of 0 gives the empty
            // range 1..0 and an empty list.
            return NotificationResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                (1..parcel.readInt()).map { NotificationDTO.CREATOR.createFromParcel(parcel) }.toMutableList()
            )
        }

        override fun newArray(size: Int): Array<NotificationResponse?> {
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
        // This must sit between message and the list size, because createFromParcel expects it
        // there.
        parcel.writeString(lastSyncDate)
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel,0)
        }
    }
}
