/*
 * No-argument callback that reports a print tap for one captured product.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct

internal class ProductPrintClickAction(
    private val onIntent: (TopTaskComponent.Intent) -> Unit,
    private val product: UiTopTaskProduct
) : () -> Unit {
    override fun invoke() {
        // Only the product id reaches onIntent; it is read from the captured product per call.
        onIntent(TopTaskComponent.Intent.ProductPrintClick(product.id))
    }
}
