/*
 * Runs a suspend block inside the component's withLoading wrapper and turns any failure into a log
 * entry, a shown error and then the caller's onError callback, while letting cancellation of the
 * current coroutine pass through.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError

/**
 * Выполнить block в состоянии загрузки. При исключении логируем его, показываем ошибку и вызываем onError.
 */
internal suspend fun DefaultCreateSealComponent.runWithErrorLoading(
    showConfig: ShowErrorConfig,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
) {
    try {
        // The component itself becomes the block's CoroutineScope receiver.
        withLoading { block(this@runWithErrorLoading) }
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        // Отмену корутины не глотаем
        if (throwable is CancellationException) {
            // Rethrows only when this coroutine's own job is cancelled; otherwise the exception
            // goes on to be shown like any other failure.
            coroutineContext.ensureActive()
        }
        showError(showConfig, throwable)
        onError(throwable)
    }
}
