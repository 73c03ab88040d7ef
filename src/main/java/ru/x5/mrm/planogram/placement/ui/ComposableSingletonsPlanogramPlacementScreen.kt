/*
 * Holds two shared composable lambdas, each drawing a 24-size theme icon in the primary icon
 * colour with no content description. Because they live in an object, each lambda is built once
 * and the same instance is reused wherever it is used.
 */
package ru.x5.mrm.planogram.placement.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object `ComposableSingletons$PlanogramPlacementScreenKt` {
    /**
     * Draws the cross icon; it reads only theme values and captures no local state.
     */
    internal val `lambda$93966802` = composableLambdaInstance(
        key = 93966802,
        tracked = false,
        block = @Composable {
            Icon(
                painter = AppTheme.icons.x24.cross,
                contentDescriptionStringId = null,
                contentDescription = null,
                tint = AppTheme.colors.iconPrimary,
            )
        },
    )
    /**
     * Draws the moreVertical icon with the same size and tint.
     */
    internal val `lambda$1775703945` = composableLambdaInstance(
        key = 1775703945,
        tracked = false,
        block = @Composable {
            Icon(
                painter = AppTheme.icons.x24.moreVertical,
                contentDescriptionStringId = null,
                contentDescription = null,
                tint = AppTheme.colors.iconPrimary,
            )
        },
    )
}
