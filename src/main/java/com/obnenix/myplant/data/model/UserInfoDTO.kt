/*
 * Carries a user's profile and policy state, filled by Gson from JSON keys and passable between
 * components as a Parcelable. Most flags are Booleans, but the policy flag stays a String and is
 * read through isPolicyAccepted.
 */
package com.obnenix.myplant.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UserInfoDTO(
    @field:SerializedName("user_emp_id")
    val empId: String,
    @field:SerializedName("user_email")
    val email: String,
    @field:SerializedName("is_policy_accepted")
    val policyAccepted: String,
    @field:SerializedName("policy_url")
    val policyUrl: String,
    @field:SerializedName("user_profile_image")
    val profileImage: String,
    @field:SerializedName("user_id")
    val userId: String,
    @field:SerializedName("is_change_password")
    val changePassword: Boolean,
    @field:SerializedName("user_name")
    val userName: String,
    @field:SerializedName("policy_accepted_date")
    val policyAcceptedDate: String,
    @field:SerializedName("is_super_admin")
    val superAdmin: Boolean,
    @field:SerializedName("display_name")
    val displayName: String
) : Parcelable {
    // The server sends the policy flag as the text "true"/"false"
    fun isPolicyAccepted(): Boolean {
        // The match is exact and case-sensitive: "true" gives true, while "True", "1" or an empty
        // string give false.
        return policyAccepted == "true"
    }
}
