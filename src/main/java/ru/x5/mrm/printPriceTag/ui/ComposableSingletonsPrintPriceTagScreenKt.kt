/*
 * Holds three composable lambdas as fields of one object. Each draws a single 24-size theme icon
 * (back arrow, printer settings, price tag) in the primary icon tint, with no content description.
 */
package ru.x5.mrm.printPriceTag.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsPrintPriceTagScreenKt {
    /**
     * Each field is built once when the object loads, and every use shares that one instance.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary,
            contentDescription = null,
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.printerSettings,
            tint = AppTheme.colors.iconPrimary,
            contentDescription = null,
        )
    }

    val `lambda-3`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.priceTag,
            tint = AppTheme.colors.iconPrimary,
            contentDescription = null,
        )
    }
}
