/*
 * Serializable body with a single integer quantity, sent under the snake_case key fact_qty.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateBakeryPositionFactRequest(
    @SerialName("fact_qty")
    val factQty: Int
)
