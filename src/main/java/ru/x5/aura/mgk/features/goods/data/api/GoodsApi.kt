/*
 * Contract for fetching one goods item by identifier from the relative path api/item; the result
 * may be absent.
 */
package ru.x5.aura.mgk.features.goods.data.api

import ru.x5.aura.mgk.features.goods.data.api.model.FullGoodsResponse

interface GoodsApi {

    object Urls {
        fun item(): String = "api/item"
    }

    suspend fun getGoodsByIdentifier(itemId: String, query: String? = null): FullGoodsResponse?
}
