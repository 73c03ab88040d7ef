/*
 * Holds one task-list item decoded with kotlinx.serialization, keeping dates and status as raw
 * strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the JSON, but a missing id, number, title or status
 * makes decoding fail.
 */
@Serializable
data class ReadTaskListItemResponse(
    val id: String,
    val number: String,
    val title: String,
    val coverUrl: String? = null,
    val status: String,
    val isImportant: Boolean = false,
    val deadlineDt: String? = null,
    val publishedDt: String? = null,
    val themes: List<ThemeResponse>? = null,
    val completedAt: String? = null,
)
