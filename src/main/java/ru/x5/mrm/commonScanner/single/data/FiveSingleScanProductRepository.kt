/*
 * Loads a product for a scanned barcode by calling SingleScanRepository.getItem with the fixed
 * field list GET_PRICE_CHECK_TO_GET_ITEM_FIVE_EXPAND, then passing the response to
 * GetItemResponseToProductMapper, whose result is returned as the Product.
 */
package ru.x5.mrm.commonScanner.single.data

import ru.x5.mrm.commonScanner.single.domain.SingleScanProductRepository
import ru.x5.mrm.commonScanner.single.domain.mapper.product.GetItemResponseToProductMapper
import ru.x5.mrm.commonScanner.single.domain.model.Product

class FiveSingleScanProductRepository(
    private val singleScanRepository: SingleScanRepository,
) : SingleScanProductRepository {
    override suspend fun getProduct(scannedBarcode: String): Product =
        GetItemResponseToProductMapper(
            singleScanRepository
                .getItem(
                    scannedBarcode,
                    GET_PRICE_CHECK_TO_GET_ITEM_FIVE_EXPAND,
                ),
        )
}
