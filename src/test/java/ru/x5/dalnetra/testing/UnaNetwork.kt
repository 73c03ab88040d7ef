package ru.x5.dalnetra.testing

import java.net.URI
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.network.backend.networkBackendModule
import ru.x5.una.network.keycloak.core.KeycloakConfig
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider
import ru.x5.una.providers.device.deviceInfoProviderModule
import ru.x5.una.providers.environment.environmentProviderModule
import ru.x5.una.providers.environment.provider.EnvironmentProvider
import ru.x5.una.providers.token.model.KeycloakBearerTokens
import ru.x5.una.providers.token.provider.TokensProvider
import ru.x5.una.providers.token.tokensProviderModule

/**
 * The Una/MRM side's network as the app's bridge sets it up over the backend stand-in: its
 * backend at the Aura backend host (the environment value that the bridge stores), Keycloak at
 * the Aura realm, the Una backend clients; [signInUna] hands it the signed-in session.
 */
fun unaNetworkModule(): Module = module {
    includes(environmentProviderModule, tokensProviderModule, deviceInfoProviderModule, networkBackendModule)
    single<KeycloakConfigProvider> {
        object : KeycloakConfigProvider {
            private val realm = "keycloak/auth/realms/X5/protocol/openid-connect"
            override fun get() = KeycloakConfig(
                protocol = "https", hostname = "aura.example", port = null, authPath = "$realm/auth", tokenPath = "$realm/token",
                logoutPath = "$realm/logout", clientId = "aura_mobile", scope = "openid email", redirectUri = URI("https://portal.example"),
                authResponseType = "code", authCodeChallengeMethod = "S256", logoutPostRedirectURI = URI("https://portal.example"),
            )
        }
    }
    single(named("aura_client_name")) { "aura 5.0.0" }
    single(named("aura_device_id")) { "a1b2c3d4e5f60718" }
}

/** The Una side gets the backend at the Aura host and the Keycloak session that the sign-in made. */
suspend fun TestBackend.signInUna() {
    koin.get<EnvironmentProvider>().setBackendUrl("https://aura.example/")
    val (access, refresh) = standIn.keycloak.signIn()
    koin.get<TokensProvider>().setKeycloakTokens(KeycloakBearerTokens(access, refresh))
}
