/*
 * Runs a suspend action again and again in the given scope, with at most one polling job held at a
 * time. startEvery launches that job and stop cancels it, after which startEvery can launch a
 * fresh one.
 */
package ru.x5.aura.support.features.aichat.presentation.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PollingRunner(
    private val scope: CoroutineScope,
) {
    private var job: Job? = null

    fun startEvery(
        intervalMillis: Long,
        initialDelayMillis: Long = intervalMillis,
        action: suspend () -> Unit
    ) {
        // Если уже работает — ничего не делаем
        if (job?.isActive == true) return

        // A call while a job is active keeps the old interval and action. The wait follows each
        // action, so a 1000 ms action with interval 5000 starts every 6000 ms.
        job = scope.launch {
            delay(initialDelayMillis)
            // The loop ends through cancellation of delay()
            while (NonCancellable.isActive) {
                action()
                delay(intervalMillis)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
