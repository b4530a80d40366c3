/*
 * Concrete ClientBuilder with Object type arguments and no added members.
 */
package auth;

import api.ClientBuilder;

public final class AuthScopeOptions extends ClientBuilder<Object, Object> {
}
