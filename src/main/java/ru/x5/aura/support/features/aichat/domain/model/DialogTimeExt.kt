/*
 * Time checks on dialogs against the system clock: whether a dialog is active and unexpired, and
 * whether more than ten minutes have passed since an instant.
 */
package ru.x5.aura.support.features.aichat.domain.model

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

internal fun Dialog.isActiveNow(): Boolean {
    val now = Clock.System.now()
    // A null expiry means the dialog never expires; an expiry exactly equal to now counts as
    // expired.
    return isActive && (expiredAt == null || expiredAt > now)
}

/**
 * Returns a Duration rather than a minute count; a null instant gives zero, and a future instant
 * gives a negative duration.
 */
internal fun Instant?.timeSinceMinutes(): Duration {
    if (this == null) {
        return Duration.ZERO
    }
    val now = Clock.System.now()
    return (now - this)
}

internal fun hasLongTimePassedSince(lastOpenedDialogTime: Instant?): Boolean {
    val minutesPassed = lastOpenedDialogTime.timeSinceMinutes()
    // Strictly greater, so exactly ten minutes, or a null time giving zero, returns false.
    return minutesPassed > 10.toDuration(DurationUnit.MINUTES)
}
