package ru.x5.mrm.inventory.full.ui.scan

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Shared composable lambdas used by the full inventory scan screen.
 */
internal object ComposableSingletonsFullInventoryScanScreenKt {

    /** White cross icon. */
    val crossIcon: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconWhite,
        )
    }

    /** Empty content of the hardware scanner view. */
    val hardwareScannerContent: @Composable BoxScope.() -> Unit = {}

    /** Empty content of the camera scanner view. */
    val cameraScannerContent: @Composable BoxScope.() -> Unit = {}

    /** Numpad icon of the text button. */
    val numPadIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            AppTheme.icons.x24.numPad,
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
