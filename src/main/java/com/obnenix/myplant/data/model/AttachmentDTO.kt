/*
 * Models one attached file as Gson fills it from JSON and as Android passes it in a Parcel. Its
 * file_type string, compared without case, decides which type check holds. attachmentUrl turns the
 * relative file_url into a download link. The Parcel reader and writer share one fixed field
 * order.
 */
package com.obnenix.myplant.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import api.ApiUrls

data class AttachmentDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("file_name")
    val name: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("file_type")
    val type: String,
    @SerializedName("file_url")
    val url: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AttachmentDTO> {
        /**
         * Reads the id and then four strings in the order writeToParcel writes them. Swapping two
         * reads would silently mix up fields.
         */
        override fun createFromParcel(parcel: Parcel): AttachmentDTO {
            return AttachmentDTO(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AttachmentDTO?> {
            return arrayOfNulls(size)
        }
    }

    // Local path of the downloaded file; neither serialized nor parcelled
    @Transient
    var downloadedFilePath: String = ""


    /**
     * An empty url gives an empty string rather than a bare prefix. Otherwise the url is appended
     * after the filePath= query parameter.
     */
    fun attachmentUrl(): String = if (url.isNotEmpty()){
        ApiUrls.files("https://downloads.example/myPlant/fetcher/plant/data/v1/download?filePath=") + url
    } else {
        ""
    }


    /**
     * pdf, Docs and TEXT all count as documents. A type outside every listed value makes all three
     * checks false.
     */
    fun isDocument(): Boolean = "PDF".equals(this.type, ignoreCase = true) ||
                                "DOCS".equals(this.type, ignoreCase = true) ||
                                "TEXT".equals(this.type, ignoreCase = true)

    fun isImage(): Boolean = "IMAGE".equals(this.type, ignoreCase = true)

    fun isVideo(): Boolean = "VIDEO".equals(this.type, ignoreCase = true)


    override fun toString(): String = "AttachmentDTO(id=$id, name=$name, displayName=$displayName, type=$type, url=$url)"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(type)
        parcel.writeString(url)
    }
}
