/*
 * Groups the done, ongoing and ongoingBackground colors into one @Stable value for a progress
 * chart.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class HaloStatisticProgressChartColors(
    val done: Color,
    val ongoing: Color,
    val ongoingBackground: Color,
)
