/*
 * Describes one drawer or settings row and parcels it as the enum name, three strings, an int and
 * a final string, in that order on both sides.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import app.common.SettingsItem

/**
 * Every field has a default, so DrawerItemDTO() gives a Dynamic row with empty strings and a zero
 * count.
 */
data class DrawerItemDTO(
    val type: SettingsItem = SettingsItem.Dynamic,
    val icon: String = "",
    val iconUrl: String = "",
    val title: String = "",
    val count: Int = 0,
    val websiteUrl: String = ""
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        SettingsItem.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name. On the read side, valueOf throws if that name is no
        // longer a SettingsItem constant.
        parcel.writeString(type.name)
        parcel.writeString(icon)
        parcel.writeString(iconUrl)
        parcel.writeString(title)
        parcel.writeInt(count)
        parcel.writeString(websiteUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DrawerItemDTO> {
            override fun createFromParcel(parcel: Parcel) = DrawerItemDTO(parcel)
            override fun newArray(size: Int): Array<DrawerItemDTO?> = arrayOfNulls(size)
        }
    }
}
