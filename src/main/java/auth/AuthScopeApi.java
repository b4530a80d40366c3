/*
 * Auth API type with no members beyond ApiClient.
 */
package auth;

import api.ApiClient;

public interface AuthScopeApi extends ApiClient {
}
