package com.solteza.observability.core.performance

/**
 * Tracks the user-visible lifecycle of a screen.
 */
class ScreenPerformanceTracker(
    private val performanceTracker: PerformanceTracker,
    private val cancellationRegistry: ScreenSpanCancellationRegistry?
) {
    /**
     * Uses the default [ScreenSpanCancellationRegistry].
     */
    constructor(performanceTracker: PerformanceTracker) : this(
        performanceTracker = performanceTracker,
        cancellationRegistry = ScreenSpanCancellationRegistry.default,
    )

    /**
     * Starts the screen span. It's a root span
     * @param screenName The name to give to the screen.
     * @param timeInMillis The timestamp to consider as the screen start.
     * @param screenWarm Whether the screen has already performed relevant initialization
     *  prior to its span being started.
     */
    fun startSpan(
        screenName: ScreenName,
        timeInMillis: Long? = null,
        screenWarm: ScreenWarm
    ): PerformanceSpan {
        // The span carries the screen name and ScreenWarm's value ("cold" or "warm") as
        // attributes; a null timeInMillis is passed to performanceTracker unchanged.
        val span = performanceTracker.startSpan(
            name = SpanName.SCREEN_OPEN,
            timeInMillis = timeInMillis,
            attributes = mapOf(
                SpanAttribute.Screen.Name to screenName.value,
                SpanAttribute.Screen.Warm to screenWarm.value,
            ),
        )
        // With no registry the plain span is returned, so it is never cancelled when the app is
        // hidden.
        return cancellationRegistry?.track(span) ?: span
    }
}
