/*
 * Returns fixed test data in place of a backend for the shelf-stocking API. It also remembers the
 * last bind request it received. bindItemToStorage copies the request's article, quantity and
 * storage place into a canned item. When no place is given, it offers a shelf QR scan.
 * searchDistributions builds one identical canned distribution for each requested item id.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.api.fake

import ru.x5.aura.mgk.common.data.api.model.AffordanceWithDescriptionResponse
import ru.x5.aura.mgk.features.shelfstocking.data.api.ShelfStockingApi
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemInfoResponse
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageBindParametersRequest
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistribution
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistributionCriteria
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageInfoResponse
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStoragePlaceResponse

class FakeShelfStockingApiImpl : ShelfStockingApi {
    /**
     * Most recent request passed to bindItemToStorage. It is null until the first call, and can be
     * read within the module but set only here.
     */
    internal var lastBindRequest: ItemStorageBindParametersRequest? = null
        private set

    override suspend fun bindItemToStorage(request: ItemStorageBindParametersRequest): ItemStorageInfoResponse {
        // Recorded before the response is built, replacing any earlier request.
        lastBindRequest = request

        return ItemStorageInfoResponse(
            // без полки - предлагаем отсканировать QR-код полки
            affordances = if (request.itemStoragePlace == null) {
                listOf(
                    AffordanceWithDescriptionResponse(
                        name = "scan-qr-target",
                        isEnable = true,
                        description = "Отсканируйте QR-код полки"
                    )
                )
            } else {
                // When a place is already given, no further action is offered.
                emptyList()
            },
            itemInfo = ItemInfoResponse(
                itemId = request.article.orEmpty(),
                itemName = "Тестовый товар",
                uomCode = "ST",
                uomName = "шт",
                merchGroupId = "test-merch-group",
                merchGroupName = "Тестовая товарная группа",
                quant = request.quantity,
                lastReceiptQuantity = null,
                stock = 10.0,
                distributionInfo = null,
                itemPlaces = listOfNotNull(
                    request.itemStoragePlace?.let {
                        // itemPlaces holds at most one entry. It is built only from a non-null
                        // request storage place, so a request without one gets an empty list.
                        ItemStoragePlaceResponse(
                            location = it,
                            zone = "Торговый зал",
                            section = "1",
                            shelf = 1
                        )
                    }
                )
            )
        )
    }

    override suspend fun searchDistributions(request: ItemStorageDistributionCriteria): List<ItemStorageDistribution> {
        // Null and empty itemIds both fall back to one default id, so the result is never empty.
        // For example, itemIds ["A", "B"] gives two distributions that differ only in itemId.
        val itemIds = request.itemIds?.takeIf { it.isNotEmpty() } ?: listOf("4600000000000")

        // The arguments are positional, so their meaning follows ItemStorageDistribution's
        // constructor order.
        return itemIds.map { itemId ->
            ItemStorageDistribution(
                "INITIAL_PLACEMENT",
                itemId,
                "Тестовый товар",
                "Тестовая товарная группа",
                "test-merch-group",
                5.0,
                10.0,
                "2026-08-02T10:00:00",
                "J4110100139081",
                null,
                null,
                "00202607290100000001",
                "шт",
                "ST",
                emptyList(),
                15.0,
                10.0
            )
        }
    }
}
