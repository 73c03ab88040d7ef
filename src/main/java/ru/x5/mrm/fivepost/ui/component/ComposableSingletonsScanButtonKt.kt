/*
 * Builds a ScanButton sample in which a Scaffold receives the button lambda as its floating action
 * button. Its content lambda is empty and ignores the PaddingValues it is given.
 */
package ru.x5.mrm.fivepost.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsScanButtonKt {
    internal val `lambda_217868732`: @Composable () -> Unit =
        {
            Scaffold(floatingActionButton = `lambda_1219540331`, content = `lambda_1678440653`)
        }

    /**
     * Draws the 24-size scan barcode icon, tinted with the theme's white icon color.
     */
    internal val `lambda_974169562`: @Composable () -> Unit =
        {
            Icon(icon = AppTheme.icons.x24.scanBarcodeRay,tint =  AppTheme.colors.iconWhite)
        }

    /**
     * Passes an empty click handler, so tapping the button does nothing.
     */
    internal val `lambda_1219540331`: @Composable () -> Unit =
        {
            ScanButton {  }
        }

    internal val `lambda_1678440653`: @Composable (PaddingValues) -> Unit =
        {
        }
}
