/*
 * Holds one shared composable lambda that draws the theme's 24-size back arrow in the primary icon
 * color.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * As a top-level val, every caller reuses this single lambda instance.
 */
internal val arrowBackIcon: @Composable () -> Unit = {
    Icon(AppTheme.icons.x24.arrowBack, null, null, AppTheme.colors.iconPrimary)
}
