/*
 * Converts the bridge environment type one-to-one into the network Environment: TEST stays TEST,
 * PREPROD becomes PRE_PROD, PRODUCTION becomes PROD.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.mapper

import ru.x5.mrm.network.environment.Environment
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidEnvironmentType

internal object MapMrmEnvironmentType {

    /**
     * The when has no else branch, so a new bridge constant fails compilation until it is mapped
     * here.
     */
    operator fun invoke(type: BridgeAndroidEnvironmentType): Environment = when (type) {
        BridgeAndroidEnvironmentType.TEST -> Environment.TEST
        BridgeAndroidEnvironmentType.PREPROD -> Environment.PRE_PROD
        BridgeAndroidEnvironmentType.PRODUCTION -> Environment.PROD
    }
}
