package app.di2;

import android.content.Context;

import appcontext.ContextModule;

import com.google.gson.Gson;

import converter.JsonConverterFactory;

import http.HttpClient;

import inject.Factory;

import java.util.Objects;

import retrofit2.Retrofit;

import session.SessionManager;

public final class NetworkModule implements Factory {

    /**
     * Must end with "/": Retrofit rejects a base URL whose path lacks the trailing slash.
     */
    private static final String BASE_URL = "https://portal.example/app/";


    public static Context provideContext(ContextModule module) {
        Context context = module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public static Retrofit provideRetrofit(SessionManager sessionManager, HttpClient okHttpClient) {
        // Fails fast on null; the session manager is otherwise not used here.
        Objects.requireNonNull(sessionManager);
        Retrofit.Builder builder = new Retrofit.Builder();
        Gson gson = new Gson();
        JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
        builder.d.add(converterFactory);
        builder.baseUrl(BASE_URL);
        builder.b = okHttpClient;
        return builder.b();
    }

}
