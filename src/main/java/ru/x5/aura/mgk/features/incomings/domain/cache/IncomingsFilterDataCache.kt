/*
 * Declares a cache for one IncomingsFilterDataCacheEntity: getCache is nullable, createCache
 * returns an entity, and separate put methods take the order, TN, TTN and pallet number lists.
 */
package ru.x5.aura.mgk.features.incomings.domain.cache

import ru.x5.aura.mgk.features.incomings.domain.cache.model.IncomingsFilterDataCacheEntity

interface IncomingsFilterDataCache {

    fun createCache(): IncomingsFilterDataCacheEntity

    fun getCache(): IncomingsFilterDataCacheEntity?

    fun clearCache()

    fun putOrderNumberList(orderNumberList: List<String>)

    fun putTnList(tnList: List<String>)

    fun putTtnList(ttnList: List<String>)

    fun putPalletNumberList(palletNumberList: List<String>)
}
