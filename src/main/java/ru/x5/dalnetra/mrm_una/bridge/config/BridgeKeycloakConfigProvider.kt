package ru.x5.dalnetra.mrm_una.bridge.config

import java.net.URI
import ru.x5.una.network.keycloak.core.KeycloakConfig
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider

/**
 * The Una/MRM side's Keycloak client: host, realm and client id of the host app's config; the
 * redirect is the one whose code the Una sign-in screen takes (ProcessUrlUseCase).
 */
class BridgeKeycloakConfigProvider(private val config: BridgeAndroidConfig) : KeycloakConfigProvider {

    override fun get(): KeycloakConfig {
        val keycloak = config.keycloakConfig
        val path = "keycloak/auth/realms/${keycloak.x5KeyRealm}/protocol/openid-connect"
        return KeycloakConfig(
            protocol = "https",
            hostname = keycloak.x5KeyHost,
            port = null,
            authPath = "$path/auth",
            tokenPath = "$path/token",
            logoutPath = "$path/logout",
            clientId = keycloak.x5KeyClientId,
            scope = "openid email",
            redirectUri = URI(REDIRECT_URI),
            authResponseType = "code",
            authCodeChallengeMethod = "S256",
            logoutPostRedirectURI = URI(REDIRECT_URI),
        )
    }

    private companion object {
        const val REDIRECT_URI = "https://auth.example/"
    }
}
