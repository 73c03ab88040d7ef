/*
 * Ranks how close a task is to its deadline, from Normal to Overdue.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

internal enum class DeadlineUrgency { Normal, Warning, Danger, Overdue }
