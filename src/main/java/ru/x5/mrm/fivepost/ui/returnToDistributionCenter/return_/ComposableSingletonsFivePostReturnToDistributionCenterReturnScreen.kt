/*
 * Holds a reusable composable lambda that draws the x24 arrowBack icon in the theme's primary icon
 * colour.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val arrowBackIcon: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.arrowBack, null, null, AppTheme.colors.iconPrimary)
}
