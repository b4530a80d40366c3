/*
 * Holds an error body keyed "error" and "error_description"; unlike the other replies it has no
 * status code.
 */
package com.obnenix.myplant.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ErrorResponse(
    @SerializedName("error") val error: String,
    @SerializedName("error_description") val errorDescription: String
) : Parcelable
