/*
 * Deserializable reply that carries two required strings, state and message.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class SendPhotosResponse(
    val state: String,
    val message: String
)
