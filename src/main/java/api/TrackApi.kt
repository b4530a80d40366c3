package api

import com.obnenix.myplant.data.model.request.TrackRequest
import com.obnenix.myplant.data.model.response.CommonResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The track endpoint, on the track base URL.
 */
interface TrackApi {

    @POST("track")
    suspend fun track(@Body request: TrackRequest): Response<CommonResponse>
}
