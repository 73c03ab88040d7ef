/*
 * Wires the cafe production widget and detail data layers into a Koin module as singletons. Each
 * repository receives its API client and GetSelectedOrgUnitUseCase, and each API client receives
 * the HTTP client registered under the "AuraHttpPrivateApiClient" qualifier. Instances are created
 * on first request, so declaration order does not matter.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.api.CafeProductionDetailApi
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.api.CafeProductionDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.repository.CafeProductionDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.api.CafeProductionApi
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.api.CafeProductionApiImpl
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.repository.CafeProductionRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.repository.CafeProductionDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.repository.CafeProductionRepository

val cafeProductionCompleteDataModule: Module = module {
    // A single definition gives one shared instance per Koin container, so any state the
    // repository keeps is seen by all its consumers.
    single<CafeProductionRepository> {
        CafeProductionRepositoryImpl(
            get<CafeProductionApi>(),
            get<GetSelectedOrgUnitUseCase>()
        )
    }

    single<CafeProductionApi> {
        CafeProductionApiImpl(
            get(named("AuraHttpPrivateApiClient")),
        )
    }

    single<CafeProductionDetailRepository> {
        CafeProductionDetailRepositoryImpl(
            get<CafeProductionDetailApi>(),
            get<GetSelectedOrgUnitUseCase>()
        )
    }

    single<CafeProductionDetailApi> {
        CafeProductionDetailApiImpl(
            get(named("AuraHttpPrivateApiClient")),
        )
    }
}
