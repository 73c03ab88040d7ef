/*
 * Carries one counted write-off position as a serializable payload with every field required.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The quantity property is encoded under the key countedQuantity.
 */
@Serializable
class WriteOffPositionRequest(
    val article: String,
    @SerialName("countedQuantity") val quantity: Float,
    val defect: String,
    val datamatrix: String,
    val shelfLifeDate: String
)
