/*
 * Holds one reusable composable lambda that draws the 24-size cross icon in the theme's white icon
 * colour, kept in nested objects so every caller shares the same instance.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.delete

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletons {

    object WriteOffPositionScanDeleteScreenKt {

        @Suppress("FunctionName")
        internal val `lambda-1074503540` = @Composable {
            Icon(
                icon = AppTheme.icons.x24.cross,
                color = AppTheme.colors.iconWhite,
            )
        }
    }
}
