/*
 * States of a task lookup: Loaded and CheckingStatus carry the task, Error carries an optional
 * cause, and Idle and Searching carry nothing.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

sealed interface DigitalCoreTaskState {
    data object Idle : DigitalCoreTaskState
    data object Searching : DigitalCoreTaskState
    data class Loaded(val task: DigitalCoreTask) : DigitalCoreTaskState
    data class CheckingStatus(val task: DigitalCoreTask) : DigitalCoreTaskState
    data class Error(val cause: Throwable?) : DigitalCoreTaskState
}
