/*
 * Closed set of five screen states; only Loaded and CheckingStatus carry a task, so a `when` over
 * it must handle the task-free Idle, Searching and Error cases as well.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

sealed interface UiDigitalCoreTaskState {

    data object Idle : UiDigitalCoreTaskState

    data object Searching : UiDigitalCoreTaskState

    data class Loaded(val task: UiDigitalCoreTask) : UiDigitalCoreTaskState

    data object Error : UiDigitalCoreTaskState

    data class CheckingStatus(val task: UiDigitalCoreTask) : UiDigitalCoreTaskState
}
