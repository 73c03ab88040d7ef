/*
 * Posts a ProductPhotoClick intent for the product bound at construction whenever its photo is
 * clicked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiCOTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent.Intent

internal class ProductPhotoClickAction(
    private val postIntent: (Intent) -> Unit,
    private val product: UiCOTaskProduct,
) : () -> Unit {

    override fun invoke() {
        // Only the product id is sent, not the photo url.
        postIntent(Intent.ProductPhotoClick(productId = product.id))
    }
}
