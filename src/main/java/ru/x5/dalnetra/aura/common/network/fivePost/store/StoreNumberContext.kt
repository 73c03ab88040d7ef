package ru.x5.dalnetra.aura.common.network.fivePost.store

/**
 * Cache key for the fetched boNumber. Changes to the selected store or the active environment
 * must invalidate the cache, hence the explicit context comparison on every call.
 */
internal data class StoreNumberContext(
    val orgUnitId: Long?,
    val sapCode: String?,
    val environmentType: String,
    val networkScope: String,
)
