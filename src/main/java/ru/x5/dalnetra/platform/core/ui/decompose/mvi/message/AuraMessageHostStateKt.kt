/*
 * Turns a duration preset into the timeout used on screen, letting the accessibility service
 * lengthen it.
 */
@file:JvmName("AuraMessageHostStateKt")

package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

import androidx.compose.ui.platform.AccessibilityManager

private const val MESSAGE_DURATION_SHORT = 4000L
private const val MESSAGE_DURATION_LONG = 10000L

internal fun AuraMessageDuration.toMillis(
    hasAction: Boolean,
    accessibilityManager: AccessibilityManager?,
): Long {
    val original = durationMillis

    // Icons and text are always reported as present, and controls only when the message has an
    // action. Without an accessibility manager the preset value is used as is, for example 4000
    // for Short.
    return accessibilityManager?.calculateRecommendedTimeoutMillis(
        originalTimeoutMillis = original,
        containsIcons = true,
        containsText = true,
        containsControls = hasAction,
    ) ?: original
}
