/*
 * Serializable request body carrying one acceptance status string.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class AcceptanceStatusRequest(
    val status: String
)
