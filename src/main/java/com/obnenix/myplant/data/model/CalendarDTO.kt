/*
 * Holds one calendar menu entry decoded from JSON by Gson and flattens it into an Android Parcel.
 * The private Parcel constructor must read exactly what writeToParcel writes, in order: id, name,
 * icon, listId, then a count and that many LeftImageDTO records.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import api.ApiUrls

data class CalendarDTO(
    @SerializedName("menu_id") val id: Int,
    @SerializedName("menu_name") val name: String,
    @SerializedName("menu_icon") val icon: String,
    @SerializedName("list_id") val listId: String,
    @SerializedName("list_data_source") val noticeList: List<LeftImageDTO>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<LeftImageDTO>().apply {
            // The count is read once when the range is built, so a count of 3 gives three nested
            // reads and a count of 0 reads nothing.
            for (i in 0 until parcel.readInt()) {
                add(LeftImageDTO.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Appends the raw icon path to the base that ApiUrls.files returns for the fixed prefix.
     */
    fun iconUrl() = ApiUrls.files("https://files.example/myPlant/fetcher/plant/data/v1/download?filePath=") + icon

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(listId)
        parcel.writeInt(noticeList.size)

        for (n in noticeList) {
            n.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarDTO> = object : Parcelable.Creator<CalendarDTO> {
            override fun createFromParcel(parcel: Parcel): CalendarDTO {
                return CalendarDTO(parcel)
            }

            override fun newArray(size: Int): Array<CalendarDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
