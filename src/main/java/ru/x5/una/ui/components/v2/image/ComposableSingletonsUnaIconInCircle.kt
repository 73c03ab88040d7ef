/*
 * Holds one stored no-argument composable lambda that emits nothing.
 */
package ru.x5.una.ui.components.v2.image

import androidx.compose.runtime.Composable

internal object ComposableSingletonsUnaIconInCircle {
    val emptyContent: @Composable () -> Unit = @Composable { }
}
