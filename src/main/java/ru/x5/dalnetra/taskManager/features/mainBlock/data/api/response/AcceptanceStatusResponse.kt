/*
 * Serializable response body holding the acceptance status as a raw string.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class AcceptanceStatusResponse(
    val status: String
)
