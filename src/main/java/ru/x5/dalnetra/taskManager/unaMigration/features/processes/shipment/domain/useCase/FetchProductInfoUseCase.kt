/*
 * Looks up product info by barcode and trims a package suffix from its PLU before returning it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionRepository

@Deprecated("")
class FetchProductInfoUseCase(private val repository: ShipmentPositionRepository) {

    suspend operator fun invoke(barcode: String): ProductInfo? {
        // A null from the repository stays null; otherwise a new ProductInfo keeps the barcode
        // weight and multipack size and replaces only the PLU.
        return repository.fetchProductInfo(barcode)?.let {
            ProductInfo(
                plu = correctPackagePluIfNeeded(it.plu),
                barcodeWeight = it.barcodeWeight,
                sizeOfMultipack = it.sizeOfMultipack
            )
        }
    }

    /**
     * Cuts at the last "UP", so "123UP4" gives "123" and "1UP2UP3" gives "1UP2"; a PLU without it
     * comes back unchanged.
     */
    private fun correctPackagePluIfNeeded(plu: String): String = if (plu.contains(packageDelimiter)) {
        plu.substringBeforeLast(packageDelimiter)
    } else {
        plu
    }

    private companion object {
        private const val packageDelimiter = "UP"
    }
}
