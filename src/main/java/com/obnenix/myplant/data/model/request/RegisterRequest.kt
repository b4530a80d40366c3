/*
 * Holds registration form fields, sent as JSON under the @SerializedName keys. validate() checks
 * them in a fixed order and stops at the first failure.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcelable
import android.util.Patterns
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RegisterRequest(
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("email")
    val emailAddress: String,
    @SerializedName("mobile_no")
    val mobileNumber: String,
    @SerializedName("plant_id")
    val plantId: String,
    @SerializedName("emp_id")
    val employeeId: String,
) : Parcelable {
    // Returns the message resource of the first failed check, or null when everything is valid.
    fun validate(): Int? {
        // Only the first true branch counts, so an empty userName with a bad email returns
        // enter_employee_name.
        return when {
            userName.isEmpty() -> R.string.enter_employee_name
            // Email and mobile are optional: an empty value skips its pattern check, and only a
            // non-empty value that does not match fails.
            emailAddress.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailAddress)
                .matches() -> R.string.enter_valid_email
            mobileNumber.isNotEmpty() && !Patterns.PHONE.matcher(mobileNumber)
                .matches() -> R.string.enter_valid_mobile
            plantId.isEmpty() -> R.string.select_plant_name
            employeeId.isEmpty() -> R.string.enter_valid_personal_id
            else -> null
        }
    }
}
