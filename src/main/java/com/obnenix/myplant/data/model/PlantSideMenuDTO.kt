/*
 * Describes one side-menu entry with text, icon path, order, type, disabled flag and link, parsed
 * by Gson and parcelled as a flat sequence. writeToParcel and createFromParcel must keep the same
 * field order, because PlantDTO embeds these entries inside its own parcel.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import api.ApiUrls

data class PlantSideMenuDTO(
    @SerializedName("menu_id")
    val id: Int,

    @SerializedName("menu_text")
    val text: String,

    @SerializedName("menu_icon")
    val icon: String,

    @SerializedName("menu_order")
    val order: Int,

    @SerializedName("menu_type")
    val type: String,

    @SerializedName("menu_disable")
    val disabled: Boolean,

    @SerializedName("menu_link")
    val link: String
) : Parcelable {

    /**
     * Appends icon to whatever ApiUrls.files returns for the base string, with no check for an
     * empty icon.
     */
    fun iconUrl(): String = ApiUrls.files("https://plant-portal.example/myPlant/fetcher/plant/data/v1/download?filePath=") + icon

    companion object CREATOR : Parcelable.Creator<PlantSideMenuDTO> {
        override fun createFromParcel(parcel: Parcel): PlantSideMenuDTO {
            // Any nonzero int restores disabled as true. A null string at a !! position throws.
            return PlantSideMenuDTO(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlantSideMenuDTO?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
        parcel.writeString(icon)
        parcel.writeInt(order)
        parcel.writeString(type)
        // Stored as 1 for true and 0 for false.
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0
}
