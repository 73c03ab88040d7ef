/*
 * Serializable wire shape of a theme, carrying its id and name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ThemeResponse(
    val id: String,
    val name: String,
)
