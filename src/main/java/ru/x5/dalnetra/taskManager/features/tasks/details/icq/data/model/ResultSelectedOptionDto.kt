/*
 * Serializable selected option: id is required, while text defaults to an empty string when
 * absent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResultSelectedOptionDto(
    val id: String,
    val text: String = ""
)
