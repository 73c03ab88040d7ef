/*
 * Serializable request body that sends a list of PLU strings under the plu_list key; an empty list
 * encodes as an empty array.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LocalInventoryDeleteRequest(
    @SerialName("plu_list") val plues: List<String>,
)
