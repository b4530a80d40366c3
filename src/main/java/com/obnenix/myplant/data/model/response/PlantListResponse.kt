/*
 * Gson maps the snake_case keys onto these properties. The ApiResponse overrides expose
 * status_code and message, so code holding an ApiResponse can read them without knowing the
 * payload type.
 */
package com.obnenix.myplant.data.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName
import com.obnenix.myplant.data.model.PlantDTO

/**
 * Envelope of every plant, read before login by the registration screen.
 */
data class PlantListResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: List<PlantDTO>
) : ApiResponse {
    override fun statusCode(): Int = statusCode
    override fun message(): String = message
}
