/*
 * OkHttp interceptor that rebuilds every outgoing request with headers the session manager
 * computes from the preference store and the original headers, keeps the same method and body, and
 * sends the result down the chain.
 */
package app.di;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.preferences.PreferenceStore;

import remote.RetrofitModule;

public final class TokenInterceptor implements Interceptor {

  public final RetrofitModule sessionManager;
  public final PreferenceStore storage;

  public TokenInterceptor(RetrofitModule sessionManager, PreferenceStore storage) {
    this.sessionManager = sessionManager;
    this.storage = storage;
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    final Request request = chain.request();
    Objects.requireNonNull(request);
    Request.Builder builder = request.newBuilder();

    // Every outgoing request gets its headers replaced by those the session manager derives from
    // the originals.
    builder.headers(sessionManager.buildHeaders(storage, request.headers()));
    builder.method(request.method(), request.body());
    // The response from the next interceptor or the network is returned unchanged, and an
    // IOException from proceed propagates to the caller.
    return chain.proceed(builder.build());
  }
}
