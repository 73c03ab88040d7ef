/*
 * Builds HaloStatisticProgressChartColors with each of the three colors open to override. The
 * function is @Composable because its default values read HaloTheme colors, so it can only be
 * called during composition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloStatisticProgressChartDefaults {
    @Composable
    fun colors(
        done: Color = HaloTheme.colors.ext.color2, ongoing: Color = HaloTheme.colors.ext.color3High,
        ongoingBackground: Color = HaloTheme.colors.primaryContainer
    ): HaloStatisticProgressChartColors {
        return HaloStatisticProgressChartColors(
            done = done,
            ongoing = ongoing,
            ongoingBackground = ongoingBackground
        )
    }
}
