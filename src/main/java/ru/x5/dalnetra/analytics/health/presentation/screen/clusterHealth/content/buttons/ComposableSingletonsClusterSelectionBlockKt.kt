/*
 * Keeps one reassignable composable lambda that draws nothing when it is invoked.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsClusterSelectionBlockKt {

    var clusterSelectionLambda: @Composable () -> Unit = {
    }

}
