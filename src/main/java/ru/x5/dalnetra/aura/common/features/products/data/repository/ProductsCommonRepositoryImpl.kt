/*
 * Resolves product photos for PLU codes, reading the local photo table first and calling the
 * product API only for codes the table lacks. Fetched rows are inserted into the table, then
 * joined with the cached rows and mapped to domain photos.
 */
package ru.x5.dalnetra.aura.common.features.products.data.repository

import ru.x5.dalnetra.aura.common.database.dao.ItemPhotosDao
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PhotoItemEntityMapper
import ru.x5.dalnetra.aura.common.features.products.data.mapper.ProductPhotosMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository

private const val PAGE_SIZE = 50

internal class ProductsCommonRepositoryImpl(
    private val api: ProductApi,
    private val itemPhotosDao: ItemPhotosDao,
) : ProductsCommonRepository {

    override suspend fun fetchPhotos(pluList: List<String>): List<ProductPhoto> {
        // The DAO is queried in slices of PAGE_SIZE codes, so 120 codes take three queries of 50,
        // 50 and 20.
        var itemsDb = pluList.chunked(PAGE_SIZE)
            .map { pluListPart ->
                itemPhotosDao.getByPluList(pluListPart)
            }.flatten()
        // A code is missing when no cached row has an equal plu; each check scans the whole cached
        // list.
        val itemsNotFoundInDb = pluList.filter { plu ->
            itemsDb.firstOrNull { item -> item.plu == plu } == null
        }
        // Photos missing from the local cache are fetched and stored
        if (itemsNotFoundInDb.isNotEmpty()) {
            val items = api.fetchPhotos(itemsNotFoundInDb).orEmpty()
                .map { PhotoItemEntityMapper(it) }
            itemPhotosDao.insert(items)
            itemsDb = itemsDb + items
        }
        // Cached rows come first in the result, then newly fetched ones.
        return itemsDb.map(ProductPhotosMapper::invoke)
    }

}
