/*
 * Defines a Koin module that wires the widget and detail features as two parallel chains of
 * singletons. Each API gets the HttpClient registered under the "AuraHttpPrivateApiClient"
 * qualifier, and each repository pairs its API with GetSelectedOrgUnitUseCase.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.api.ApelsinCardTSXDetailApi
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.api.ApelsinCardTSXDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.repository.ApelsinCardTSXDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.api.ApelsinCardTSXApi
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.api.ApelsinCardTSXWidgetApiImpl
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.repository.ApelsinCardTSXWidgetRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.repository.ApelsinCardTSXDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.repository.ApelsinCardTSXWidgetRepository

val apelsinCardDataModule = module {
    // The qualifier must match a client registered in another module, or resolution fails when
    // this single is first requested.
    single<ApelsinCardTSXApi> {
        ApelsinCardTSXWidgetApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    }
    // Both dependencies are resolved by type, so this needs the API single above and a
    // GetSelectedOrgUnitUseCase registration.
    single<ApelsinCardTSXWidgetRepository> {
        ApelsinCardTSXWidgetRepositoryImpl(
            get<ApelsinCardTSXApi>(),
            get<GetSelectedOrgUnitUseCase>()
        )
    }
    single<ApelsinCardTSXDetailApi> {
        ApelsinCardTSXDetailApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    }
    // Mirrors the widget repository and resolves the detail API bound just above.
    single<ApelsinCardTSXDetailRepository> {
        ApelsinCardTSXDetailRepositoryImpl(
            get<ApelsinCardTSXDetailApi>(),
            get<GetSelectedOrgUnitUseCase>(),
        )
    }
}
