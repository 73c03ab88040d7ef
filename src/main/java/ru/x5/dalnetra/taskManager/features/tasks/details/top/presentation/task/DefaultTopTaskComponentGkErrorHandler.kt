/*
 * Shows a LegacyHandledGkError through the component's showError using its throwable and message,
 * then hands the same throwable to runWithError.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

/**
 * runWithError runs only after showError returns, and the function yields showError's result.
 */
internal suspend fun DefaultTopTaskComponent.handleGkError(
    showConfig: ShowErrorConfig,
    runWithError: (Throwable) -> Unit,
    err: LegacyHandledGkError,
) = showError(showConfig, err.throwable, err.errorMessage).also { runWithError(err.throwable) }
