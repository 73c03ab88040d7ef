/*
 * No-argument callback that reports a "not on shelf" tap for one captured product.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct

internal class ProductNotOnShelfClickAction(
    private val onIntent: (TopTaskComponent.Intent) -> Unit,
    private val product: UiTopTaskProduct
) : () -> Unit {
    override fun invoke() {
        // The intent carries just the product id, read from the captured product each call.
        onIntent(TopTaskComponent.Intent.ProductNotOnShelfClick(product.id))
    }
}
