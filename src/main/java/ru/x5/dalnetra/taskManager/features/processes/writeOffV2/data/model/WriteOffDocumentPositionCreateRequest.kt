/*
 * Serializable payload for creating a document position identified by article; countedQuantity and
 * defect are nullable but must be passed, while datamatrix and shelfLifeDate default to null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffDocumentPositionCreateRequest(
    val article: String,
    val countedQuantity: Float?,
    val defect: String?,
    val datamatrix: String? = null,
    val shelfLifeDate: String? = null,
)
