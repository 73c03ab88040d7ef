/*
 * Decodes a hint from JSON as a required url and name pair.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class HintResponse(
    val url: String,
    val name: String,
)
