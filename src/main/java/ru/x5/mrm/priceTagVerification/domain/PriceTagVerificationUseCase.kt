/*
 * Loads product data for the given barcodes from the repository, maps and sorts it against those
 * barcodes, and returns it with a counter of barcodes versus mapped products. If any products
 * remain, it sends them with the store's SAP code as a verification update, then fetches their
 * photos and merges them into the list; otherwise both calls are skipped and the list is empty.
 */
package ru.x5.mrm.priceTagVerification.domain

import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ProductCounter
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.priceTagVerification.data.api.VerificationItemRequestMapper
import ru.x5.mrm.priceTagVerification.data.repository.GkProductMapperAndSorter
import ru.x5.mrm.priceTagVerification.data.repository.PriceTagVerificationRepository

class PriceTagVerificationUseCase(
    private val repository: PriceTagVerificationRepository,
    private val storeProvider: StoreProvider
) {
    suspend operator fun invoke(barCodeList: List<String>): ProductsWithCounter {
        val priceCheckList = repository.loadProductListFromGK(barCodeList)
        val productList = GkProductMapperAndSorter(barCodeList, priceCheckList)
        // The first value is barcodes minus mapped products: for example, 5 barcodes and 3
        // products give ProductCounter(2, 5).
        val productCounter = ProductCounter(barCodeList.size - productList.size, barCodeList.size)

        val sapId = storeProvider.getSapCode()
        return if(productList.isEmpty()) {
            ProductsWithCounter(productCounter, listOf())
        } else {
            repository.updateProducts(VerificationItemRequestMapper(sapId).invoke(productList))
            val photoList = repository.getPhotos(productList.map{it.plu.getOrDummy()})
            ProductsWithCounter(productCounter, ProductListMapper(productList, photoList))
        }
    }
}
