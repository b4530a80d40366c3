/*
 * Holds the policy acceptance flag as a string, "true" by default, and @Parcelize generates its
 * Parcel code.
 */
package com.obnenix.myplant.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PolicyRequest(
    @SerializedName("is_policy_accepted")
    val policyAccepted: String = true.toString()

) : Parcelable
