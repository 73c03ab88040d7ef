package ru.x5.dalnetra.mrm_una.bridge

import org.koin.dsl.module
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeKeycloakConfigProvider
import ru.x5.dalnetra.mrm_una.bridge.router.bridgeRouterModule
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider

// What the bridge gives the host app: the legacy screens' router and the Una/MRM Keycloak client.
val mrmUnaBridgeModule = module {
    single<KeycloakConfigProvider> { BridgeKeycloakConfigProvider(get()) }
    includes(bridgeRouterModule)
}
