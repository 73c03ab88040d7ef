/*
 * Clears the highlight by writing null into the shared Compose state, so composables reading that
 * state recompose without any highlighted product.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import androidx.compose.runtime.MutableState

class ClearHighlightProductId(
    private val highlightProductIdDelegate: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Resets the highlighted product id
        highlightProductIdDelegate.value = null
    }
}
