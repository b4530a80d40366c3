package api

/**
 * The envelope every plant API reply carries: status_code is checked apart from the HTTP code.
 */
interface ApiResponse {
    fun statusCode(): Int
    fun message(): String
}
