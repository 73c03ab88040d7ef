/*
 * Holds one indicator segment: its mood state, the value it starts at, and its color.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.components

import androidx.compose.ui.graphics.Color

class HappinessIndexSegment(
    val state: HappinessIndexIndicatorState,
    val startValue: Float,
    val color: Color
)
