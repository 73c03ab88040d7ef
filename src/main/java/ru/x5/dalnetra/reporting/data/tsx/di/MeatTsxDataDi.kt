/*
 * Koin module that binds the meat TSX widget and detail repository interfaces to implementations.
 * Each repository takes its API and the selected-org-unit use case, and each API is built on the
 * HTTP client registered as "AuraHttpPrivateApiClient".
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.api.MeatDetailApi
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.api.MeatDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.repository.MeatDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.api.MeatTsxApi
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.api.MeatTsxApiImpl
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.repository.MeatTsxRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.repository.MeatDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.repository.MeatTsxRepository

val meatTsxDataModule = module {
    // `single` keeps one instance per Koin container and builds it on first lookup. Declaring the
    // repository before its API therefore works, because the API is resolved only when the
    // repository is first created.
    single<MeatTsxRepository> {
        MeatTsxRepositoryImpl(
            api = get<MeatTsxApi>(),
            getSelectedOrgUnitUseCase = get<GetSelectedOrgUnitUseCase>(),
        )
    }

    single<MeatTsxApi> {
        MeatTsxApiImpl(
            apiClient = get(qualifier = named("AuraHttpPrivateApiClient"))
        )
    }

    single<MeatDetailRepository> {
        MeatDetailRepositoryImpl(
            api = get<MeatDetailApi>(),
            getSelectedOrgUnitUseCase = get<GetSelectedOrgUnitUseCase>()
        )
    }

    single<MeatDetailApi> {
        MeatDetailApiImpl(
            apiClient = get(qualifier = named("AuraHttpPrivateApiClient"))
        )
    }
}
