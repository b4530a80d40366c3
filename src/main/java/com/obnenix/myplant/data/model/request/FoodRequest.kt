/*
 * Carries a paging start index, menu id, display date and item count for a food query, with JSON
 * keys set by the Gson annotations. It also copies itself through an Android Parcel. writeToParcel
 * stores the four strings in declaration order, and the private constructor reads them back in
 * that same order, so the two must change together.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FoodRequest (
    @SerializedName("start_index")
    val startIndex: String,

    @SerializedName("menu_id")
    val menuId: String,

    @SerializedName("display_date")
    val displayDate: String,

    @SerializedName("item_count")
    val itemCount: String = 10.toString()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startIndex)
        parcel.writeString(menuId)
        parcel.writeString(displayDate)
        parcel.writeString(itemCount)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FoodRequest> {
            override fun createFromParcel(parcel: Parcel): FoodRequest {
                return FoodRequest(parcel)
            }

            override fun newArray(size: Int): Array<FoodRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each !! throws if the Parcel gives back a null string at that position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
}
