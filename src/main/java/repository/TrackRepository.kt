package repository

import api.TrackApi
import com.obnenix.myplant.data.model.request.TrackRequest
import helper.AppHelper
import plant.repository.BaseRepository
import plant.repository.deviceId
import app.preferences.PreferenceStore

/**
 * Reports an app start, with the user's and the device's details, to the track endpoint.
 */
class TrackRepository(
    appHelper: AppHelper,
    private val storage: PreferenceStore,
    private val api: TrackApi
) : BaseRepository(appHelper) {

    suspend fun track() {
        execute { api.track(TrackRequest(storage.getString("windows_id"), storage.getString("domain"), storage.getString("fcm_token"), deviceId(storage))) }
    }
}
