/*
 * Looks up product data by barcode, keeping the barcode weight, defaulting the multipack size and
 * trimming a package suffix from the PLU.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionRepository
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ProductInfo

class FetchProductInfoUseCase(
    private val repository: ShipmentPositionRepository
) {

    suspend operator fun invoke(barcode: String): ProductInfo? {
        // No product for the barcode gives null, and a missing sizeOfMultipack becomes 0.
        return repository.fetchProductInfo(barcode)?.let {
            ProductInfo(
                plu = correctPackagePluIfNeeded(it.plu),
                barcodeWeight = it.barcodeWeight,
                sizeOfMultipack = it.sizeOfMultipack ?: 0
            )
        }
    }

    /**
     * When the PLU contains "UP", only the text before its last occurrence is kept; for example,
     * "1234UP6" becomes "1234".
     */
    private fun correctPackagePluIfNeeded(plu: String): String =
        if (plu.contains(PLU_PACKAGE_DELIMITER)) {
            plu.substringBeforeLast(PLU_PACKAGE_DELIMITER)
        } else {
            plu
        }

    companion object {
        private const val PLU_PACKAGE_DELIMITER = "UP"
    }
}
