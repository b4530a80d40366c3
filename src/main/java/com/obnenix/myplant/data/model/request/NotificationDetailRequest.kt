/*
 * Wraps one transaction id, which Gson serializes as transaction_id, and makes it parcelable so it
 * can be passed through an Android Parcel.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationDetailRequest(
    @SerializedName("transaction_id")
    val transactionId: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The single string written here is the one the private constructor reads back, so any
        // added field needs the same order on both sides.
        parcel.writeString(transactionId)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationDetailRequest> {
            override fun createFromParcel(parcel: Parcel): NotificationDetailRequest {
                return NotificationDetailRequest(parcel)
            }

            override fun newArray(size: Int): Array<NotificationDetailRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )
}
