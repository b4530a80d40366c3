/*
 * Pairs an image order string with a file path, turns the path into a full download address and
 * travels between components as a Parcelable made of two strings.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import api.ApiUrls

data class ShiftMediaDTO(

    @SerializedName("img_order")
    val order: String,

    @SerializedName("url")
    val url: String

) : Parcelable {

    /**
     * An empty url yields an empty string rather than the base alone.
     */
    fun iconUrl(): String = if (url.isNotEmpty()) {
        ApiUrls.files("https://plant-portal.example/myPlant/fetcher/plant/data/v1/download?filePath=") + url
    } else ""

    companion object CREATOR : Parcelable.Creator<ShiftMediaDTO> {
        override fun createFromParcel(parcel: Parcel): ShiftMediaDTO {
            return ShiftMediaDTO(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShiftMediaDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // order is written before url, and createFromParcel reads them back in that order.
        parcel.writeString(order)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }
}
