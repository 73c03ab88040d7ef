/*
 * Holds reusable composable lambdas for floating action button previews: two button contents that
 * take a RowScope receiver, and a preview that stacks them. buttonRowsPreview hands each button
 * lambda to FloatingActionButtonsRow, so it shows one row per button. Because these are vars
 * rather than vals, other code can replace any of them.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Plus
import ru.x5.una.kmp.ui.icons.x24.Printer
import ru.x5.una.kmp.ui.theme.UnaTheme

internal object ComposableSingletonsUnaFloatingActionButtonBadge {
    /**
     * Standard-size button with a no-op click handler, so tapping it does nothing.
     */
    internal var plusButton: @Composable (RowScope.() -> Unit) = {
        UnaFloatingActionButton(
            icon = UnaIcons.x24.Plus,
            onClick = {},
        )
    }

    /**
     * Small variant that uses the secondary colors and also has an empty onClick.
     */
    internal var printerSmallButton: @Composable (RowScope.() -> Unit) = {
        UnaFloatingActionSmallButton(
            icon = UnaIcons.x24.Printer,
            colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors(),
            onClick = {},
        )
    }

    /**
     * Puts the rows in a left-aligned column on the level-0 background, with 16dp theme padding
     * around them and 16dp between them.
     */
    internal var buttonRowsPreview: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier
                .background(color = UnaTheme.colors.backgroundLevel0)
                .padding(all = UnaTheme.dimens.dp16),
            verticalArrangement = Arrangement.spacedBy(
                space = UnaTheme.dimens.dp16,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // plusButton and printerSmallButton are read each time this Column composes, so
            // reassigning either var changes what these rows show.
            FloatingActionButtonsRow(floatingActionButton = plusButton)
            FloatingActionButtonsRow(floatingActionButton = printerSmallButton)
        }
    }
}
