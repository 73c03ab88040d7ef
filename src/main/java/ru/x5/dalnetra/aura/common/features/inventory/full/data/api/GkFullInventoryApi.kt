package ru.x5.dalnetra.aura.common.features.inventory.full.data.api

import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse

/**
 * When expand is omitted it defaults to null, and the request then carries no expand parameter.
 */
@Deprecated("Limited use. See description.")
interface GkFullInventoryApi {

    /**
     * Получить информацию о товаре.
     *
     * @param itemId идентификатор товара
     * @return данные о товаре
     */
    suspend fun getItem(itemId: String, expand: List<String>? = null): ItemResponse
}
