/*
 * Declares one suspending call that returns the store's data response.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.api

interface StoreDataApi {
    suspend fun getStoreData(): StoreDataResponse
}
