package remote;

import okhttp3.Headers;

import app.preferences.PreferenceStore;

/**
 * The network module AppComponent holds; it builds the headers every request goes out with.
 */
public final class RetrofitModule {

    /**
     * Keeps the request's own headers and adds "Authorization: <token_type> <access_token>" once a
     * token is stored; before login nothing is added.
     */
    public Headers buildHeaders(PreferenceStore preferences, Headers headers) {
        String accessToken = preferences.getString("access_token", "");
        if (accessToken.isEmpty()) {
            return headers;
        }
        String tokenType = preferences.getString("token_type", "");
        return headers.newBuilder()
                .set("Authorization", tokenType.isEmpty() ? accessToken : tokenType + " " + accessToken)
                .build();
    }
}
