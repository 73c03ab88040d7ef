/*
 * Immutable record of two required Boolean flags, neither with a default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model

@Deprecated("")
data class DataItemExtended(
    val isEGAIS: Boolean,
    val isHonestSign: Boolean
)
