/*
 * Serializable patch request body carrying a status that defaults to COUNTED.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GkLocalInventoryPatchRequest(
    val status: String = "COUNTED",
)
