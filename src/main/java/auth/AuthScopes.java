package auth;

import com.google.android.gms.common.api.Scope;

/**
 * Holds the default client builder and creates the profile and email scopes when the class loads.
 */
public final class AuthScopes {
    public static final api.ClientBuilder<Object, Object> DEFAULT_OPTIONS;

    static {
        DEFAULT_OPTIONS = new AuthScopeOptions();
        // These scopes are built and discarded; nothing here keeps a reference to them.
        new Scope("profile");
        new Scope("email");
    }
}
