/*
 * A callable that clears the highlighted product id by setting the shared state to null.
 */
package ru.x5.mrm.expirationDate.ui.task

import androidx.compose.runtime.MutableState

private class ResetHighlightAction(
    private val highlightProductId: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        highlightProductId.value = null
    }
}
