/*
 * Writes a new unit quantity for the component's task and product to the local database,
 * optionally after a delay.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.time.Duration

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal suspend fun DefaultProductRecountComponent.onlySaveToDbUnits(
    debounce: Duration?,
    newCount: Double,
    onComplete: () -> Unit
) {
    // A null debounce writes at once.
    debounce?.let { delay(it) }
    val updateDbResult = runCatching {
        updateProductLocalQuantityUseCase.invoke(taskId, productId, quantity = newCount)
    }.onFailure { e ->
        Logger.e("", e)
        // runCatching also catches cancellation; ensureActive rethrows it when this coroutine was
        // cancelled, so cancellation never reaches handleErrors.
        if (e is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
    }
    // onComplete runs only after a successful write, and failures go to handleErrors instead.
    if (updateDbResult.isSuccess) {
        onComplete.invoke()
    }
    updateDbResult.onFailure { handleErrors(it) }
}
