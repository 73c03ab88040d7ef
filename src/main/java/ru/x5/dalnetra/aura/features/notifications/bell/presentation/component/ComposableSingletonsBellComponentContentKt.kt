/*
 * Holds one composable lambda that draws four BellComponentContent instances on the theme
 * background, spaced by the m4 spacing and start-aligned, each with a callback that does nothing.
 */
package ru.x5.dalnetra.aura.features.notifications.bell.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The lint suppression is needed because the object and lambda names, written in backticks, do not
 * follow the function naming rule.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$BellComponentContentKt` {
    // Bell components stacked in a column, one per sample counter value.
    internal val `lambda$855227227`: @Composable () -> Unit =
        {
            Column(
                modifier = Modifier.background(HaloTheme.colors.background),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.Start,
            ) {
                // The values 0, 3, 42 and 100 give a zero count and one-, two- and three-digit
                // counts, shown side by side.
                BellComponentContent(BellComponent.State(0), {})
                BellComponentContent(BellComponent.State(3), {})
                BellComponentContent(BellComponent.State(42), {})
                BellComponentContent(BellComponent.State(100), {})
            }
        }
}
