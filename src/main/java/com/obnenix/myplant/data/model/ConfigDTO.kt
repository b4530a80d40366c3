/*
 * Bundles the configuration lists and info records from one JSON response and makes them
 * parcelable as a whole. Both sides follow one layout: language count plus entries, plant count
 * plus entries, then the support record and the user record. Each part uses its own class's parcel
 * code. A field added to one side must be added to the other at the same position, or every later
 * read is misaligned.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ConfigDTO(
    @SerializedName("lang_info") val languageInfo: List<LanguageDTO>,
    @SerializedName("plant_info") val plantInfo: List<PlantDTO>,
    @SerializedName("support_info") val supportInfo: SupportInfoDTO,
    @SerializedName("user_info") val userInfo: UserInfoDTO
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        mutableListOf<LanguageDTO>().apply {
            for (i in 0 until parcel.readInt()) {
                add(LanguageDTO.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<PlantDTO>().apply {
            for (i in 0 until parcel.readInt()) {
                add(PlantDTO.CREATOR.createFromParcel(parcel))
            }
        }, parcelableCreator<SupportInfoDTO>().createFromParcel(parcel), parcelableCreator<UserInfoDTO>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(languageInfo.size)

        for (n in languageInfo) {
            n.writeToParcel(parcel, 0)
        }

        parcel.writeInt(plantInfo.size)

        for (n in plantInfo) {
            n.writeToParcel(parcel, 0)
        }

        // The single records have no count prefix. On the read side, parcelableCreator looks up
        // their creators, and those must consume exactly what these writeToParcel calls write.
        supportInfo.writeToParcel(parcel, 0)
        userInfo.writeToParcel(parcel, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigDTO> = object : Parcelable.Creator<ConfigDTO> {
            override fun createFromParcel(parcel: Parcel): ConfigDTO {
                return ConfigDTO(parcel)
            }

            override fun newArray(size: Int): Array<ConfigDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
