package app.di2;

import http.Interceptor;
import http.Request;
import http.Response;

import httpchain.RealChain;

import java.util.Objects;

import prefs.PreferenceStore;

import session.SessionManager;

public final class TokenInterceptor implements Interceptor {

  public final SessionManager sessionManager;
  public final PreferenceStore authRepository;

  public TokenInterceptor(SessionManager sessionManager, PreferenceStore authRepository) {
    this.sessionManager = sessionManager;
    this.authRepository = authRepository;
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) {
    // Only a RealChain is accepted; any other chain type throws ClassCastException.
    final RealChain realChain = ((RealChain) chain);

    final Request request = realChain.request;
    Objects.requireNonNull(request);
    Request.Builder builder = new Request.Builder(request);

    // Every outgoing request gets its headers replaced by those the session manager derives from
    // the originals.
    builder.headers(sessionManager.buildHeaders(authRepository, request.headers));
    builder.method(request.method, request.body);
    return realChain.proceed(builder.build());
  }
}
