/*
 * Holds optional production and expiration dates, the addedWithDM flag and counted quantity for a
 * scanned write-off position.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any subset of values can be set.
 */
@Serializable
data class WriteOffPositionScanDataStack(
    val productionDate: LocalDateTime? = null,
    val expirationDate: LocalDateTime? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null,
)
