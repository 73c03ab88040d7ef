/*
 * Serializable request holding a counted quantity, a defect, and optional datamatrix and
 * shelf-life date strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

/**
 * countedQuantity has no default value, so callers must pass it, even when it is null.
 */
@Serializable
class WriteOffDocumentPositionUpdateRequest(
    val countedQuantity: Float?,
    val defect: String,
    val datamatrix: String?=null,
    val shelfLifeDate: String?=null
)
