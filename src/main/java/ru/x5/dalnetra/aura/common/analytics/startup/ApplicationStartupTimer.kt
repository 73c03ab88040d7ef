/*
 * Measures app startup: markStart records a monotonic mark and a wall-clock time, then
 * markInitialDisplay and markFullDisplay each capture the time elapsed since that mark, once,
 * through lazies. When both display marks exist, complete publishes the metrics into a state flow
 * that awaitCompletion suspends on. markStart must come first, because a display mark without it
 * throws IllegalStateException.
 */
package ru.x5.dalnetra.aura.common.analytics.startup

import co.touchlab.kermit.Logger
import kotlin.time.Clock
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ru.x5.dalnetra.platform.core.utils.unsafeLazy

class ApplicationStartupTimer(
    private val clock: Clock, // Monotonic marks don't contain absolute time value
    private val timeSource: TimeSource
) {
    private val logger = Logger.withTag("StartupTimer")
    private val startPoint = unsafeLazy {
        timeSource.markNow().also { logger.d { "Marking starting point at $it" } }
    }
    private val startTime by unsafeLazy {
        clock.now()
    }
    /**
     * Each display lazy runs only once, so repeated mark calls keep the first elapsed value.
     */
    private val initialDisplayElapsedTime = unsafeLazy {
        checkStartingPoint()
        startPoint.value.elapsedNow().also { logger.d { "Marking initial display point. Elapsed time is $it" } }
    }
    private val fullDisplayElapsedTime = unsafeLazy {
        checkStartingPoint()
        startPoint.value.elapsedNow().also { logger.d { "Marking full display point. Elapsed time is $it" } }
    }
    private val completionFlow = MutableStateFlow<ApplicationStartupMetrics?>(null)

    private fun checkStartingPoint() {
        check(startPoint.isInitialized()) { "Точка отсчёта времени старта приложения не была инициализирована" }
    }

    /**
     * Runs after either display mark and publishes only once both are recorded, whichever order
     * they arrive in.
     */
    private fun complete() {
        if (initialDisplayElapsedTime.isInitialized() && fullDisplayElapsedTime.isInitialized()) {
            ApplicationStartupMetrics(
                initialDisplayElapsedTime.value,
                fullDisplayElapsedTime.value,
                startTime
            ).also { logger.d { "Timer complete, metrics are $it" }; completionFlow.value = it }
        }
    }

    suspend fun awaitCompletion(): ApplicationStartupMetrics {
        // Returns at once if metrics were already published, since the state flow keeps its latest
        // value.
        return completionFlow.filterNotNull().first()
    }

    fun markStart() {
        startPoint.value // Implicit call to initializing logic
        startTime // Implicit call to initializing logic
    }

    fun markInitialDisplay() {
        initialDisplayElapsedTime.value // Implicit call to initializing logic
        complete()
    }

    fun markFullDisplay() {
        fullDisplayElapsedTime.value // Implicit call to initializing logic
        complete()
        // Asks the registered Activity, if there is one, to report that it is fully drawn.
        reportFullyDrawn()
    }
}
