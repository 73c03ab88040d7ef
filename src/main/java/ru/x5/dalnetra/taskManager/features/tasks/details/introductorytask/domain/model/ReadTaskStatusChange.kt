/*
 * Holds a task's id, number and status as returned by startTask and completeTask. completedAt may
 * be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model

import kotlinx.datetime.LocalDateTime

data class ReadTaskStatusChange(
    val id: String,
    val number: String,
    val status: String,
    val completedAt: LocalDateTime?
)
