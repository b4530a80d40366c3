/*
 * Holds a menu id and start and end date strings under the JSON keys given by the Gson
 * annotations, and passes them through a Parcel in a fixed three-field order.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CalendarRequest(
    @SerializedName("menu_id")
    val menuId: String,

    @SerializedName("start_date")
    val startDate: String,

    @SerializedName("end_date")
    val endDate: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order createFromParcel reads them back. Reordering either side
     * would swap the dates or the menu id, and a null read would make the non-null assertion
     * throw.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuId)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    companion object CREATOR : Parcelable.Creator<CalendarRequest> {
        override fun createFromParcel(parcel: Parcel): CalendarRequest {
            return CalendarRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CalendarRequest?> {
            return arrayOfNulls(size)
        }
    }
}
