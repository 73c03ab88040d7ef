/*
 * Turns a task's timing settings and the current time into one resolution: hidden, invalid, a
 * static duration, an active countdown or an overdue timer. The settings entry point checks the
 * timer flag first. The input entry point then picks the fixed or non-fixed path, and both paths
 * end in resolveTimer with an origin and an end instant. The collapse and completion-feedback
 * helpers each run the same resolution again. Millisecond arithmetic goes through checked helpers
 * that return null on Long overflow, and the resolvers turn that null into Invalid.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.common

fun resolveDigitalCoreTaskTiming(
    input: DigitalCoreTaskTimingInput,
    nowEpochMs: Long,
): DigitalCoreTaskTimingResolution {
    // Fixed tasks run from their stored start to a stored deadline; non-fixed tasks run for a set
    // duration counted from when they entered progress.
    return if (input.isDeadlineFixed) {
        resolveFixedDeadline(input, nowEpochMs)
    } else {
        resolveNonFixedDeadline(input, nowEpochMs)
    }
}

fun resolveDigitalCoreTaskTiming(
    settings: DigitalCoreTaskTimingSettings,
    nowEpochMs: Long,
): DigitalCoreTaskTimingResolution {
    return if (settings.isTimerRequired) {
        resolveDigitalCoreTaskTiming(settings.timingInput, nowEpochMs)
    } else {
        DigitalCoreTaskTimingResolution.Hidden
    }
}

/**
 * True only for ActiveTimer and OverdueTimer, so the timer flag being off, bad data or a task not
 * yet in progress all give false.
 */
fun DigitalCoreTaskTimingSettings.hasCollapsibleTimer(nowEpochMs: Long): Boolean =
    when (resolveDigitalCoreTaskTiming(this, nowEpochMs)) {
        is DigitalCoreTaskTimingResolution.ActiveTimer,
        is DigitalCoreTaskTimingResolution.OverdueTimer,
        -> true
        is DigitalCoreTaskTimingResolution.Hidden,
        is DigitalCoreTaskTimingResolution.Invalid,
        is DigitalCoreTaskTimingResolution.StaticDuration,
        -> false
    }

fun resolveDigitalCoreTaskCompletionFeedback(
    settings: DigitalCoreTaskTimingSettings,
    nowEpochMs: Long,
): Long? {
    if (!settings.isCompletionFeedbackRequired) {
        return null
    }

    // An active timer reports the milliseconds left, e.g. end 10_000 and now 4_000 give 6_000.
    // Overdue and not-yet-started tasks report 0, and hidden or invalid timing gives null, the
    // same as when feedback is off.
    return when (val timing = resolveDigitalCoreTaskTiming(settings, nowEpochMs)) {
        is DigitalCoreTaskTimingResolution.ActiveTimer -> timing.remainingEpochMs
        is DigitalCoreTaskTimingResolution.OverdueTimer -> NO_REMAINING_DURATION_MS
        is DigitalCoreTaskTimingResolution.StaticDuration -> NO_REMAINING_DURATION_MS
        is DigitalCoreTaskTimingResolution.Hidden,
        is DigitalCoreTaskTimingResolution.Invalid,
        -> null
    }
}

private fun resolveFixedDeadline(
    input: DigitalCoreTaskTimingInput,
    nowEpochMs: Long,
): DigitalCoreTaskTimingResolution {
    val startAtEpochMs = input.startAtEpochMs
        ?: return DigitalCoreTaskTimingResolution.Invalid("Missing fixed task start")
    val deadlineEpochMs = input.deadlineEpochMs
        ?: return DigitalCoreTaskTimingResolution.Invalid("Missing fixed task deadline")
    return resolveTimer(
        originEpochMs = startAtEpochMs,
        endEpochMs = deadlineEpochMs,
        nowEpochMs = nowEpochMs,
    )
}

