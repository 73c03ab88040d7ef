/*
 * A serializable set of marking details for a position, with every field nullable and defaulting
 * to null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

import kotlinx.serialization.Serializable

/**
 * Dates are kept as plain strings, so no date format is checked here.
 */
@Serializable
class WriteOffDocumentPositionMarkingStack(
    val productionDate: String? = null,
    val expirationDate: String? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null,
)
