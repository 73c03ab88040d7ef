/*
 * Serializable warning detail carrying a list of document strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WarningExtraInfoResponse(
    val docs: List<String>
)
