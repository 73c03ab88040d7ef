/*
 * Reports that the bound product is missing by posting a NoProductClick intent built from that
 * product's id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiCOTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent.Intent

internal class NoProductClickAction(
    private val postIntent: (Intent) -> Unit,
    private val product: UiCOTaskProduct,
) : () -> Unit {

    override fun invoke() {
        // The product is captured at construction, so each instance always reports the same
        // product id.
        postIntent(Intent.NoProductClick(productId = product.id))
    }
}
