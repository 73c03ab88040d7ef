/*
 * Maps the time left, as a share of the span from start to deadline, to an urgency level.
 */
@file:JvmName("DeadlineUrgencyKt")

package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

internal fun deadlineUrgency(
    startAtEpochMs: Long,
    deadlineEpochMs: Long,
    nowEpochMs: Long,
): DeadlineUrgency {
    val remaining = deadlineEpochMs - nowEpochMs
    if (remaining <= 0) return DeadlineUrgency.Overdue
    // Held at 1 ms or more, so an empty or inverted span never divides by zero or flips the sign.
    val total = (deadlineEpochMs - startAtEpochMs).coerceAtLeast(1L)
    val pct = remaining.toDouble() / total
    // For example, with start 0, deadline 1000 and now 950, the share is 50/1000 = 0.05, which
    // gives Danger.
    return when {
        pct >= 0.5 -> DeadlineUrgency.Normal
        pct >= 0.1 -> DeadlineUrgency.Warning
        else -> DeadlineUrgency.Danger
    }
}
