/*
 * Serializable response body with state and message strings from a photo-sending call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class SendPhotosResponse(
    val state: String,
    val message: String
)
