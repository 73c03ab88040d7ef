/*
 * Wraps the intent sink and product so that each invocation posts a NormalClick intent with that
 * product's id, fitting a no-argument click slot.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct

class NormalClickAction(
    private val onIntent: (ExpirationDateTaskComponent.Intent) -> Unit,
    private val product: UiExpirationDateProduct,
) : () -> Unit {
    override fun invoke() {
        onIntent(ExpirationDateTaskComponent.Intent.NormalClick(product.id))
    }
}
