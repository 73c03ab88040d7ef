/*
 * Each call locks a mutex, then builds a context from the selected org unit and environment, and
 * only then compares it with the single cached entry; a mismatch or empty cache triggers an API
 * fetch that replaces that entry.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.store

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.common.network.fivePost.api.StoreDataApi

/**
 * Fetches the store's `boNumber` from the store data API and holds it in memory. A change of the
 * selected org unit or of the environment invalidates the cached value.
 */
internal class CachedFivePostStoreNumberProvider(
    private val api: StoreDataApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
    private val appConfig: AppConfig,
) : FivePostStoreNumberProvider {

    /**
     * Held across the whole lookup, including the API call, so concurrent callers wait rather than
     * fetching in parallel.
     */
    private val mutex = Mutex()
    private var cached: CachedStoreNumber? = null

    override suspend fun storeNumber(): String = mutex.withLock {
        val context = currentContext()
        cached?.takeIf { it.context == context }?.storeNumber ?: fetch(context)
    }

    private suspend fun fetch(context: StoreNumberContext): String {
        val boNumber = api.getStoreData().boNumber
        // If getStoreData throws, this line is skipped and the previous entry stays.
        cached = CachedStoreNumber(context = context, storeNumber = boNumber)
        return boNumber
    }

    private suspend fun currentContext(): StoreNumberContext {
        val store = getSelectedOrgUnitUseCase()
        // A null or non-Store org unit throws IllegalArgumentException before any cache check or
        // fetch.
        require(store is OrgUnit.Store) {
            "fivePost store number requires a Store org unit, got ${store?.let { it::class.simpleName }}"
        }
        // Read on every call, so an environment switch yields a new context.
        val environment: Environment = appConfig.environment.value
        return StoreNumberContext(
            orgUnitId = store.id,
            sapCode = store.sapCode,
            environmentType = environment.type.name,
            networkScope = environment.networkScope.name,
        )
    }
}
