/*
 * Contract for holding one StoreInfo that can be stored, read or cleared.
 */
package ru.x5.una.providers.storeInfo.provider

import ru.x5.una.providers.storeInfo.model.StoreInfo

interface StoreInfoProvider {
    fun set(storeInfo: StoreInfo)
    fun get(): StoreInfo?
    fun clear()
}
