/*
 * Koin bindings for the org unit selection data layer: an API client built on a named HttpClient
 * and a repository, both registered as factories.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.data

import io.ktor.client.HttpClient

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.store.data.storeCommonDataModule
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.OrgUnitSelectApi
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.OrgUnitSelectApiImpl
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.repository.OrgUnitSelectRepositoryImpl
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.repository.OrgUnitSelectRepository

val orgUnitSelectDataModule: Module = module {

    // Creates a new instance per injection, and bind also makes it resolvable as OrgUnitSelectApi.
    factory<OrgUnitSelectApiImpl> {
        // Resolution throws if no HttpClient is registered under this qualifier.
        OrgUnitSelectApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    } bind OrgUnitSelectApi::class

    // Koin resolves the constructor parameters from the definitions available in the graph.
    factoryOf(::OrgUnitSelectRepositoryImpl) bind OrgUnitSelectRepository::class

    includes(storeCommonDataModule)

}
