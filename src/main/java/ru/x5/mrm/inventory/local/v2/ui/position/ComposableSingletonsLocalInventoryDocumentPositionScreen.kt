/*
 * Shared composable lambdas for the position screen: back-arrow and trash icons drawn in the
 * theme's primary icon colour, plus an empty slot that draws nothing.
 */
package ru.x5.mrm.inventory.local.v2.ui.position

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val arrowBackIcon: @Composable (() -> Unit) = {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        color = AppTheme.colors.iconPrimary
    )
}

internal val trashIcon: @Composable (() -> Unit) = {
    Icon(
        icon = AppTheme.icons.x24.trash,
        color = AppTheme.colors.iconPrimary
    )
}

internal val emptyContent: @Composable (() -> Unit) = {}
