/*
 * Koin module that pulls in the home data module and registers use cases as factories, whose
 * constructor arguments Koin resolves from loaded definitions.
 */
package ru.x5.mrm.home.domain

import ru.x5.mrm.home.data.homeDataModule
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val homeDomainModule = module {
    // Loading this module also loads homeDataModule's definitions.
    includes(homeDataModule)
    // factoryOf creates a new instance on every injection, so no use case state is shared.
    factoryOf(::SubscribeOnProfileUseCase)
    factoryOf(::SubscribeOnProductPriceTagUseCase)
    factoryOf(::ClearPriceTagListUseCase)
    factoryOf(::FetchSectionsUseCase)
    factoryOf(::SubscribeAllTaskCounterUseCase)
    factoryOf(::SubscribeTaskCountersUseCase)
    factoryOf(::GetStoresUseCase)
    factoryOf(::SetStoreUseCase)
}
