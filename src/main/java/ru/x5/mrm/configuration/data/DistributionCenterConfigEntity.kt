/*
 * Holds a distribution center's scan key, store data and profile wrapper together.
 */
package ru.x5.mrm.configuration.data

data class DistributionCenterConfigEntity(
    val scanKey: String,
    val store: SupermarketEntityData,
    val profileWrapper: ProfileWrapper,
)
