/*
 * Wraps a no-argument IncidentMarker call in a reusable composable lambda.
 */
package ru.x5.mrm.fivepost.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsIncidentMarkerKt {
    internal val `lambda_1268024860`: @Composable () -> Unit =
        {
            IncidentMarker()
        }
}
