/*
 * Keeps reusable composable lambdas as top-level values, so each use shares one instance. One
 * draws the 24-pixel back arrow tinted with the theme's white icon color and without a content
 * description. The other is an empty content slot.
 */
package ru.x5.mrm.printCis.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        ic = AppTheme.icons.x24.arrowBack,
        contentDescription = null,
        color = AppTheme.colors.iconWhite
    )
}

internal val emptyContent: @Composable () -> Unit = {}
