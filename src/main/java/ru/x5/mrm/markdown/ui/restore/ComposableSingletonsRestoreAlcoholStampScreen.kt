/*
 * Holds one composable lambda as an object property, so the same instance is shared by every
 * caller instead of rebuilt each composition.
 */
package ru.x5.mrm.markdown.ui.restore

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsRestoreAlcoholStampScreenKt {

    // Cross icon tinted with the primary icon color
    val crossIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconPrimary
        )
    }
}
