package ru.x5.mrm.acceptance.positions.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// Icon slots shared by the pallet positions screen
internal object ComposableSingletonsPalletPositionsScreenKt {

    // Barcode scan button icon
    internal val lambda654939187: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.iconWhite
        )
    }

    // Toolbar back navigation icon
    internal val lambda1562302853: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary
        )
    }
}
