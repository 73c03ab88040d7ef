/*
 * Holds a state code together with its label, both plain strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model

data class IctTaskState(
    val code: String,
    val label: String
)
