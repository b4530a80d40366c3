/*
 * Holds the current password, a new password and its repeat under short snake_case JSON keys, and
 * parcels them in field order. validate returns the string resource id of the first problem it
 * finds, or null when every check passes.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.R

data class ChangePasswordRequest(

    @SerializedName("old_pswd")
    val oldPassword: String,

    @SerializedName("new_pswd")
    val newPassword: String,

    @SerializedName("re_pswd")
    val reEnterPassword: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldPassword)
        parcel.writeString(newPassword)
        parcel.writeString(reEnterPassword)
    }

    companion object CREATOR : Parcelable.Creator<ChangePasswordRequest> {
        override fun createFromParcel(parcel: Parcel): ChangePasswordRequest {
            return ChangePasswordRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChangePasswordRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Checks run top to bottom and stop at the first hit, so an empty field gets its "enter"
     * message before any length message. For example, new "abcde" with repeat "abc" yields
     * invalid_password_length, not new_password_not_match. The current password gets only an empty
     * check.
     */
    fun validate(): Int? {
        return when {
            this.oldPassword.isEmpty() -> R.string.enter_current_password
            this.newPassword.isEmpty() -> R.string.enter_new_password
            this.newPassword.length < 5 -> R.string.invalid_password_length
            this.reEnterPassword.isEmpty() -> R.string.enter_confirm_password
            this.reEnterPassword.length < 5 -> R.string.invalid_password_length
            this.newPassword != this.reEnterPassword -> R.string.new_password_not_match
            else -> null
        }
    }
}
