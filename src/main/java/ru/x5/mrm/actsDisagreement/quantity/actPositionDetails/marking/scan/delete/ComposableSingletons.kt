/*
 * Keeps one shared composable lambda that draws the 24-size cross icon tinted white, so callers
 * can reuse the same instance.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    val lambda: @Composable (() -> Unit) = {
        Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconWhite)
    }
}
