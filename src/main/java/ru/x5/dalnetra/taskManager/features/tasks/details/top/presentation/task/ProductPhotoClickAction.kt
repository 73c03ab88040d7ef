/*
 * No-argument callback that reports a photo tap for one captured product.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct

internal class ProductPhotoClickAction(
    private val onIntent: (TopTaskComponent.Intent) -> Unit,
    private val product: UiTopTaskProduct
) : () -> Unit {
    override fun invoke() {
        // The intent holds only the product id, read from the captured product on each call.
        onIntent(TopTaskComponent.Intent.ProductPhotoClick(product.id))
    }
}
