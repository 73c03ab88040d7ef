/*
 * No-argument callback that reports an "on shelf" tap for one captured product.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct

internal class ProductOnShelfClickAction(
    private val onIntent: (TopTaskComponent.Intent) -> Unit,
    private val product: UiTopTaskProduct
) : () -> Unit {
    override fun invoke() {
        // Passes only the product id to onIntent, reading it on each call.
        onIntent(TopTaskComponent.Intent.ProductOnShelfClick(product.id))
    }
}
