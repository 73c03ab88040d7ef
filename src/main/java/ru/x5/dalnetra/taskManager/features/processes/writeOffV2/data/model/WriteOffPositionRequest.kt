/*
 * Serializable request body for one written-off position; every field is required and none may be
 * null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WriteOffPositionRequest(
    val article: String,
    @SerialName("countedQuantity")
    val quantity: Float,
    val defect: String,
    val datamatrix: String,
    val shelfLifeDate: String,
)
