/*
 * Registers, in a Koin module, one shared instance each of the fish widget and fish detail
 * repositories and their API clients. The repositories are bound to their domain interfaces and
 * receive their API plus GetSelectedOrgUnitUseCase. Both APIs take the HttpClient registered as
 * "AuraHttpPrivateApiClient", a different qualifier from the one the expiring-products module
 * uses.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.api.FishTSXDetailApi
import ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.api.FishTSXDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.repositoey.FishTSXDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.api.FishWidgetApi
import ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.api.FishWidgetApiImpl
import ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.repository.FishWidgetRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.repositoey.FishTSXDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.repository.FishWidgetRepository

val fishDataModule = module {
    single<FishWidgetRepository> {
        FishWidgetRepositoryImpl(
            fishApi = get<FishWidgetApi>(),
            getSelectedOrgUnitUseCase = get<GetSelectedOrgUnitUseCase>()
        )
    }

    single<FishWidgetApi> {
        FishWidgetApiImpl(
            backendHttpPrivateApiClient = get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    }

    // As with the widget binding, declaration order inside the module does not matter, because
    // each get() call runs only when Koin first builds this single.
    single<FishTSXDetailRepository> {
        FishTSXDetailRepositoryImpl(
            api = get<FishTSXDetailApi>(),
            getSelectedOrgUnitUseCase = get<GetSelectedOrgUnitUseCase>()
        )
    }

    single<FishTSXDetailApi> {
        FishTSXDetailApiImpl(
            apiClient = get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    }
}
