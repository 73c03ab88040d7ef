/*
 * Clears the highlighted product id when invoked by writing null into the Compose state it was
 * given.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import androidx.compose.runtime.MutableState

internal class ClearHighlightProductIdAction(
    private val highlightProductIdDelegate: MutableState<String?>,
) : () -> Unit {

    override fun invoke() {
        highlightProductIdDelegate.value = null
    }
}
