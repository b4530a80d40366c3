/*
 * Holds a login name for a forgotten-password request, with the flag set to true by default. It
 * can check the name and round-trip through a Parcel.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.R

data class ForgotPasswordRequest(
    @SerializedName("login_name")
    val userName: String,

    @SerializedName("has_forgot_pswd")
    val hasForgotPassword: Boolean = true

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns null when the name is non-empty, otherwise the string resource id for the prompt to
     * show. A name of only spaces still passes.
     */
    fun validate(): Int? {
        return if (userName.isNotEmpty()) null else R.string.enter_user_name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        // The flag is written as 1 or 0. The constructor reads any non-zero int back as true.
        parcel.writeInt(if (hasForgotPassword) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ForgotPasswordRequest> {
            override fun createFromParcel(parcel: Parcel): ForgotPasswordRequest {
                return ForgotPasswordRequest(parcel)
            }

            override fun newArray(size: Int): Array<ForgotPasswordRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readInt() != 0
    )
}
