/*
 * Holds three shared composable lambdas with a BoxScope receiver, so each can be given as the
 * content of a Box. Each draws a 24-size theme icon tinted with the accent colour and with no
 * content description. Because they live in an object, each lambda is built once and the same
 * instance is reused wherever it is used.
 */
package ru.x5.mrm.planogram.placement.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object `ComposableSingletons$PlanogramViewKt` {
    /**
     * Draws the target icon; it captures no local state.
     */
    internal val `lambda$-1367242207` = composableLambdaInstance(
        key = -1367242207,
        tracked = false,
        block = @Composable fun BoxScope.() {
            Icon(
                painter = AppTheme.icons.x24.target,
                contentDescriptionStringId = null,
                contentDescription = null,
                tint = AppTheme.colors.accent,
            )
        },
    )
    /**
     * Draws the minus icon with the same accent tint.
     */
    internal val `lambda$-2129123518` = composableLambdaInstance(
        key = -2129123518,
        tracked = false,
        block = @Composable fun BoxScope.() {
            Icon(
                painter = AppTheme.icons.x24.minus,
                contentDescriptionStringId = null,
                contentDescription = null,
                tint = AppTheme.colors.accent,
            )
        },
    )
    /**
     * Draws the add icon with the same accent tint.
     */
    internal val `lambda$626732761` = composableLambdaInstance(
        key = 626732761,
        tracked = false,
        block = @Composable fun BoxScope.() {
            Icon(
                painter = AppTheme.icons.x24.add,
                contentDescriptionStringId = null,
                contentDescription = null,
                tint = AppTheme.colors.accent,
            )
        },
    )
}
