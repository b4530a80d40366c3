/*
 * Carries the last sync date as a raw string under the JSON key last_sync_date and supports Parcel
 * round-trips.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationRequest(
    @SerializedName("last_sync_date")
    val lastSyncDate: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one string and does no check on the date's format, so whatever the caller passes
        // is stored as is.
        parcel.writeString(lastSyncDate)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationRequest> {
            override fun createFromParcel(parcel: Parcel): NotificationRequest {
                return NotificationRequest(parcel)
            }

            override fun newArray(size: Int): Array<NotificationRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The !! throws if a null string comes back from the Parcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )
}
