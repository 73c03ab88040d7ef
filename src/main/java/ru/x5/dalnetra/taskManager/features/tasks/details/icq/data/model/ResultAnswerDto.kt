/*
 * Carries one answer decoded with kotlinx.serialization: free text, chosen options and photo
 * links.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes as null instead of failing.
 */
@Serializable
data class ResultAnswerDto(
    @SerialName("value")
    val customValue: String? = null,
    val selectedOptions: List<ResultSelectedOptionDto>? = null,
    val photoUrls: List<String>? = null
)
