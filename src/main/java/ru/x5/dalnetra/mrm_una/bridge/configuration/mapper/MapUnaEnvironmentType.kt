/*
 * Converts the bridge environment type into the providers' EnvironmentType with the same
 * one-to-one pairing as the network mapper.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.mapper

import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidEnvironmentType
import ru.x5.una.providers.environment.model.EnvironmentType

internal object MapUnaEnvironmentType {

    /**
     * As an operator invoke on an object, this is called like a function, for example
     * MapUnaEnvironmentType(PREPROD) returning PRE_PROD.
     */
    operator fun invoke(type: BridgeAndroidEnvironmentType): EnvironmentType = when (type) {
        BridgeAndroidEnvironmentType.TEST -> EnvironmentType.TEST
        BridgeAndroidEnvironmentType.PREPROD -> EnvironmentType.PRE_PROD
        BridgeAndroidEnvironmentType.PRODUCTION -> EnvironmentType.PROD
    }
}
