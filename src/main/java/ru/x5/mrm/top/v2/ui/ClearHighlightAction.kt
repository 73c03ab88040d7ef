package ru.x5.mrm.top.v2.ui

import androidx.compose.runtime.MutableState

/**
 * Action to clear highlight product id.
 */
internal class ClearHighlightAction(
    private val highlightProductIdDelegate: MutableState<String?>,
) : () -> Unit {
    /**
     * Null means no product is highlighted; composables reading this state recompose on the write.
     */
    override fun invoke() {
        highlightProductIdDelegate.value = null
    }
}
