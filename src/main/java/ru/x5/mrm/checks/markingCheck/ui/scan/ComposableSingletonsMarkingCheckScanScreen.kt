/*
 * Holds composable lambdas for the marking check scan screen as JVM fields, so each is created
 * once and reused. Two of them are empty box contents, and one draws the num pad icon.
 */
package ru.x5.mrm.checks.markingCheck.ui.scan

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsMarkingCheckScanScreen {
    // Camera scanner view has no overlay content
    @JvmField
    val cameraScannerContent: @Composable (BoxScope.() -> Unit) = @Composable {

    }

    /**
     * Draws the 24-size num pad icon, tinted with the theme's primary icon color.
     */
    @JvmField
    val numPadButtonContent: @Composable (BoxScope.() -> Unit) = @Composable {
        Icon(
            value = AppTheme.icons.x24.numPad,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    // Hardware scanner view has no overlay content
    @JvmField
    val hardwareScannerContent: @Composable (BoxScope.() -> Unit) = @Composable {

    }
}
