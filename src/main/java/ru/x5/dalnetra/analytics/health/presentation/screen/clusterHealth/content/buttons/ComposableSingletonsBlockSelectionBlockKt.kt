/*
 * Keeps one reassignable composable lambda that shows the ButtonLoading indicator when invoked.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBlockSelectionBlockKt {

    var buttonLoadingLambda: @Composable () -> Unit = {
        ButtonLoading()
    }

}
