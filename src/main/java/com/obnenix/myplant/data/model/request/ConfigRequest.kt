/*
 * Bundles the windows id, domain, fcmToken and device id with app and device details into one JSON
 * body. It can also cross a Parcel as eleven strings.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.common.DeviceInfo

/**
 * Only the first four values must be supplied. The rest default to an empty email, fixed app name,
 * version and OS type, and to values read from DeviceInfo when the object is constructed.
 */
data class ConfigRequest(

    @SerializedName("user_windows_id")
    val windowsId: String,

    @SerializedName("user_domain_name")
    val userDomain: String,

    @SerializedName("f_token")
    val fcmToken: String,

    @SerializedName("device_id")
    val deviceId: String,

    @SerializedName("user_email_id")
    val userEmail: String = "",

    @SerializedName("app_name")
    val appName: String = "MyPlant",

    @SerializedName("app_version")
    val appVersion: String = "1.00.008",

    @SerializedName("user_agent")
    val userAgent: String = DeviceInfo.getUserAgent(),

    @SerializedName("os_type")
    val osType: String = "Android",

    @SerializedName("os_version")
    val osVersion: String = DeviceInfo.osVersion,

    @SerializedName("device_model")
    val deviceModel: String = DeviceInfo.deviceName

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all eleven fields, including defaulted ones, in declaration order. createFromParcel
     * passes them back by position, so both lists must keep the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(windowsId)
        parcel.writeString(userDomain)
        parcel.writeString(fcmToken)
        parcel.writeString(deviceId)
        parcel.writeString(userEmail)
        parcel.writeString(appName)
        parcel.writeString(appVersion)
        parcel.writeString(userAgent)
        parcel.writeString(osType)
        parcel.writeString(osVersion)
        parcel.writeString(deviceModel)
    }

    companion object CREATOR : Parcelable.Creator<ConfigRequest> {
        /**
         * Every argument is given explicitly, so no DeviceInfo default is evaluated again on the
         * receiving side. A null string makes its assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): ConfigRequest {
            return ConfigRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConfigRequest?> {
            return arrayOfNulls(size)
        }
    }
}
