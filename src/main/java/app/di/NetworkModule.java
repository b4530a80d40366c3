/*
 * Supplies the app-wide Android Context and a Retrofit client. provideContext hands back the
 * module's application context and refuses null. provideRetrofit builds a client that converts
 * bodies with Gson, uses the given OkHttpClient and takes its base URL from ApiUrls.plant applied
 * to BASE_URL.
 */
package app.di;

import android.content.Context;

import api.ApiUrls;

import appcontext.AppContextModule;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.OkHttpClient;

import remote.RetrofitModule;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

    /**
     * Must end with "/": Retrofit rejects a base URL whose path lacks the trailing slash. The
     * system property plant.api.url replaces it (see ApiUrls).
     */
    private static final String BASE_URL = "https://portal.example/app/";


    public static Context provideContext(AppContextModule module) {
        Context context = module.applicationContext;
        // A null context fails here with this message as a NullPointerException, not later at a
        // use site.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public static Retrofit provideRetrofit(RetrofitModule sessionManager, OkHttpClient okHttpClient) {
        Objects.requireNonNull(sessionManager);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Each call creates a new default Gson and a new Retrofit, so callers that want one shared
        // client must hold on to the result.
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        builder.baseUrl(ApiUrls.plant(BASE_URL));
        builder.client(okHttpClient);
        // build throws IllegalStateException if no base URL was set; baseUrl itself throws on a
        // malformed URL.
        return builder.build();
    }

}
