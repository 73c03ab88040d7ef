/*
 * Wraps a suspending block's value or thrown error in a Result, logging each throwable first.
 */
package ru.x5.dalnetra.platform.core.utils.coroutines

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

suspend inline fun <R> runCatchingCancellable(
    crossinline block: suspend () -> R,
): Result<R> = try {
    Result.success(block())
} catch (t: Throwable) {
    Logger.e("", t)
    if (t is CancellationException) {
        // Rethrows when this coroutine is cancelled; other cancellations become failures.
        currentCoroutineContext().ensureActive()
    }
    Result.failure(t)
}
