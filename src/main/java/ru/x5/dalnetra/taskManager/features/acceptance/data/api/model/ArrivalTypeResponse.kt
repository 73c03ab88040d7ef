/*
 * Deserializable holder for an arrival type, carrying only its string code.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class ArrivalTypeResponse(
    val code: String,
)
