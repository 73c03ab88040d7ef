/*
 * Turns a cancel tap into a CancelClick intent carrying the bound product's id and hands it to the
 * intent sink, so it can serve as a no-argument callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct

class CancelClickAction(
    private val onIntent: (ExpirationDateTaskComponent.Intent) -> Unit,
    private val product: UiExpirationDateProduct,
) : () -> Unit {
    override fun invoke() {
        onIntent(ExpirationDateTaskComponent.Intent.CancelClick(product.id))
    }
}
