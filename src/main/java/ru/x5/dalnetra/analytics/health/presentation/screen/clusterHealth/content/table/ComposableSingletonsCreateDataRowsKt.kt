/*
 * Keeps one reassignable composable lambda, held in a singleton object, that emits no UI.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.table

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCreateDataRowsKt {

    var createDataRowsLambda: @Composable () -> Unit = {
    }

}
