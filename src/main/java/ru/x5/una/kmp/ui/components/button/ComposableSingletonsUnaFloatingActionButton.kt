/*
 * Holds a single composable lambda that shows the floating action buttons side by side. It builds
 * a column on the theme's base background with two rows. Each row places the small variant next to
 * the regular variant, both showing the 24-size plus icon. The first row uses default colors and
 * the second passes the secondary color set.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Plus
import ru.x5.una.kmp.ui.theme.UnaTheme

internal object ComposableSingletonsUnaFloatingActionButton {
    @JvmField
    val floatingActionButtonsPreview: @Composable () -> Unit = @Composable {
        // wrapContentWidth sizes the column to its widest row. Padding is applied after the
        // background, so the padded area is also filled with backgroundLevel0.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .background(UnaTheme.colors.backgroundLevel0)
                .padding(
                    horizontal = UnaTheme.dimens.side,
                    vertical = UnaTheme.dimens.dp16,
                ),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
                verticalAlignment = Alignment.Top,
            ) {
                // Modifier.align(Bottom) overrides the row's Top alignment for this child, so the
                // small and regular buttons share a bottom edge despite their different heights.
                // The remembered empty onClick keeps the same lambda instance across
                // recompositions.
                UnaFloatingActionSmallButton(
                    icon = UnaIcons.x24.Plus,
                    onClick = remember { {} },
                    modifier = Modifier.align(Alignment.Bottom),
                )
                UnaFloatingActionButton(
                    icon = UnaIcons.x24.Plus,
                    onClick = remember { {} },
                    modifier = Modifier.align(Alignment.Bottom),
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
                verticalAlignment = Alignment.Top,
            ) {
                UnaFloatingActionSmallButton(
                    icon = UnaIcons.x24.Plus,
                    onClick = remember { {} },
                    modifier = Modifier.align(Alignment.Bottom),
                    colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors(),
                )
                UnaFloatingActionButton(
                    icon = UnaIcons.x24.Plus,
                    onClick = remember { {} },
                    modifier = Modifier.align(Alignment.Bottom),
                    colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors(),
                )
            }
        }
    }
}
