package ru.x5.dalnetra.aura.common.network.fivePost.properties

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.common.network.fivePost.api.FivePostPropertiesApi

class CachedFivePostPropertiesProvider(
    private val api: FivePostPropertiesApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
    private val appConfig: AppConfig,
) : FivePostPropertiesRefresher {
    /**
     * Shared by refresh() and get(), so get() waits for an in-flight refresh instead of reading
     * mid-update.
     */
    private val mutex = Mutex()
    private var cached: CachedProperties? = null

    override suspend fun refresh() = mutex.withLock {
        // Cleared first so a failed fetch, or a context that keeps changing, leaves nothing stale
        // for get() to return.
        cached = null
        // The fetched properties are only cached if the context did not change while loading them.
        repeat(2) {
            val before = currentContext()
            val fetched = api.getFivePostProperties()
            val after = currentContext()
            if (before == after) {
                cached = CachedProperties(
                    context = before,
                    properties = fetched.toProperties(),
                )
                return@withLock
            }
        }
        // Reached only when both attempts saw the org unit or environment change during the fetch.
        error("FivePost properties context changed during refresh")
    }

    override suspend fun printerSettings(): FivePostPrinterSettings = get().response.toPrinterSettings()

    override suspend fun bagIndicationColour(): String = get().response.bagIndicationColour

    suspend fun get(): FivePostProperties = mutex.withLock {
        val current = currentContext()
        cached
            ?.takeIf { it.context == current }
            ?.properties
            ?: run {
                // Dropping a mismatched entry means switching back to its old context still
                // requires a fresh refresh().
                cached = null
                error("FivePost properties must be refreshed for the current context")
            }
    }

    private suspend fun currentContext(): PropertiesContext {
        val selectedOrgUnit = getSelectedOrgUnitUseCase()
        val environment = appConfig.environment.value
        return PropertiesContext(
            orgUnitId = selectedOrgUnit?.id,
            storeSapCode = (selectedOrgUnit as? OrgUnit.Store)?.sapCode,
            environment = environment.type.name,
            networkScope = environment.networkScope.name,
        )
    }
}
