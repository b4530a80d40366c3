/*
 * Holds one notification parsed from JSON through Gson and lets it pass between Android components
 * as a Parcelable. writeToParcel writes eight strings, an unread flag and a Long timestamp, and
 * CREATOR reads them back in that same order, so the two must always change together.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import api.ApiUrls

data class NotificationDTO(

    @SerializedName("notification_id")
    val notificationId: String,

    @SerializedName("notification_title")
    val notificationTitle: String,

    @SerializedName("notification_desc")
    val notificationDescription: String,

    @SerializedName("notification_date")
    val notificationDate: String,

    @SerializedName("transaction_id")
    val transactionId: String,

    @SerializedName("menu_id")
    val menuId: String,

    @SerializedName("menu_name")
    val menuName: String,

    @SerializedName("menu_icon")
    val menuIcon: String,

    var isUnread: Boolean,

    var localDate: Long

) : Parcelable {
    /**
     * Appends menuIcon to whatever ApiUrls.files returns for the given base string.
     */
    fun iconUrl(): String = ApiUrls.files("https://plant-portal.example/myPlant/fetcher/plant/data/v1/download?filePath=") + menuIcon

    fun isDescriptionEmpty(): Boolean {
        // Only a zero-length description counts as empty, so whitespace-only text returns false.
        return notificationDescription.isEmpty()
    }


    companion object CREATOR : Parcelable.Creator<NotificationDTO> {
        override fun createFromParcel(parcel: Parcel): NotificationDTO {
            // Reads follow the write order exactly. Each !! throws if a null string arrives, and
            // writeToParcel cannot write one because these fields are non-null.
            return NotificationDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<NotificationDTO?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationId)
        parcel.writeString(notificationTitle)
        parcel.writeString(notificationDescription)
        parcel.writeString(notificationDate)
        parcel.writeString(transactionId)
        parcel.writeString(menuId)
        parcel.writeString(menuName)
        parcel.writeString(menuIcon)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isUnread) 1 else 0)
        parcel.writeLong(localDate)
    }

    override fun describeContents(): Int = 0
}
