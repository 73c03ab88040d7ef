/*
 * Holds one slice: its start angle, sweep angle and color.
 */
package ru.x5.una.ui.components.chart

import androidx.compose.ui.graphics.Color

internal class Section(
    val startAngle: Float,
    val sweepAngle: Float,
    val color: Color
)
