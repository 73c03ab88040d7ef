/*
 * Holds empty composable lambdas with a BoxScope receiver as shared singletons. Each can fill a
 * BoxScope content slot and draws nothing.
 */
package ru.x5.una.kmp.ui.components.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ComposableSingletons {
    /**
     * The suppressions let the backticked lambda names pass the property-naming and line-length
     * lint rules.
     */
    @Suppress("ktlint:standard:property-naming", "ktlint:standard:max-line-length")
    object UnaAppAsyncImageLambdas {
        // Start of generated code
        internal val `lambda$6166121`: @Composable BoxScope.() -> Unit = {
        }

        internal val `lambda$573397255`: @Composable BoxScope.() -> Unit = {}

        internal val `lambda$276494133`: @Composable BoxScope.() -> Unit = {}
        // End of generated code
    }
}
