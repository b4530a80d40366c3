/*
 * Carries the device type and a send time for a shift-media request.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * currentTime defaults to epoch milliseconds, as a string, taken when each instance is built.
 */
@Parcelize
data class ShiftMediaRequest(
    @SerializedName("device_type")
    val deviceType: String,
    @SerializedName("current_time")
    val currentTime: String = System.currentTimeMillis().toString(),
) : Parcelable
