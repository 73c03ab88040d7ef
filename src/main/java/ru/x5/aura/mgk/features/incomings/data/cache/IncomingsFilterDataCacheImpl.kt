/*
 * Keeps one in-memory filter entity that callers can read, create afresh, update one list at a
 * time, or clear. Each put replaces a single list through copy, or starts a new entity holding
 * only that list when none exists.
 */
package ru.x5.aura.mgk.features.incomings.data.cache

import ru.x5.aura.mgk.features.incomings.domain.cache.IncomingsFilterDataCache
import ru.x5.aura.mgk.features.incomings.domain.cache.model.IncomingsFilterDataCacheEntity

internal class IncomingsFilterDataCacheImpl : IncomingsFilterDataCache {

    /**
     * Null until createCache or any put runs, and null again after clearCache.
     */
    private var cacheEntity: IncomingsFilterDataCacheEntity? = null

    override fun getCache() = cacheEntity

    /**
     * Replaces any current entity, so lists put earlier are dropped, and returns the fresh default
     * entity.
     */
    override fun createCache(): IncomingsFilterDataCacheEntity = IncomingsFilterDataCacheEntity()
        .also {
            cacheEntity = it
        }

    /**
     * Other lists keep their values; with no entity yet, they take the entity's defaults.
     */
    override fun putOrderNumberList(list: List<String>) {
        cacheEntity = cacheEntity
            ?.copy(orderNumberList = list)
            ?: IncomingsFilterDataCacheEntity(orderNumberList = list)
    }

    override fun putTtnList(list: List<String>) {
        cacheEntity = cacheEntity
            ?.copy(ttnList = list)
            ?: IncomingsFilterDataCacheEntity(ttnList = list)
    }

    override fun putTnList(list: List<String>) {
        cacheEntity = cacheEntity
            ?.copy(tnList = list)
            ?: IncomingsFilterDataCacheEntity(tnList = list)
    }

    override fun putPalletNumberList(list: List<String>) {
        cacheEntity = cacheEntity
            ?.copy(palletNumberList = list)
            ?: IncomingsFilterDataCacheEntity(palletNumberList = list)
    }

    override fun clearCache() {
        cacheEntity = null
    }
}
