/*
 * Pairs a background color with a text color for one badge.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.ui.graphics.Color

data class DefaultBadgeColors(
    val background: Color,
    val text: Color
)
