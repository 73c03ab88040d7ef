/*
 * Registers the Keycloak token refresh coordinator and bearer auth provider as Koin singletons.
 */
package ru.x5.dalnetra.aura.common.network.keycloak.auth

import org.koin.core.module.Module
import ru.x5.dalnetra.aura.common.network.keycloak.auth.provider.buildKeycloakAuthProvider
import ru.x5.dalnetra.aura.common.network.keycloak.auth.provider.buildKeycloakRefreshCoordinator
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakBearerAuthProvider
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakRefreshCoordinator

internal fun Module.keycloakAuth() {
    // As singletons, every consumer within this container shares one coordinator and one provider
    // instance.
    single<KeycloakRefreshCoordinator> { buildKeycloakRefreshCoordinator() }
    single<KeycloakBearerAuthProvider> { buildKeycloakAuthProvider() }
}
