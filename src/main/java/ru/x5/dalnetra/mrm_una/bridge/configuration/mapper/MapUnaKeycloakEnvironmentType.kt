/*
 * Picks the Keycloak environment for a bridge environment type, collapsing three values into two.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.mapper

import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidEnvironmentType
import ru.x5.una.providers.environment.model.KeycloakEnvironmentType

internal object MapUnaKeycloakEnvironmentType {

    operator fun invoke(bridgeType: BridgeAndroidEnvironmentType): KeycloakEnvironmentType = when (bridgeType) {
        // TEST and PREPROD both yield STAGE, so only PRODUCTION reaches PROD; a new bridge
        // constant must be added here before this compiles.
        BridgeAndroidEnvironmentType.TEST,
        BridgeAndroidEnvironmentType.PREPROD -> KeycloakEnvironmentType.STAGE
        BridgeAndroidEnvironmentType.PRODUCTION -> KeycloakEnvironmentType.PROD
    }
}
