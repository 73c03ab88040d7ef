/*
 * Describes one write-off position for kotlinx serialization: the article, the counted quantity
 * and the defect.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The quantity property is written and read under the JSON key countedQuantity.
 */
@Serializable
class WriteOffPositionRequest (
    val article: String,
    @SerialName(value = "countedQuantity")
    val quantity: Float,
    val defect: String,

)
