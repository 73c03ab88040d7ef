/*
 * Lists the three outcomes of retrying a digital core task check as singleton objects, so callers
 * can match them exhaustively.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase

sealed interface RetryDigitalCoreTaskResult {
    data object Continue : RetryDigitalCoreTaskResult

    data object TemporaryStoreWindDown : RetryDigitalCoreTaskResult

    data object KeepCurrentTask : RetryDigitalCoreTaskResult
}
