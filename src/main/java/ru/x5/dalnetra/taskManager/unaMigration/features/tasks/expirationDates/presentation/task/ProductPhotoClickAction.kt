/*
 * Sends a ProductPhotoClick intent with the captured product's id through the intent sink each
 * time it runs, so it can back a photo tap callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct

class ProductPhotoClickAction(
    private val onIntent: (ExpirationDateTaskComponent.Intent) -> Unit,
    private val product: UiExpirationDateProduct,
) : () -> Unit {
    override fun invoke() {
        onIntent(ExpirationDateTaskComponent.Intent.ProductPhotoClick(product.id))
    }
}
