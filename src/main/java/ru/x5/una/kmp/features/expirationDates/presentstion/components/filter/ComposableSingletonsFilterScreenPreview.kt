/*
 * Previews ScreenComponent with a remembered state seeded from uiState and a no-op callback.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** Preview for [ScreenComponent]. */
internal object ComposableSingletonsFilterScreenPreview {
    val filterScreenPreview: @Composable (() -> Unit) = {
        val previewState = remember {
            // remember keeps this state object across recompositions instead of seeding it again
            // from uiState.
            mutableStateOf(uiState)
        }
        ScreenComponent(
            previewState,
            { },
        )
    }
}
