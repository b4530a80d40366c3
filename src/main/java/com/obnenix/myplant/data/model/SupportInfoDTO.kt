/*
 * Carries support mail recipients and a subject, filled by Gson from their JSON keys and passable
 * between components as a Parcelable.
 */
package com.obnenix.myplant.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class SupportInfoDTO(
    @field:SerializedName("mail_to")
    val mailTo: String,
    @field:SerializedName("mail_cc")
    val mailCc: String,
    @field:SerializedName("subject")
    val mailSubject: String
) : Parcelable
