/*
 * Implements the shelf stocking repository by turning domain arguments into API request objects,
 * calling the suspend API and mapping each response back to domain models through the injected
 * mappers. Binding an item to a storage place yields an ItemStorageInfo, and searching
 * distributions by item ids yields a list of PlacementItem. No state is kept between calls, so the
 * methods can be called in any order.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.repository

import ru.x5.aura.mgk.features.shelfstocking.data.api.ShelfStockingApi
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageBindParametersRequest
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistributionCriteria
import ru.x5.aura.mgk.features.shelfstocking.data.mapper.ItemStorageDistributionMapper
import ru.x5.aura.mgk.features.shelfstocking.data.mapper.ItemStorageInfoMapper
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStorageInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.domain.model.PlacementItem
import ru.x5.aura.mgk.features.shelfstocking.domain.repository.ShelfStockingRepository

class ShelfStockingRepositoryImpl(
    private val api: ShelfStockingApi,
    private val itemStorageInfoMapper: ItemStorageInfoMapper,
    private val itemStorageDistributionMapper: ItemStorageDistributionMapper,
) : ShelfStockingRepository {
    /**
     * The nullable arguments are passed through as they are.
     */
    override suspend fun bindItemToStorage(
        article: String?,
        itemStoragePlace: String?,
        previousStoragePlace: String?,
        quantity: Double?,
        confirmedQuantity: Boolean?,
        operation: Operation?,
        receiptDocumentNumber: String?,
        palletNumber: String?,
    ): ItemStorageInfo {
        // The Operation enum is sent by its constant name, and a null operation stays null in the
        // request.
        val request = ItemStorageBindParametersRequest(
            article = article,
            itemStoragePlace = itemStoragePlace,
            previousStoragePlace = previousStoragePlace,
            quantity = quantity,
            confirmedQuantity = confirmedQuantity,
            operation = operation?.name,
            receiptDocumentNumber = receiptDocumentNumber,
            palletNumber = palletNumber,
        )

        // The response is mapped straight away, and any exception thrown by the API call reaches
        // the caller unchanged.
        return itemStorageInfoMapper.map(api.bindItemToStorage(request))
    }

    override suspend fun getPlacementList(itemIds: List<String>?): List<PlacementItem> {
        // A null id list is wrapped as it is, so the criteria carries null rather than an empty
        // list.
        val request = ItemStorageDistributionCriteria(itemIds = itemIds)

        return itemStorageDistributionMapper.map(api.searchDistributions(request))
    }
}
