/*
 * Runs a suspending Retrofit call and turns its outcome into either the response body or null,
 * reporting problems through AppHelper. The HTTP status is checked first, and for 200 or 201 the
 * body's own status code is then checked the same way, so HTTP 200 with a body status of 401 still
 * starts LoginActivity. Codes 401, 402 and 403 start LoginActivity, 400 and 500 show a parsed
 * error body, and other codes show the raw reason phrase. Thrown exceptions other than
 * cancellation are shown as errors, and a non-null result only comes from an HTTP 200 or 201.
 */
package plant.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.response.ErrorResponse
import com.obnenix.myplant.ui.module.login.LoginActivity
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException
import helper.AppHelper
import api.ApiResponse
import retrofit2.Response

abstract class BaseRepository(
    protected val appHelper: AppHelper
) {

    /**
     * Every branch except success ends in null; a 200 or 201 with a null body skips every branch
     * and also ends in null without showing anything.
     */
    suspend fun <T> execute(block: suspend () -> Response<T>): T? {
        try {
            val response: Response<T> = block()
            when (response.raw().code) {
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {
                    if (response.body() != null) {
                        // A JsonObject body is returned as is, without checking a status code.
                        if (response.body() is JsonObject) {
                            return response.body()
                        }
                        // A body that is neither a JsonObject nor an ApiResponse fails this cast,
                        // and the generic Exception catch below shows its message.
                        val apiResponse = response.body() as ApiResponse?
                        if (apiResponse!!.statusCode() == HttpURLConnection.HTTP_OK || apiResponse.statusCode() == HttpURLConnection.HTTP_CREATED) {
                            return response.body()
                        } else if (apiResponse.statusCode() == HttpURLConnection.HTTP_UNAUTHORIZED || apiResponse.statusCode() == 402) {
                            LoginActivity.start(appHelper.context, true)
                            return null
                        } else if (apiResponse.statusCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                            LoginActivity.start(appHelper.context, false, true)
                            return null
                        } else {
                            // An empty message shows nothing, but the result is still null.
                            if (apiResponse.message().length > 0) {
                                appHelper.showError(apiResponse.message())
                            }
                        }
                        return null
                    }
                }

                HttpURLConnection.HTTP_UNAUTHORIZED, 402 -> {
                    LoginActivity.start(appHelper.context, true)
                    return null
                }

                HttpURLConnection.HTTP_FORBIDDEN -> {
                    LoginActivity.start(appHelper.context, false, true)
                    return null
                }

                HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    // The error body is read once as a string, then parsed as ErrorResponse so
                    // that its errorDescription can be shown.
                    val errorBody = response.errorBody()?.string()
                    if (errorBody != null && !errorBody.isEmpty()) {
                        val errorResponse = Gson()
                            .fromJson<ErrorResponse>(
                                errorBody, ErrorResponse::class.java
                            )
                        appHelper.showError(errorResponse.errorDescription)
                    } else {
                        appHelper.showError(R.string.server_error)
                    }
                    return null
                }

                else -> {
                    // Any other code, such as 404, shows the HTTP reason phrase, or the generic
                    // server error when that is empty, then falls through to return null.
                    if (response.raw().message.isEmpty()) {
                        appHelper.showError(R.string.server_error)
                    } else {
                        appHelper.showError(response.raw().message)
                    }
                }
            }
        } catch (e: CancellationException) {
            // A cancelled caller stays cancelled, with no error shown.
            throw e
        } catch (e: Exception) {
            // An exception without a localized message falls back to the server error string from
            // resources.
            if (e.getLocalizedMessage() != null) {
                appHelper.showError(e.getLocalizedMessage())
            } else {
                appHelper.showError(appHelper.errorMessage(R.string.server_error))
            }
        } catch (e: Throwable) {
            // Any other failure ends with no result.
        }
        return null
    }
}
