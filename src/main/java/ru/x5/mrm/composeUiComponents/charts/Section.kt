/*
 * Holds a computed chart arc: its start angle, sweep angle and color.
 */
package ru.x5.mrm.composeUiComponents.charts

import androidx.compose.ui.graphics.Color

internal class Section(
    val startAngle: Float,
    val sweepAngle: Float,
    val color: Color
)
