/*
 * Request body that carries the plu of the bakery position to add.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddBakeryPositionRequest(
    @SerialName("plu") val plu: String,
)
