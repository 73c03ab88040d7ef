/*
 * Gives composables a ScreenConfigurationState tied to the local Android context.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.orientation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun screenConfigurationState(): ScreenConfigurationState {
    val context = LocalContext.current

    // This has no keys, so the same instance stays across recompositions.
    return remember {
        AndroidScreenConfigurationState(context)
    }
}
