/*
 * Describes a plant with an optional image, language details and a list of side-menu entries,
 * parsed by Gson and passed as a Parcelable. Nullable strings rely on writeString accepting null.
 * The nullable Int and the nullable list are written behind a 1/0 presence flag. Side-menu items
 * use PlantSideMenuDTO's own parcel code, so this layout nests theirs.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlantDTO(
    @SerializedName("plant_id")
    val plantId: Int,

    @SerializedName("plant_name")
    val plantName: String,

    @SerializedName("plant_image_url")
    val plantImage: String?,

    @SerializedName("lang_id")
    val languageId: Int?,

    @SerializedName("lang_code")
    val languageCode: String?,

    @SerializedName("lang_display_name")
    val languageName: String?,

    @SerializedName("menu_obj")
    val sideMenu: List<PlantSideMenuDTO>? = ArrayList()


) : Parcelable {

    /**
     * Gives callers a non-null list. A null sideMenu, such as a JSON null for menu_obj, becomes an
     * empty list.
     */
    fun getSideMenus(): List<PlantSideMenuDTO> = sideMenu ?: ArrayList()

    companion object CREATOR : Parcelable.Creator<PlantDTO> {
        override fun createFromParcel(parcel: Parcel): PlantDTO {
            // Each flag is read first, and the value is read only when the flag is nonzero. A
            // languageId of 5 was written as 1 then 5 and comes back as 5. A null was written as 0
            // alone, comes back null and consumes no further int.
            return PlantDTO(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Example: two menus were written as 1, then 2, then each menu's fields. Here
                    // size is 2, and two items are read back in order.
                    val size = parcel.readInt()
                    ArrayList<PlantSideMenuDTO>(size).apply {
                        repeat(size) {
                            add(PlantSideMenuDTO.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PlantDTO?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(plantId)
        parcel.writeString(plantName)
        parcel.writeString(plantImage)
        // a leading 1 marks a present value, 0 a null one
        if (languageId != null) {
            parcel.writeInt(1)
            parcel.writeInt(languageId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(languageCode)
        parcel.writeString(languageName)

        if (sideMenu != null) {
            parcel.writeInt(1)
            // The count must come before the items so the reader knows how many to read.
            parcel.writeInt(sideMenu.size)
            sideMenu.forEach { menu ->
                menu.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Converting a plant to a string shows only its name.
     */
    override fun toString(): String = plantName

}
