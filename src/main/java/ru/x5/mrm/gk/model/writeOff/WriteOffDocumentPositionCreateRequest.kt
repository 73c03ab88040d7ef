/*
 * Serializable fields for a new write-off position: article and defect are required, while
 * quantity, datamatrix and shelf-life date may be null.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffDocumentPositionCreateRequest(
    val article: String,
    val countedQuantity: Float?,
    val defect: String,
    val datamatrix: String? = null,
    val shelfLifeDate: String? = null
)
