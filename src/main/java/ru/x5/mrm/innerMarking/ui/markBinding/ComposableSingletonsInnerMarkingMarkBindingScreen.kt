/*
 * Holds two icon composables: a 24-size cross tinted with the primary icon color and a 24-size
 * barcode-scan icon tinted white.
 */
package ru.x5.mrm.innerMarking.ui.markBinding

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsInnerMarkingMarkBindingScreen {

    val lambda1618482435: @Composable () -> Unit = {
        Icon(icon = AppTheme.icons.x24.cross, colorFilter = AppTheme.colors.iconPrimary)
    }

    val lambda2007006054: @Composable () -> Unit = {
        Icon(icon = AppTheme.icons.x24.scanBarcodeRay, colorFilter = AppTheme.colors.iconWhite)
    }
}
