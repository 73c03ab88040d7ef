/*
 * Models one position to write off as a kotlinx serializable request body.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The quantity property is encoded under the JSON key countedQuantity, and no field has a default.
 */
@Serializable
internal class WriteOffPositionRequest(
    val article: String,
    @SerialName("countedQuantity")
    val quantity: Float,
    val defect: String,
    val datamatrix: String,
    val shelfLifeDate: String
)
