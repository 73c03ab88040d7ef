/*
 * Asks the order details repository for the type of a scanned barcode and returns it unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

@Deprecated(message = "")
class GetBarcodeTypeUseCase (
    private val repository: OrderDetailsRepository
) {
    /**
     * A null from the repository passes through as null.
     */
    suspend operator fun invoke(barcode: String): GKBarcodeType? {
        return repository.getTypeOfBarcode(barcode)
    }
}
