/*
 * Describes one selectable language from the JSON config, with its id, code and display name,
 * parceled as an int followed by two strings.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LanguageDTO(
    @SerializedName("lang_id") val id: Int,
    @SerializedName("lang_code") val code: String,
    @SerializedName("lang_display_name") val name: String
) : Parcelable {
    /**
     * Reads must follow the order used in writeToParcel. Swapping code and name here would
     * silently exchange them, because both are strings.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Returns the display name, so a language shown through toString appears as its readable name
     * rather than its code.
     */
    override fun toString() = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageDTO> = object : Parcelable.Creator<LanguageDTO> {
            override fun createFromParcel(parcel: Parcel): LanguageDTO {
                return LanguageDTO(parcel)
            }

            override fun newArray(size: Int): Array<LanguageDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
