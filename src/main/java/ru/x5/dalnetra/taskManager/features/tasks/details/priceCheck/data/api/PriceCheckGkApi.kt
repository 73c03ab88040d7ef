package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceCheckGkItemResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceTagCheckResponse

/**
 * Raw HTTP client interface for price GKs:
 * Item (price-check) and PriceTagCheck (by items).
 */
interface PriceCheckGkApi {

    /**
     * Fetch Item GKs by PLU list.
     *
     * @param pluList list of PLU codes
     */
    suspend fun getItems(pluList: List<String>): List<PriceCheckGkItemResponse>

    /**
     * Fetch PriceTagCheck GKs linked to the given Item GKs.
     *
     * @param itemIds GKs ids fetched in [getItems]
     */
    suspend fun getPriceTagChecks(itemIds: List<String>): List<PriceTagCheckResponse>
}
