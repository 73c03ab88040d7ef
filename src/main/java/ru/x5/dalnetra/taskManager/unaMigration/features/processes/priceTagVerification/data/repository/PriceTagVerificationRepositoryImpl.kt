/*
 * Repository for price tag verification that loads products for scanned barcodes and reports
 * verification outcomes. fetchProducts chains three steps: it gets price checks from productApi,
 * filters and maps them through GkProductMapperAndSorter, then does one batched photo lookup by
 * PLU before building domain Products. updateProductsPriceTagStatus converts each product and
 * status into a request and sends them all in one call, tagged with the current store's SAP code.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.repository

import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api.PriceTagVerificationApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model.GkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model.mapper.GkProductMapperAndSorter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model.mapper.ProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model.mapper.VerificationItemRequestMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model.mapper.VerificationStatusMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.ProductWithPriceTagStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.repository.PriceTagVerificationRepository

internal class PriceTagVerificationRepositoryImpl(
    private val productApi: ProductApi,
    private val storeInfoStorage: StoreInfoStorage,
    private val priceTagVerificationApi: PriceTagVerificationApi,
    private val productRepository: ProductsCommonRepository,
) : PriceTagVerificationRepository {

    override suspend fun fetchProducts(barcodes: List<String>): List<Product> {
        val mapGkProduct = GkProductMapperAndSorter
        // A null response becomes an empty list, so every barcode is then dropped and the result
        // is empty.
        val priceCheck = productApi.fetchPriceChecks(barcodes).orEmpty()
        val gkProducts = mapGkProduct(barcodes, priceCheck)
        // Products without a PLU are left out of the photo request but are still mapped below.
        val plus = gkProducts.mapNotNull(GkProduct::plu)
        val productsPhotos = productRepository.fetchPhotos(plus)
        return gkProducts.map { gkProduct ->
            ProductMapper(
                gkProduct,
                productsPhotos.firstOrNull { it.plu == gkProduct.plu },
            )
        }
    }

    override suspend fun updateProductsPriceTagStatus(products: List<ProductWithPriceTagStatus>) {
        // sapId is null when no store info is stored, and the request is still sent with a null
        // sapId.
        val sapId = storeInfoStorage.get()?.sapCode
        val items = products.map {
            VerificationItemRequestMapper(
                it.product,
                VerificationStatusMapper(it.status),
                sapId
            )
        }
        priceTagVerificationApi.logVerificationItems(items)
    }
}
