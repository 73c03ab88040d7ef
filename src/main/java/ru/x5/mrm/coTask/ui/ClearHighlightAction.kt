/*
 * Clears the highlighted product id by writing null into the shared Compose state it was given.
 */
package ru.x5.mrm.coTask.ui

import androidx.compose.runtime.MutableState

private class ClearHighlightAction(
    private val highlightProductIdDelegate: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        highlightProductIdDelegate.value = null
    }
}
