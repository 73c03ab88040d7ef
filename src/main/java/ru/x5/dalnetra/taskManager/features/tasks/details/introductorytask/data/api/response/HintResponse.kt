/*
 * Deserializes a hint as a name paired with a url string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class HintResponse(
    val url: String,
    val name: String,
)
