/*
 * Declares the suspend Retrofit calls to the plant server. Each one returns a retrofit2 Response,
 * so callers see the HTTP status before reading the body. Fixed paths resolve against the base URL
 * the Retrofit instance was built with, while the three @Url calls take a path chosen at run time.
 * Login and refresh post form fields to the same token path and differ only in their fields and
 * grant_type; the other calls send a JSON body or nothing.
 */
package api

import com.google.gson.JsonObject
import com.obnenix.myplant.data.model.request.CalendarRequest
import com.obnenix.myplant.data.model.request.ChangePasswordRequest
import com.obnenix.myplant.data.model.request.ConfigRequest
import com.obnenix.myplant.data.model.request.DotRequest
import com.obnenix.myplant.data.model.request.FoodRequest
import com.obnenix.myplant.data.model.request.ForgotPasswordRequest
import com.obnenix.myplant.data.model.request.LeftImageRequest
import com.obnenix.myplant.data.model.request.ListTypeDataRequest
import com.obnenix.myplant.data.model.request.NotificationDetailRequest
import com.obnenix.myplant.data.model.request.NotificationRequest
import com.obnenix.myplant.data.model.request.PolicyRequest
import com.obnenix.myplant.data.model.request.RegisterRequest
import com.obnenix.myplant.data.model.request.ShiftMediaRequest
import com.obnenix.myplant.data.model.response.CalendarResponse
import com.obnenix.myplant.data.model.response.CommonResponse
import com.obnenix.myplant.data.model.response.ConfigResponse
import com.obnenix.myplant.data.model.response.DomainResponse
import com.obnenix.myplant.data.model.response.DotResponse
import com.obnenix.myplant.data.model.response.LeftImageResponse
import com.obnenix.myplant.data.model.response.ListTypeDataResponse
import com.obnenix.myplant.data.model.response.MenuResponse
import com.obnenix.myplant.data.model.response.NotificationDetailResponse
import com.obnenix.myplant.data.model.response.NotificationResponse
import com.obnenix.myplant.data.model.response.PlantListResponse
import com.obnenix.myplant.data.model.response.ShiftMediaResponse
import com.obnenix.myplant.data.model.response.ThemeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The plant server's REST API; paths are relative to the plant base URL. The token endpoint
 * answers OAuth-style JSON, not the envelope.
 */
interface PlantApi {

    /**
     * Takes no parameters and sends no body, so the call depends only on the base URL and whatever
     * the client adds.
     */
    @GET("domains")
    suspend fun domains(): Response<DomainResponse>

    /**
     * Form-encoded, so the fields go as application/x-www-form-urlencoded rather than JSON.
     * is_ad_account is sent as a string, and grant_type defaults to password unless a caller
     * overrides it.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun login(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("is_ad_account") isAdAccount: String,
        @Field("grant_type") grantType: String = "password"
    ): Response<JsonObject>

    /**
     * Shares the token path with login; the default grant_type refresh_token and the absence of
     * username and password are what tell the two requests apart.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): Response<JsonObject>

    @POST("config")
    suspend fun config(@Body request: ConfigRequest): Response<ConfigResponse>

    @GET("theme")
    suspend fun theme(): Response<ThemeResponse>

    @POST("notifications")
    suspend fun notifications(@Body request: NotificationRequest): Response<NotificationResponse>

    @POST("notificationDetail")
    suspend fun notificationDetail(@Body request: NotificationDetailRequest): Response<NotificationDetailResponse>

    @GET("menus")
    suspend fun menus(): Response<MenuResponse>

    /**
     * Reuses ListTypeDataRequest and returns the same MenuResponse type as menus, so one parsing
     * path serves both menu lists.
     */
    @POST("groupMenus")
    suspend fun groupMenus(@Body request: ListTypeDataRequest): Response<MenuResponse>

    @POST("shiftMedia")
    suspend fun shiftMedia(@Body request: ShiftMediaRequest): Response<ShiftMediaResponse>

    @POST("listType")
    suspend fun listType(@Body request: ListTypeDataRequest): Response<ListTypeDataResponse>

    @POST("dots")
    suspend fun dots(@Body request: DotRequest): Response<DotResponse>

    // The list screens post to the menu's own list_source path.
    @POST
    suspend fun leftImages(@Url url: String, @Body request: LeftImageRequest): Response<LeftImageResponse>

    /**
     * Returns the same LeftImageResponse type as leftImages, so food lists and left-image lists
     * parse to one response shape.
     */
    @POST
    suspend fun foods(@Url url: String, @Body request: FoodRequest): Response<LeftImageResponse>

    @POST
    suspend fun calendar(@Url url: String, @Body request: CalendarRequest): Response<CalendarResponse>

    /**
     * Calls that only report success or failure share CommonResponse, and so do forgotPassword,
     * register and acceptPolicy below.
     */
    @POST("changePassword")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<CommonResponse>

    @POST("forgotPassword")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): Response<CommonResponse>

    @GET("plants")
    suspend fun plants(): Response<PlantListResponse>

    @POST("register")
    suspend fun register(@Body request: RegisterRequest): Response<CommonResponse>

    @POST("acceptPolicy")
    suspend fun acceptPolicy(@Body request: PolicyRequest): Response<CommonResponse>
}
