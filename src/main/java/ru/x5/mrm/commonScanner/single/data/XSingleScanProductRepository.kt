/*
 * Builds a Product for a scanned barcode by price-checking it through SingleScanRepository and
 * handing the first response to PriceCheckResponsesToProductMapper.
 */
package ru.x5.mrm.commonScanner.single.data

import ru.x5.mrm.commonScanner.single.domain.SingleScanProductRepository
import ru.x5.mrm.commonScanner.single.domain.mapper.product.PriceCheckResponsesToProductMapper
import ru.x5.mrm.commonScanner.single.domain.model.Product

class XSingleScanProductRepository(private val singleScanRepository: SingleScanRepository) : SingleScanProductRepository {

    override suspend fun getProduct(scannedBarcode: String): Product {
        // Extra responses are ignored, and an empty list gives the mapper null.
        return PriceCheckResponsesToProductMapper(singleScanRepository.getPriceCheck(scannedBarcode).firstOrNull())
    }
}
