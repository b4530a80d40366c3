/*
 * Supplies the app's database, an OkHttp client and a Retrofit instance from static factory
 * methods. provideTrackRetrofit takes an OkHttpClient, such as the one built by
 * provideOkHttpClient, and its calls then go through that client's interceptors and timeouts.
 */
package app.di

import android.content.Context
import com.google.gson.Gson
import api.ApiUrls
import com.obnenix.myplant.data.database.AppDatabase
import data.DatabaseModule
import remote.RetrofitModule
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.preferences.PreferenceStore
import java.util.concurrent.TimeUnit

object AppModule {

    @JvmStatic
    fun provideAppDatabase(module: DatabaseModule?, context: Context): AppDatabase {
        return AppDatabase.getDatabase(context)
    }

    @JvmStatic
    fun provideOkHttpClient(
        sessionManager: RetrofitModule,
        storage: PreferenceStore,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val tokenInterceptor = TokenInterceptor(sessionManager, storage)
        // Application interceptors run in the order they are added, so whatever this one changes
        // on a request is already in place when the logging interceptor sees it.
        okHttpClientBuilder.addInterceptor(tokenInterceptor)
        okHttpClientBuilder.connectTimeout(120, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(120, TimeUnit.SECONDS)
        // callTimeout bounds the whole call, including redirects and retries, separately from the
        // per-phase connect and read limits.
        okHttpClientBuilder.callTimeout(120, TimeUnit.SECONDS)
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)

        return okHttpClientBuilder.build()
    }

    @JvmStatic
    fun provideTrackRetrofit(sessionManager: RetrofitModule, okHttpClient: OkHttpClient): Retrofit {
        val gson = Gson()

        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        // Retrofit rejects a base URL whose path does not end in a slash.
        retrofitBuilder.baseUrl(ApiUrls.track("https://portal.example/etSMS/"))
        retrofitBuilder.client(okHttpClient)
        return retrofitBuilder.build()
    }

}
