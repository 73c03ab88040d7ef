/*
 * Posts a ProductCardClick intent for the bound product's id to the intent sink whenever invoked.
 * The product is fixed at construction, so a new product needs a new instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct

class ProductCardClickAction(
    private val onIntent: (ExpirationDateTaskComponent.Intent) -> Unit,
    private val product: UiExpirationDateProduct,
) : () -> Unit {
    override fun invoke() {
        onIntent(ExpirationDateTaskComponent.Intent.ProductCardClick(product.id))
    }
}
