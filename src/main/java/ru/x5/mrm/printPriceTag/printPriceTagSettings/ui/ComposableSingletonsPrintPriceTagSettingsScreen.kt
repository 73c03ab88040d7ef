/*
 * Holds a single back-arrow icon lambda in one object, so the settings screen reuses the same
 * composable instead of building a new one each time.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsPrintPriceTagSettingsScreen {

    // Back-arrow icon shown by the settings screen.
    val arrowBackIcon: @Composable () -> Unit = {
        Icon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
    }
}
