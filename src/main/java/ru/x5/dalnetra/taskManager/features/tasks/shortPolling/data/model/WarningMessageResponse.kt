/*
 * Serializable warning message whose text, code and extra info, read from the key extra_info, may
 * each be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WarningMessageResponse(
    val text: String?,
    val code: String?,
    @SerialName("extra_info") val extraInfo: WarningExtraInfoResponse?
)
