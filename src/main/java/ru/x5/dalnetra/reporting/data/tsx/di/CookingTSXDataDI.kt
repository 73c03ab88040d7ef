/*
 * Binds the cooking widget and cooking detail repositories and their APIs as lazy Koin singletons,
 * and both APIs ask for the HttpClient under the same name. The widget repository is built from
 * its API and the current store provider. The detail repository gets the selected org unit use
 * case instead.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.api.CookingTSXDetailApi
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.api.CookingTSXDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.repository.CookingTSXDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.api.CookingWidgetTSXApi
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.api.CookingWidgetTSXApiImpl
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.repository.CookingWidgetTSXRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.repository.CookingTSXDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.repository.CookingWidgetTSXRepository

val cookingTSXDataModule = module {
    // The arguments are passed by position, so they must follow the order of the
    // CookingWidgetTSXRepositoryImpl constructor.
    single<CookingWidgetTSXRepository> {
        CookingWidgetTSXRepositoryImpl(
            this.get<CookingWidgetTSXApi>(),
            this.get<CurrentStoreProvider>()
        )
    }

    single<CookingWidgetTSXApi> {
        CookingWidgetTSXApiImpl(
            get<HttpClient>(qualifier = named("AuraHttpPrivateApiClient"))
        )
    }

    single<CookingTSXDetailRepository> {
        CookingTSXDetailRepositoryImpl(
            api = this.get<CookingTSXDetailApi>(),
            getSelectedOrgUnitUseCase = this.get<GetSelectedOrgUnitUseCase>()
        )
    }

    // This uses the same qualifier as the widget API, so both resolve the client bound to that
    // name. A missing binding fails only when this API is first requested.
    single<CookingTSXDetailApi> {
        CookingTSXDetailApiImpl(
            apiClient = get<HttpClient>(qualifier = named("AuraHttpPrivateApiClient"))
        )
    }
}
