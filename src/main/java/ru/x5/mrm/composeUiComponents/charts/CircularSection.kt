/*
 * Holds one slice of a circular chart: an integer weight and its color.
 */
package ru.x5.mrm.composeUiComponents.charts

import androidx.compose.ui.graphics.Color

data class CircularSection(
    val weight: Int,
    val color: Color
)
