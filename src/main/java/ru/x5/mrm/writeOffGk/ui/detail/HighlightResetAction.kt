/*
 * Resets the highlighted position id held in shared Compose state to null.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import androidx.compose.runtime.MutableState

private class HighlightResetAction(
    private val highlightPositionIdDelegate: MutableState<Long?>,
) : () -> Unit {
    override fun invoke() {
        highlightPositionIdDelegate.value = null
    }
}
