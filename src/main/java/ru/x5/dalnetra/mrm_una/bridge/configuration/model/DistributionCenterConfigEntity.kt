/*
 * Holds a scan key together with store data and a profile wrapper.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model

data class DistributionCenterConfigEntity(
    val scanKey: String,
    val store: SupermarketEntityData,
    val profileWrapper: ProfileWrapper,
)
