/*
 * For weight-sold products, sets the quantity to the product's net weight by sending an update
 * intent.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

internal fun UpdateQuantityForKg(
    uiState: WriteOffPositionComponent.State,
    onIntent: (WriteOffPositionComponent.Intent) -> Unit,
) {
    if (uiState.product.unit == ProductUnit.KG) {
        // When the net weight is null, no intent is sent at all.
        uiState.product.netWeight?.let {
            onIntent(WriteOffPositionComponent.Intent.UpdateQuantity(it))
        }
    }
}
