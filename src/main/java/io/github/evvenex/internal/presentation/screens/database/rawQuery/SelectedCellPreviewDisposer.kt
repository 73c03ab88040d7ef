/*
 * A DisposableEffect result that sets the selected preview cell state back to null when the effect
 * is disposed or restarts.
 */
package io.github.evvenex.internal.presentation.screens.database.rawQuery

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class SelectedCellPreviewDisposer<T>(
    private val selectedCellForPreviewDelegate: MutableState<T?>,

    ) : DisposableEffectResult {
    override fun dispose() {
        selectedCellForPreviewDelegate.value = null
    }
}
