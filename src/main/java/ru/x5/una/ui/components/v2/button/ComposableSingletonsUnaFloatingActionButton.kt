/*
 * Builds a preview-style lambda that stacks two rows of floating action buttons inside a themed
 * column, with each row pairing the small and the regular button using the same plus icon. The
 * first row relies on the buttons' default colors, and the second passes the secondary colors from
 * the defaults object. Every click handler is empty, so the layout only shows the buttons' look.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Sample layout: regular and secondary floating action buttons, small and default size
@Suppress("unused")
internal val floatingActionButtonsSample: @Composable () -> Unit = @Composable {
    // The background comes before the padding in the modifier chain, so the level-0 color also
    // fills the padded margin around the rows.
    Column(
        modifier = Modifier.wrapContentWidth().background(color = UnaThemeV2.colors.backgroundLevel0).padding(horizontal = UnaThemeV2.dimens.side, vertical = UnaThemeV2.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
        horizontalAlignment = Alignment.Start,
    ) {
        // Top is only the row's fallback. Each button overrides it with align(Bottom), so the
        // shorter small button sits on the same bottom edge as the regular one.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
            verticalAlignment = Alignment.Top,
        ) {
            UnaFloatingActionSmallButton(
                icon = UnaIcons.x24.Plus,
                onClick = {
                },
                modifier = Modifier.align(alignment = Alignment.Bottom),
            )
            UnaFloatingActionButton(
                icon = UnaIcons.x24.Plus,
                onClick = {
                },
                modifier = Modifier.align(alignment = Alignment.Bottom),
            )
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
            verticalAlignment = Alignment.Top,
        ) {
            // This row matches the one above except for the secondary colors, so the two rows
            // differ only in color.
            UnaFloatingActionSmallButton(
                icon = UnaIcons.x24.Plus,
                onClick = {
                },
                modifier = Modifier.align(alignment = Alignment.Bottom),
                colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors(),
            )
            UnaFloatingActionButton(
                icon = UnaIcons.x24.Plus,
                onClick = {
                },
                modifier = Modifier.align(alignment = Alignment.Bottom),
                colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors(),
            )
        }
    }
}
