/*
 * Registers Koin factories for the API and the repository under their interfaces, so each
 * injection builds a new instance, and includes the shared store data module.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data

import org.koin.core.qualifier.named
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.store.data.storeCommonDataModule
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.OrgUnitSelectApi
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.OrgUnitSelectApiImpl
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.repository.OrgUnitSelectRepositoryImpl
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.repository.OrgUnitSelectRepository

val orgUnitSelectDataModule = module {
    // Building the API needs an HTTP client registered under this named qualifier; without that
    // definition, resolution fails at runtime.
    factory { OrgUnitSelectApiImpl(get(named("AuraHttpPrivateApiClient"))) } bind OrgUnitSelectApi::class
    // factoryOf resolves every constructor argument of the repository from the container.
    factoryOf(::OrgUnitSelectRepositoryImpl) bind OrgUnitSelectRepository::class

    includes(storeCommonDataModule)
}
