/*
 * Contract for saving, reading and wiping a list of store group records, all suspending.
 */
package ru.x5.dalnetra.aura.common.storage.storeGroupInfo

import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.model.StoreGroupInfo

interface StoreGroupInfoStorage {

    suspend fun save(data: List<StoreGroupInfo>): Unit

    suspend fun get(): List<StoreGroupInfo>

    suspend fun clear()
}
