/*
 * Holds composable lambdas for the task info card: one icon and two previews. The icon lambda
 * draws a single themed icon. Both preview lambdas call TaskInfoCardPreview with no arguments and
 * differ only in their keys.
 */
package ru.x5.mrm.task.common.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// Shared composable lambdas used by TaskInfoCard and its previews.
internal object `ComposableSingletons$TaskInfoCardKt` {
    internal val `lambda$-1923811545`: @Composable () -> Unit = composableLambdaInstance(
        key = -1923811545,
        tracked = false,
        block = @Composable {
            // Draws the user-arrow icon in the primary icon colour. It has no parameters, so it
            // can be passed wherever a plain composable slot is expected.
            Icon(
                imageVector = AppTheme.icons.x24.userArrow,
                tint = AppTheme.colors.iconPrimary,
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$545545703`: @Composable () -> Unit = composableLambdaInstance(
        key = 545545703,
        tracked = false,
        block = @Composable {
            TaskInfoCardPreview()
        },
    ) as @Composable () -> Unit

    internal val `lambda$-1552835077`: @Composable () -> Unit = composableLambdaInstance(
        key = -1552835077,
        tracked = false,
        block = @Composable {
            // Renders the same preview as lambda$545545703, under a different key.
            TaskInfoCardPreview()
        },
    ) as @Composable () -> Unit
}
