/*
 * Looks up a barcode's product, picks its PLU and stores any weight read from the barcode under
 * the arrival and that PLU.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

@Deprecated(message = "")
class GetProductPluUseCase (
    private val repository: OrderDetailsRepository
) {
    suspend operator fun invoke(arrivalId: Long, barcode: String): String? {

        val response: Product? = repository.getItem(barcode)

        // articleOfSingle is preferred and article is the fallback; with no product the PLU is
        // null.
        var plu  = response?.articleOfSingle ?: response?.article

        val netWeight = response?.weightInBarcode
        // The save is skipped unless both values are present, but the PLU is returned either way.
        if (plu != null && netWeight != null) repository.saveNetWeight(arrivalId, plu, netWeight)
        return plu
    }
}
