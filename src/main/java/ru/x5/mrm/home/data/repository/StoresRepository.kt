/*
 * Contract to list stores, optionally only regional ones, and to set a store by its SAP ID.
 */
package ru.x5.mrm.home.data.repository

import ru.x5.mrm.home.data.model.DataStore

interface StoresRepository {
    suspend fun getStores(isRegionalOnly: Boolean): List<DataStore>

    suspend fun setStore(sapId: String)
}
