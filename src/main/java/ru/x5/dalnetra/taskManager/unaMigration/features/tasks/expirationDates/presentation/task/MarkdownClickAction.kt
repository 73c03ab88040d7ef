/*
 * Sends a MarkdownClick intent with the bound product's id through the given intent sink on each
 * invocation, letting it act as a plain click callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct

class MarkdownClickAction(
    private val onIntent: (ExpirationDateTaskComponent.Intent) -> Unit,
    private val product: UiExpirationDateProduct,
) : () -> Unit {
    override fun invoke() {
        onIntent(ExpirationDateTaskComponent.Intent.MarkdownClick(product.id))
    }
}
