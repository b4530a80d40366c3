package com.obnenix.myplant.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import za.b_2

/**
 * changePassword and superAdmin are Booleans, but policyAccepted stays a String, so read it
 * through isPolicyAccepted().
 */
@Parcelize
data class UserInfoDTO(
    @field:b_2("user_emp_id")
    val empId: String,
    @field:b_2("user_email")
    val email: String,
    @field:b_2("is_policy_accepted")
    val policyAccepted: String,
    @field:b_2("policy_url")
    val policyUrl: String,
    @field:b_2("user_profile_image")
    val profileImage: String,
    @field:b_2("user_id")
    val userId: String,
    @field:b_2("is_change_password")
    val changePassword: Boolean,
    @field:b_2("user_name")
    val userName: String,
    @field:b_2("policy_accepted_date")
    val policyAcceptedDate: String,
    @field:b_2("is_super_admin")
    val superAdmin: Boolean,
    @field:b_2("display_name")
    val displayName: String
) : Parcelable {
    // The server sends the policy flag as the text "true"/"false"
    fun isPolicyAccepted(): Boolean {
        // This is an exact, case-sensitive match, so "True", "1" or any other text counts as not
        // accepted.
        return policyAccepted == "true"
    }
}
