/*
 * Koin module that wires the data layer for the RTO-complete widget and its detail screen. Each
 * repository is bound as a singleton to its domain interface and is built from its own API and the
 * shared selected-org-unit use case. Each API wraps the HTTP client registered under the
 * "AuraHttpPrivateApiClient" qualifier. Koin resolves definitions only when they are first
 * requested, so repositories may be declared before the APIs they depend on.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.api.RtoCompleteDetailApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.api.RtoCompleteDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.repository.RtoCompleteDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.api.RtoCompleteApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.api.RtoCompleteApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.repository.RtoCompleteRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.repository.RtoCompleteDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.repository.RtoCompleteRepository

val cafeRtoCompleteDataModule: Module = module {
    single<RtoCompleteRepository> {
        RtoCompleteRepositoryImpl(
            get<RtoCompleteApi>(),
            get<GetSelectedOrgUnitUseCase>(),
        )
    }
    // Only the qualifier is given, so the client's type is inferred from the constructor parameter
    // of RtoCompleteApiImpl; resolution fails if the named definition has another type.
    single<RtoCompleteApi> {
        RtoCompleteApiImpl(
            get(qualifier = named("AuraHttpPrivateApiClient"))
        )
    }
    // The detail definitions follow the widget ones but use their own API binding.
    single<RtoCompleteDetailRepository> {
        RtoCompleteDetailRepositoryImpl(
            get<RtoCompleteDetailApi>(),
            get<GetSelectedOrgUnitUseCase>()
        )
    }
    single<RtoCompleteDetailApi> {
        RtoCompleteDetailApiImpl(
            get(qualifier = named("AuraHttpPrivateApiClient"))
        )
    }
}
