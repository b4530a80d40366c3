/*
 * Carries a paging start index, menu id and item count for an image list query, each kept as a
 * string, with item count defaulting to "10". Parceling writes the three strings in declaration
 * order, and the private constructor reads them back in that order.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeftImageRequest (
    @SerializedName("start_index")
    val startIndex: String,

    @SerializedName("menu_id")
    val menuId: String,

    @SerializedName("item_count")
    val itemCount: String = 10.toString()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startIndex)
        parcel.writeString(menuId)
        parcel.writeString(itemCount)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LeftImageRequest> {
            override fun createFromParcel(parcel: Parcel): LeftImageRequest {
                return LeftImageRequest(parcel)
            }

            override fun newArray(size: Int): Array<LeftImageRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null string read from the Parcel makes !! throw, so no field may be written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
}
