/*
 * Holds a composable lambda that draws the quantity control button in all four combinations of
 * minus or plus icon and enabled or disabled state. The buttons sit in a padded surface that uses
 * the theme's low container colour. The lambda takes no input and every click handler is empty, so
 * it only renders.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Sample showing the minus/plus quantity buttons in both enabled and disabled states.
internal val rowContent: @Composable (() -> Unit) = {
    Surface(
        modifier = Modifier.padding(16.dp),
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        // Arrangement.spacedBy puts 16dp only between neighbouring buttons, not before the first
        // or after the last; the row's own padding provides the outer margin.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The icon is the only positional argument, so it must stay first; onClick and enabled
            // are named.
            LocalInventoryProductCardQuantityControlButton(
                HaloIcons.X16.minus,
                onClick = { },
                enabled = true,
            )
            LocalInventoryProductCardQuantityControlButton(
                HaloIcons.X16.minus,
                onClick = { },
                enabled = false,
            )
            LocalInventoryProductCardQuantityControlButton(
                HaloIcons.X16.plus,
                onClick = { },
                enabled = true,
            )
            LocalInventoryProductCardQuantityControlButton(
                HaloIcons.X16.plus,
                onClick = { },
                enabled = false,
            )
        }
    }
}
