/*
 * Bundles user and device identifiers with app and platform details into one payload that Gson
 * writes under the snake_case keys. Callers give the Windows id, domain, push token and device id,
 * and the other fields take defaults unless passed in.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import app.common.DeviceInfo

/**
 * Default arguments are evaluated at each construction, so DeviceInfo is read again for every
 * instance built without those fields.
 */
@Parcelize
data class TrackRequest(
    @SerializedName("user_windows_id")
    val windowsId: String,
    @SerializedName("user_domain_name")
    val userDomain: String,
    @SerializedName("f_token")
    val fcmToken: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("user_email_id") val userEmail: String = "",
    @SerializedName("app_name") val appName: String = "MyPlant",
    @SerializedName("app_version") val appVersion: String = "1.00.008",
    @SerializedName("user_agent") val userAgent: String = DeviceInfo.getUserAgent(),
    @SerializedName("os_type") val osType: String = "Android",
    @SerializedName("os_version") val osVersion: String = DeviceInfo.osVersion,
    @SerializedName("device_model") val deviceModel: String = DeviceInfo.deviceName
) : Parcelable
