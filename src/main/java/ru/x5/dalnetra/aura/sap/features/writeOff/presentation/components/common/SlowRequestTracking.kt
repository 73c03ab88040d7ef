/*
 * Calls onSlowRequest if a suspend block is still running ten seconds after it starts. The block's
 * result or exception passes through unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

const val SLOW_REQUEST_THRESHOLD_MS = 10000L

suspend fun <T> CoroutineScope.withSlowRequestTracking(
    onSlowRequest: () -> Unit,
    block: suspend () -> T,
): T {
    val slowRequestJob = launch {
        delay(SLOW_REQUEST_THRESHOLD_MS.milliseconds)
        onSlowRequest()
    }

    try {
        return block()
    } finally {
        // This runs whether the block returns or throws, so the callback cannot start after the
        // block has finished.
        slowRequestJob.cancel()
    }
}
