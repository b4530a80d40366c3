/*
 * Holds update details that Gson fills from the update_type, update_url and version JSON fields,
 * and lets Android pass them between components as a Parcel. writeToParcel and createFromParcel
 * must stay in step field by field.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppInfoDTO(
    @SerializedName("update_type")
    val updateType: Int,
    @SerializedName("update_url")
    val updateUrl: String,
    @SerializedName("version")
    val version: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AppInfoDTO> {
        /**
         * Reads fields in the same order writeToParcel wrote them: the int, then both strings. A
         * null string read here throws.
         */
        override fun createFromParcel(parcel: Parcel): AppInfoDTO {
            return AppInfoDTO(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String = "AppInfoDTO(updateType=$updateType, updateUrl=$updateUrl, version=$version)"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(updateType)
        parcel.writeString(updateUrl)
        parcel.writeString(version)
    }
}
