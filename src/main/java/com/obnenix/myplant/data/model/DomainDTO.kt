/*
 * Pairs a domain id with its display name, mapped from JSON by Gson and parceled as an int
 * followed by a string in the same order on both sides.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DomainDTO(
    @SerializedName("domain_id") val domainId: Int,
    @SerializedName("domain_name") val domainName: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * Returns only the name, so anything that renders the object through toString shows the name
     * instead of the generated data-class text.
     */
    override fun toString() = domainName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(domainId)
        parcel.writeString(domainName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomainDTO> = object : Parcelable.Creator<DomainDTO> {
            override fun createFromParcel(parcel: Parcel): DomainDTO {
                return DomainDTO(parcel)
            }

            override fun newArray(size: Int): Array<DomainDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
