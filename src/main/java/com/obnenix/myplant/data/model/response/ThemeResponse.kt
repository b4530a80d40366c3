/*
 * Same envelope as the list responses, but data holds a single ThemeDTO rather than a list.
 * status_code and message reach callers through the ApiResponse overrides.
 */
package com.obnenix.myplant.data.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.data.model.ThemeDTO

/**
 * Envelope of the plant's colour theme.
 */
data class ThemeResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: ThemeDTO
) : ApiResponse {
    override fun statusCode(): Int = statusCode
    override fun message(): String = message
}
