/*
 * Holds a fixed box-scoped composable that draws the theme's 24-size printer icon, tinted in the
 * secondary icon color.
 */
package ru.x5.mrm.poll.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val ComposableSingletonsPollTaskContent: @Composable BoxScope.() -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.printer,
        tint = AppTheme.colors.iconSecondary
    )
}
