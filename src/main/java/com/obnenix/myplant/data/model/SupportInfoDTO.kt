package com.obnenix.myplant.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import za.b_2

/**
 * All three fields are non-null and have no defaults, so every value must be supplied.
 */
@Parcelize
data class SupportInfoDTO(
    @field:b_2("mail_to")
    val mailTo: String,
    @field:b_2("mail_cc")
    val mailCc: String,
    @field:b_2("subject")
    val mailSubject: String
) : Parcelable
