/*
 * Immutable record with a required Long docId; all other fields are nullable and default to null,
 * so only docId is needed to construct one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model

import kotlinx.datetime.LocalDate

@Deprecated("")
data class DataIncoming(
    val docId: Long,
    val docNumber: String? = null,
    val orderNumber: String? = null,
    val releaseDate: LocalDate? = null,
    val shelfLifeDate: LocalDate? = null,
    val availableQuantity: Float? = null
)
