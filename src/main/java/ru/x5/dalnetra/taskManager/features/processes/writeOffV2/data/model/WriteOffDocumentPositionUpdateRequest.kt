/*
 * Serializable update payload with the create request's fields except article; datamatrix and
 * shelfLifeDate default to null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffDocumentPositionUpdateRequest(
    val countedQuantity: Float?,
    val defect: String?,
    val datamatrix: String? = null,
    val shelfLifeDate: String? = null,
)
