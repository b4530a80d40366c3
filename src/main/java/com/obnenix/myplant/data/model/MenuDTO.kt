/*
 * Holds one menu entry that Gson parses and that is passed between Android components as a
 * Parcelable, plus a selection flag kept only in memory. The Creator reads the fields in the order
 * writeToParcel writes them, and the Boolean travels as an int.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import api.ApiUrls

data class MenuDTO (@SerializedName("menu_id") val id:Int,
			   @SerializedName("menu_text") val text:String,
			   @SerializedName("menu_icon") val icon: String,
               @SerializedName("menu_order") val order:Int,
               @SerializedName("menu_type") val type: String,
               @SerializedName("menu_disable") val disabled: Boolean,
               @SerializedName("menu_link") val link: String) : Parcelable{

	/**
	 * The flag is transient, so Gson skips it, and writeToParcel leaves it out. A menu rebuilt
	 * from JSON or from a Parcel starts unselected.
	 */
	@Transient public var isSelected: Boolean = false
	class Creator : Parcelable.Creator<MenuDTO> {
		override fun createFromParcel(parcel: Parcel): MenuDTO {
			val id: Int? = parcel.readInt()
			val text: String? = parcel.readString()
			val icon: String? = parcel.readString()
			val order: Int? = parcel.readInt()
			val type: String? = parcel.readString()
			// Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel stores.
			val disabled: Boolean? = parcel.readInt() != 0
			val link: String? = parcel.readString()
			return MenuDTO(id!!, text!!, icon!!, order!!,type!!, disabled!!, link!!)
		}

		override fun newArray(size: Int): Array<MenuDTO?>? {
			return arrayOfNulls(size)
		}

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MenuDTO> = Creator()
	}

	public fun iconUrl():String{
		// Unlike LeftImageDTO.iconUrl, this appends the icon even when it is empty.
		return ApiUrls.files("https://app.example/myPlant/fetcher/plant/data/v1/download?filePath=")+icon
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(text)
		parcel.writeString(icon)
		parcel.writeInt(order)
		parcel.writeString(type)
		parcel.writeInt((if(disabled) 1 else 0))
		parcel.writeString(link)
	}
}
