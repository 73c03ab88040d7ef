/*
 * No-argument callback that reports a "no product" tap for one captured product.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct

internal class ProductNoProductClickAction(
    private val onIntent: (TopTaskComponent.Intent) -> Unit,
    private val product: UiTopTaskProduct
) : () -> Unit {
    override fun invoke() {
        // Only the product id goes into the intent; onIntent receives it on every invocation.
        onIntent(TopTaskComponent.Intent.ProductNoProductClick(product.id))
    }
}
