/*
 * No-argument callback that reports a typesetting tap for one captured product.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct

internal class ProductTypesettingClickAction(
    private val onIntent: (TopTaskComponent.Intent) -> Unit,
    private val product: UiTopTaskProduct
) : () -> Unit {
    override fun invoke() {
        // The intent carries only the product id, read from the captured product every time this
        // runs.
        onIntent(TopTaskComponent.Intent.ProductTypesettingClick(product.id))
    }
}
