/*
 * No-argument callback that reports a movements tap for one captured product.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct

internal class ProductMovementsClickAction(
    private val onIntent: (TopTaskComponent.Intent) -> Unit,
    private val product: UiTopTaskProduct
) : () -> Unit {
    override fun invoke() {
        // Sends only the product id, read on each call, to onIntent.
        onIntent(TopTaskComponent.Intent.ProductMovementsClick(product.id))
    }
}
