/*
 * Pairs an executor's full name with an id that may be absent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet

data class ExecutorSelectionCurrentExecutor(
    val id: Long?,
    val fullName: String
)
