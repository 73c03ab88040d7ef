/*
 * Keeps three stored composable lambdas with a BoxScope receiver that emit no UI, giving box slots
 * ready-made empty content instead of a fresh lambda.
 */
package ru.x5.una.ui.components.v2.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Shared empty box slot contents used by UnaAsyncImage.
internal object ComposableSingletonsUnaAsyncImage {
    val firstEmptyBoxContent: @Composable BoxScope.() -> Unit = @Composable { }

    val secondEmptyBoxContent: @Composable BoxScope.() -> Unit = @Composable { }

    val thirdEmptyBoxContent: @Composable BoxScope.() -> Unit = @Composable { }
}