private fun resolveNonFixedDeadline(
    input: DigitalCoreTaskTimingInput,
    nowEpochMs: Long,
): DigitalCoreTaskTimingResolution {
    val durationSeconds = input.timeNeedForTaskInSeconds
        ?: return DigitalCoreTaskTimingResolution.Invalid("Missing non-fixed task duration")
    // A zero or negative duration is rejected before the progress check, so it is Invalid even for
    // a task not yet in progress.
    if (durationSeconds <= 0L) {
        return DigitalCoreTaskTimingResolution.Invalid("Non-fixed task duration must be positive")
    }

    // Without a progress start there is no origin, so only the configured duration in seconds is
    // returned.
    val progressEpochMs = input.stateChangedToProgressEpochMs
        ?: return DigitalCoreTaskTimingResolution.StaticDuration(durationSeconds)

    // Seconds become milliseconds, e.g. 90 becomes 90_000, which is then added to the progress
    // start to give the end instant.
    val durationEpochMs = durationSeconds.toEpochMillisecondsOrNull()
        ?: return DigitalCoreTaskTimingResolution.Invalid("Non-fixed task duration overflows milliseconds")
    val endEpochMs = progressEpochMs.addOrNull(durationEpochMs)
        ?: return DigitalCoreTaskTimingResolution.Invalid("Non-fixed task end overflows")
    return resolveTimer(
        originEpochMs = progressEpochMs,
        endEpochMs = endEpochMs,
        nowEpochMs = nowEpochMs,
    )
}

private fun resolveTimer(
    originEpochMs: Long,
    endEpochMs: Long,
    nowEpochMs: Long,
): DigitalCoreTaskTimingResolution {
    return when {
        // Remaining time is end minus now, so it is always positive on this branch.
        nowEpochMs < endEpochMs ->
            DigitalCoreTaskTimingResolution.ActiveTimer(
                originEpochMs,
                endEpochMs,
                endEpochMs.subtractOrNull(nowEpochMs)
                    ?: return DigitalCoreTaskTimingResolution.Invalid("Remaining duration overflows"),
            )
        // Reaching the end exactly counts as overdue by zero, so an active timer never has zero
        // remaining.
        nowEpochMs == endEpochMs ->
            DigitalCoreTaskTimingResolution.OverdueTimer(
                originEpochMs,
                endEpochMs,
                NO_OVERDUE_DURATION_MS,
            )
        else ->
            DigitalCoreTaskTimingResolution.OverdueTimer(
                originEpochMs,
                endEpochMs,
                nowEpochMs.subtractOrNull(endEpochMs)
                    ?: return DigitalCoreTaskTimingResolution.Invalid("Overdue duration overflows"),
            )
    }
}

private const val MILLIS_PER_SECOND: Long = 1_000L
private const val NO_OVERDUE_DURATION_MS: Long = 0L
private const val NO_REMAINING_DURATION_MS: Long = 0L

// Returns null when the conversion to milliseconds would overflow.
private fun Long.toEpochMillisecondsOrNull(): Long? =
    if (this > Long.MAX_VALUE / MILLIS_PER_SECOND) {
        null
    } else {
        times(MILLIS_PER_SECOND)
    }

private fun Long.addOrNull(other: Long): Long? = when {
    // Overflow is checked before adding: a positive other can pass MAX_VALUE and a negative one
    // can pass MIN_VALUE, e.g. Long.MAX_VALUE.addOrNull(1) is null.
    other > 0L && this > Long.MAX_VALUE - other -> null
    other < 0L && this < Long.MIN_VALUE - other -> null
    else -> this + other
}

private fun Long.subtractOrNull(other: Long): Long? = when {
    // Subtracting a positive value can underflow and subtracting a negative one can overflow; each
    // bound is tested without computing the result first.
    other > 0L && this < Long.MIN_VALUE + other -> null
    other < 0L && this > Long.MAX_VALUE + other -> null
    else -> this - other
}
