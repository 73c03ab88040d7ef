package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model

/**
 * A theme of a briefing: its id and the name that the screens show.
 */
data class Theme(
    val id: String,
    val name: String,
)
