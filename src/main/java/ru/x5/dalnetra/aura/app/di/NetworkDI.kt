/*
 * Builds the network dependency graph for Koin. A single KeycloakConfig is assembled from the
 * current environment in AppConfig. The Keycloak client and auth definitions are registered next
 * to it, and the Aura, Expl and Gk network modules are merged in so that loading this one module
 * loads all of them.
 */
package ru.x5.dalnetra.aura.app.di

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.network.aura.networkAuraModule
import ru.x5.dalnetra.aura.common.network.expl.networkExplModule
import ru.x5.dalnetra.aura.common.network.gk.networkGkModule
import ru.x5.dalnetra.aura.common.network.keycloak.keycloakClient
import ru.x5.dalnetra.aura.common.network.keycloak.auth.keycloakAuth
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig

val networkModule = module {
    single<KeycloakConfig> {
        // Read once, when the singleton is first resolved, so a later environment change does not
        // reach this config.
        val environment = get<AppConfig>().environment.value

        // All three endpoint paths share the environment's realm, and response type "code" with
        // S256 selects the OAuth authorization-code flow with PKCE.
        KeycloakConfig(
            protocol = "https",
            hostname = environment.values.x5Key.host,
            port = null,
            authPath = "keycloak/auth/realms/${environment.values.x5Key.realm}/protocol/openid-connect/auth",
            tokenPath = "keycloak/auth/realms/${environment.values.x5Key.realm}/protocol/openid-connect/token",
            logoutPath = "keycloak/auth/realms/${environment.values.x5Key.realm}/protocol/openid-connect/logout",
            clientId = environment.values.x5Key.clientId,
            scope = "openid email",
            redirectUri = "https://auth-callback.example/",
            authResponseType = "code",
            authCodeChallengeMethod = "S256",
            logoutPostRedirectURI = "https://portal.example"
        )
    }
    keycloakClient()
    keycloakAuth()
    // Including the modules here means callers only need to load networkModule.
    includes(
        networkAuraModule,
        networkExplModule,
        networkGkModule,
    )
}
