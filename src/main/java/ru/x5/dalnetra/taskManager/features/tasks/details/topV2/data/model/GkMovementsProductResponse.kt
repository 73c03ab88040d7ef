/*
 * Serializable response model whose JSON key itemId is read into the plu property.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GkMovementsProductResponse(
    @SerialName("itemId")
    val plu: String
)
