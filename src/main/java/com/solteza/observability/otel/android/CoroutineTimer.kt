/*
 * Runs delayed actions as coroutines on one scope.
 */
package com.solteza.observability.otel.android

import com.solteza.observability.core.appstart.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CoroutineTimer(
    private val scope: CoroutineScope,
) : Timer {
    /**
     * The SupervisorJob keeps one failing action from cancelling the scope and the other pending
     * actions.
     */
    constructor() : this(CoroutineScope(SupervisorJob() + Dispatchers.IO))

    override fun wait(durationMillis: Long, action: () -> Unit) {
        scope.launch {
            delay(durationMillis)
            action()
        }
    }

    /**
     * After cancellation, pending actions never run and later wait calls start nothing.
     */
    fun close() {
        scope.cancel()
    }
}
