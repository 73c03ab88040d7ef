/*
 * Looks up a product by barcode through the component's use case, scoped to the component's
 * taskId.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductFromBarcode

private suspend fun DefaultLocalInventoryTaskComponent.findLiProductByBarcode(barcode: String): LiProductFromBarcode {
    return findLocalAndGkLiProductByBarcodeUseCase.invoke(
        taskId,
        barcode,
    )
}
