/*
 * Holds a JSON reply whose data key is mapped to menuData, a list of MenuDTO entries, exposes its
 * status code and message through ApiResponse, and copies itself into and out of an Android
 * Parcel. Parcel order is status, status code, message, list size, then each entry, and both
 * directions must keep it.
 */
package com.obnenix.myplant.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.data.model.MenuDTO
import api.ApiResponse

data class MenuResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("status_code")
    val statusCode: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val menuData: MutableList<MenuDTO>

) : Parcelable, ApiResponse {

    override fun statusCode() : Int{
        return statusCode
    }
    override fun message(): String {
        return message
    }

    companion object CREATOR : Parcelable.Creator<MenuResponse> {
        override fun createFromParcel(parcel: Parcel): MenuResponse {
            // The size read last decides how many MenuDTO records follow, and a size of 0 gives
            // the empty range 1..0 and an empty list.
            return MenuResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                (1..parcel.readInt()).map { MenuDTO.CREATOR.createFromParcel(parcel) }.toMutableList()
            )
        }

        override fun newArray(size: Int): Array<MenuResponse?> {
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
        // The size is written before the entries so the reader knows how many to take.
        parcel.writeInt(menuData.size)
        menuData.forEach {
            it.writeToParcel(parcel,0)
        }
    }
}
