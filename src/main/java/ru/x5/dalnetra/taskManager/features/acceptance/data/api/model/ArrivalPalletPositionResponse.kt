/*
 * Describes one pallet position decoded from JSON, with the article key read into plu.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The target quantity accepts a JSON null, while the other fields are required strings.
 */
@Serializable
internal class ArrivalPalletPositionResponse(
    val id: String,
    @SerialName("article") val plu: String,
    val itemName: String,
    val unitOfMeasureCode: String,
    val targetQuantity: Float?,
)
