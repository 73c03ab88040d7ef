/*
 * Looks up a product for one barcode inside the component's current task, delegating entirely to
 * the component's lookup use case.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductFromBarcode

internal class FindLiProductByBarcodeAction(
    private val component: DefaultProductRecountComponent,
    private val barcode: String
) {
    /**
     * A null result is handed back to the caller unchanged.
     */
    suspend operator fun invoke(): LiProductFromBarcode? = with(component) {
        findLocalAndGkLiProductByBarcodeUseCase(
            taskId = taskId,
            barcode = barcode
        )
    }
}
