package io.github.evvenex

import kotlinx.coroutines.runBlocking

/**
 * Stores an uncaught exception as fatal before the process dies, then hands it to the handler that
 * was the default before Axer's.
 */
internal class AxerUncaughtExceptionHandler(
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler(),
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching { runBlocking { Axer.recordFatal(throwable) } }
        previous?.uncaughtException(thread, throwable)
    }
}
