/*
 * Passes calls to the repository and converts data at its boundary: each emission of the
 * product-list flow becomes a list of domain products, GK results looked up by barcode become
 * GkProduct items, and GkProduct lists become request items before they are saved.
 */
package ru.x5.mrm.statistic.detailPriceTags.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Response
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.detailPriceTags.data.StatisticDetailPriceTagsRepository

class StatisticDetailPriceTagsInteractor(
    private val repository: StatisticDetailPriceTagsRepository
) {

    suspend fun load(params: StatisticDetailParameters) {
        repository.loadProductList(params)
    }

    fun subscribeOnProductsList(params: StatisticDetailParameters): Flow<List<StatisticDetailPriceTagsProduct>> {
        return repository.subscribeOnProductsList(params).map { productList ->
            StatisticDetailPriceTagsProductEntityToProductMapper(productList)
        }
    }

    suspend fun loadProductListFromGK(barCodeList: List<String>): List<GkProduct> {
        val list = repository.loadProductListFromGK(barCodeList)

        return GkProductMapper(list)
    }

    /**
     * Returns the Retrofit Response as is, and Retrofit does not throw on an HTTP error status, so
     * callers must check the status themselves.
     */
    suspend fun updatePriceTag(list: List<GkProduct>): Response<Unit> {
        val mappedList = ItemRequestListMapper(list)

        return repository.addOrUpdateScannedItems(mappedList)
    }
}
