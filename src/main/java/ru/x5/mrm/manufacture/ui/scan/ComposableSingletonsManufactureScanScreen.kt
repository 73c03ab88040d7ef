/*
 * Reusable composable lambdas for the scan screen: two icon slots and two empty box overlays, kept
 * as top-level values so each is built once.
 */
package ru.x5.mrm.manufacture.ui.scan

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * White back-arrow icon at the 24 size, with no receiver, so it fits a plain composable slot.
 */
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconWhite,
    )
}

// Empty overlay for the hardware scanner view
internal val hardwareScannerContent: @Composable BoxScope.() -> Unit = {
}

// Empty overlay for the camera scanner view
internal val cameraScannerContent: @Composable BoxScope.() -> Unit = {
}

/**
 * Primary-tinted num-pad icon, which takes a BoxScope receiver, unlike the back arrow.
 */
internal val numPadIcon: @Composable BoxScope.() -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.numPad,
        tint = AppTheme.colors.iconPrimary,
    )
}
