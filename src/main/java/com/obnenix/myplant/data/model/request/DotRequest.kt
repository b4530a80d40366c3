/*
 * Carries a menu id plus start and end date strings under the same JSON keys as CalendarRequest,
 * and parcels them in a fixed order.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DotRequest(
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuId)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    companion object CREATOR : Parcelable.Creator<DotRequest> {
        /**
         * Reads the three strings back in the order writeToParcel wrote them. A null read fails
         * the non-null assertion and throws instead of building a request.
         */
        override fun createFromParcel(parcel: Parcel): DotRequest {
            return DotRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DotRequest?> {
            return arrayOfNulls(size)
        }
    }
}
