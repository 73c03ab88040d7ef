/*
 * Draws the arrow-back icon from the theme's x24 icon set, tinted with the primary icon colour, as
 * a Composable called on AppTheme.
 */
package ru.x5.mrm.acceptance.ui.acceptance

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Suppress("UnusedReceiverParameter")
@Composable
internal fun AppTheme.ArrowBackIcon() = Icon(
    icon = icons.x24.arrowBack,
    tint = colors.iconPrimary
)
