/*
 * Wraps a single menu id under the JSON key menu_id and makes it passable between Android
 * components as a Parcelable.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListTypeDataRequest (

    @SerializedName("menu_id")
    val menuId: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only field written, so the private constructor reads exactly one string
        // back.
        parcel.writeString(menuId)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ListTypeDataRequest> {
            override fun createFromParcel(parcel: Parcel): ListTypeDataRequest {
                return ListTypeDataRequest(parcel)
            }

            override fun newArray(size: Int): Array<ListTypeDataRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The !! throws if the Parcel holds null at this position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )
}
