/*
 * Groups six Compose colors for one widget into a single immutable value, with equality and copy
 * supplied by the data class.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.ui.graphics.Color

data class WidgetColors(
    val main: Color,
    val gradient: Color,
    val detailsButton: Color,
    val highest: Color,
    val lowest: Color,
    val trend: Color,
)
