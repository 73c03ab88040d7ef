/*
 * Lists the three outcomes of finishing a digital core task as singleton objects, so callers can
 * match them exhaustively.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase

sealed interface FinishDigitalCoreTaskResult {
    data object TaskAlreadyCompleted : FinishDigitalCoreTaskResult

    data object TemporaryStoreWindDown : FinishDigitalCoreTaskResult

    data object Continue : FinishDigitalCoreTaskResult
}
