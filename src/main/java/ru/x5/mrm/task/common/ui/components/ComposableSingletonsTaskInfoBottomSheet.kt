/*
 * Holds two composable lambdas that each call TaskInfoPreview with no arguments, so both render
 * the same content. The lambdas differ only in their keys.
 */
package ru.x5.mrm.task.common.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas used by the TaskInfoBottomSheet previews.
internal object `ComposableSingletons$TaskInfoBottomSheetKt` {
    internal val `lambda$923510995`: @Composable () -> Unit = composableLambdaInstance(
        key = 923510995,
        tracked = false,
        block = @Composable {
            TaskInfoPreview()
        },
    ) as @Composable () -> Unit

    /**
     * Same body as lambda$923510995. It is a separate instance with its own key.
     */
    internal val `lambda$-851981281`: @Composable () -> Unit = composableLambdaInstance(
        key = -851981281,
        tracked = false,
        block = @Composable {
            TaskInfoPreview()
        },
    ) as @Composable () -> Unit
}
