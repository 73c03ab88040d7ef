package ru.x5.dalnetra.aura.app.components.main

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Failures never reach the caller except when this coroutine itself is cancelled.
 */
internal suspend fun DefaultMainComponent.refreshStoreEmployees() {
    try {
        refreshStoreEmployeesUseCase()
    } catch (t: Throwable) {
        Logger.e("", t)
        // A cancellation is rethrown only if this coroutine itself is no longer active
        if (t is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        // Any other failure, including a cancellation raised inside the use case, is logged and
        // swallowed.
        logger.e(t) { "Store employees refresh failed" }
    }
}
