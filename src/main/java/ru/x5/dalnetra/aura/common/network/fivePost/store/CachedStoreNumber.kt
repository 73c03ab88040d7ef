/*
 * Pairs a fetched store number with the context it was fetched under.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.store

internal data class CachedStoreNumber(
    val context: StoreNumberContext,
    val storeNumber: String,
)
