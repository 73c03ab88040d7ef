/*
 * Holds one shared composable lambda that draws the 24-size cross icon in the primary icon tint;
 * because it lives in an object, it is created once and reused.
 */
package ru.x5.mrm.printPriceTag.printerList.ui

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsPrinterListDialogKt {
    val lambdaForDialogToolbar: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
