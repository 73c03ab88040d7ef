/*
 * Holds one stored composable lambda that lays out floating action button samples inside a flow
 * column. It draws two rows, each spaced by the theme's m8 spacing, and each pairs the small and
 * the regular button with the plus icon and a no-op click handler. The second row passes the
 * primary and secondary color sets from the defaults object.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object `ComposableSingletons$LegacyFloatingActionButtonKt` {

    // Preview content: small and regular buttons, first with default colors, then with primary/secondary colors.
    val `lambda$-628227637`: @Composable (FlowColumnScope.() -> Unit) = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            // Leaving out colors lets the button's own default parameter decide its look, which
            // gives the first row as a baseline for the second.
            LegacyFloatingActionSmallButton(
                icon = HaloIcons.X24.plus,
                onClick = {},
                modifier = Modifier.align(Alignment.Bottom),
            )
            // Bottom alignment in both rows keeps the two buttons on a shared bottom edge,
            // whatever their heights.
            LegacyFloatingActionButton(
                icon = HaloIcons.X24.plus,
                onClick = {},
                modifier = Modifier.align(Alignment.Bottom),
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            LegacyFloatingActionSmallButton(
                icon = HaloIcons.X24.plus,
                onClick = {},
                modifier = Modifier.align(Alignment.Bottom),
                colors = LegacyFloatingActionButtonDefaults.legacyFloatingActionPrimaryButtonColors()
            )
            LegacyFloatingActionButton(
                icon = HaloIcons.X24.plus,
                onClick = {},
                modifier = Modifier.align(Alignment.Bottom),
                colors = LegacyFloatingActionButtonDefaults.legacyFloatingActionSecondaryButtonColors()
            )
        }
    }
}
