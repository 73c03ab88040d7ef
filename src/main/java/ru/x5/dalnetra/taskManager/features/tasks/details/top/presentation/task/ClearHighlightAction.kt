package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import androidx.compose.runtime.MutableState

// Resets the highlighted product id held in the Compose state.
internal class ClearHighlightAction(
    private val highlightProductIdDelegate: MutableState<String?>
) : () -> Unit {
    /**
     * Null means no product is highlighted; readers of this state recompose after the write.
     */
    override fun invoke() {
        highlightProductIdDelegate.value = null
    }
}
