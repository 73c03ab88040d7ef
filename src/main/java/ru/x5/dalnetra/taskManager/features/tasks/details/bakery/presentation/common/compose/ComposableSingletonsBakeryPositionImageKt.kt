/*
 * Holds three composable lambdas that run with a BoxScope receiver and have identical bodies, each
 * drawing BakeryPositionImagePlaceholder. As properties of an object, each one is created once and
 * then reused.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Memoized placeholder content slots for the bakery position image.
internal object `ComposableSingletons$BakeryPositionImageKt` {

    /**
     * Takes no parameters and so captures no state, which makes one shared instance valid for
     * every caller.
     */
    @Suppress("ktlint")
    val `lambda$1709925418`: @Composable BoxScope.() -> Unit =
        { BakeryPositionImagePlaceholder() }

    @Suppress("ktlint")
    val `lambda$_330749687`: @Composable BoxScope.() -> Unit =
        { BakeryPositionImagePlaceholder() }

    @Suppress("ktlint")
    val `lambda$1923542504`: @Composable BoxScope.() -> Unit =
        { BakeryPositionImagePlaceholder() }
}
