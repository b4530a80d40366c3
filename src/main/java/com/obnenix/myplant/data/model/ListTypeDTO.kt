/*
 * Describes one list setup that Gson parses, with its id, type, source path and calendar type and
 * color, and passes it between Android components as a Parcelable. The Creator must read the id
 * and the four strings in the same order that writeToParcel writes them.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class ListTypeDTO(@SerializedName("list_id") val id: Int,
                              @SerializedName("list_type") val listType: String,
                              @SerializedName("list_source") val listSource: String,
                              @SerializedName("cal_type") val calendarType: String,
                              @SerializedName("cal_color") val calendarColor: String) : Parcelable{
class Creator: Parcelable.Creator<ListTypeDTO>{
    override fun createFromParcel(parcel: Parcel): ListTypeDTO {
        val id: Int = parcel.readInt()
        val listType : String? = parcel.readString()
        val listSource: String? = parcel.readString()
        val calendarType: String? = parcel.readString()
        val calendarColor : String? = parcel.readString()
        // Each !! throws on a null string, and writeToParcel writes only the non-null fields.
        return ListTypeDTO(id, listType!!, listSource!!, calendarType!!, calendarColor!!)
    }

    override fun newArray(size: Int): Array<ListTypeDTO?>? {
        return arrayOfNulls(size)
    }

}
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListTypeDTO> = ListTypeDTO.Creator()
    }

	// Drops the first character of the source path
	public fun listSourceUrl():String{
		// Example: "/plants/list" becomes "plants/list". An empty listSource makes substring(1)
		// throw StringIndexOutOfBoundsException.
		return listSource.substring(1)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(listType)
		parcel.writeString(listSource)
		parcel.writeString(calendarType)
		parcel.writeString(calendarColor)
	}
}
