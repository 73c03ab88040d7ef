/*
 * Registers the online sales data layer with Koin, for both the widget and the detail screen. Each
 * repository interface is bound to an implementation built from its matching API and the
 * selected-org-unit use case. Each API is built on the HttpClient registered under the
 * "AuraHttpPrivateApiClient" name. All four bindings are singletons created on first request, so
 * their order inside the module does not matter.
 */
package ru.x5.dalnetra.reporting.data.ts4.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.api.OnlineSalesDetailApi
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.api.OnlineSalesDetailApiImpl
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.repository.OnlineSalesDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.api.OnlineSalesApi
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.api.OnlineSalesApiImpl
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.repository.OnlineSalesRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.repository.OnlineSalesDetailRepository
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.repository.OnlineSalesRepository

val onlineSalesDataModule = module {

    //<editor-fold desc="Online Sales Widget Repository">
    single<OnlineSalesRepository> {
        // Resolved lazily, so this gets the OnlineSalesApi singleton declared below even though
        // that binding comes later.
        OnlineSalesRepositoryImpl(
            get<OnlineSalesApi>(),
            get<GetSelectedOrgUnitUseCase>()
        )
    }
    //</editor-fold>

    //<editor-fold desc="Online Sales Widget API">
    single<OnlineSalesApi> {
        // The qualifier must match the client's registered name exactly, or Koin fails when
        // creating this API.
        OnlineSalesApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    }
    //</editor-fold>

    //<editor-fold desc="Online Sales Detail Repository">
    single<OnlineSalesDetailRepository> {
        // GetSelectedOrgUnitUseCase must come from another module loaded into the same Koin
        // instance.
        OnlineSalesDetailRepositoryImpl(
            get<OnlineSalesDetailApi>(),
            get<GetSelectedOrgUnitUseCase>()
        )
    }
    //</editor-fold>

    //<editor-fold desc="Online Sales Detail API">
    single<OnlineSalesDetailApi> {
        // The detail API shares the widget API's named client instance.
        OnlineSalesDetailApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    }
    //</editor-fold>
}
