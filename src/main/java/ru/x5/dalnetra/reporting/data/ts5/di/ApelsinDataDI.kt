/*
 * Koin module that wires the TS5 Apelsin card widget and detail features. Each repository gets its
 * API and the selected org unit use case, and each API gets the HttpClient registered under the
 * name AuraHttpPrivateApiClient. All four definitions are singletons, so each one is created once
 * per Koin application when it is first requested. GetSelectedOrgUnitUseCase and the named
 * HttpClient are not declared here, so another module loaded into the same Koin application must
 * provide them.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.api.ApelsinCardTS5DetailApi
import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.api.ApelsinCardTS5DetailApiImpl
import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.repository.ApelsinCardTS5DetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.api.ApelsinCardTS5Api
import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.api.ApelsinCardTS5WidgetApiImpl
import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.repository.ApelsinCardTS5WidgetRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.repository.ApelsinCardTS5DetailRepository
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.repository.ApelsinCardTS5WidgetRepository

val apelsinTS5DataModule = module {

    // The repository is declared before its API. This works because get() looks up dependencies
    // when the instance is created, not when the module is built.
    single<ApelsinCardTS5WidgetRepository> {
        ApelsinCardTS5WidgetRepositoryImpl(
            api = get<ApelsinCardTS5Api>(),
            getSelectedOrgUnitUseCase = get<GetSelectedOrgUnitUseCase>()
        )
    }

    single<ApelsinCardTS5Api> {
        ApelsinCardTS5WidgetApiImpl(
            httpClient = get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    }

    single<ApelsinCardTS5DetailRepository> {
        ApelsinCardTS5DetailRepositoryImpl(
            api = get<ApelsinCardTS5DetailApi>(),
            getSelectedOrgUnitUseCase = get<GetSelectedOrgUnitUseCase>()
        )
    }

    single<ApelsinCardTS5DetailApi> {
        ApelsinCardTS5DetailApiImpl(
            httpClient = get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    }
}
