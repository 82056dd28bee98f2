// Stand-in for the Keycloak token-request client's GrantType (not served by Maven Central): the OAuth2 grant types,
// written as their form value.
package oauth.keycloak.client.token.request.grant.type;

public enum GrantType {
    CLIENT_CREDENTIALS("client_credentials"), PASSWORD("password"), REFRESH_TOKEN("refresh_token");

    private final String value;

    GrantType(String value) { this.value = value; }

    @Override public String toString() { return value; }
}
