/*
 * Registers the performance data layer with Koin, for both the widget and the detail screen. Each
 * repository interface is bound to an implementation built from its matching API and a
 * CurrentStoreProvider. Each API is built on the HttpClient registered under the
 * "AuraHttpPrivateApiClient" name. All four bindings are singletons, so every injection point
 * shares one repository and one API per feature.
 */
package ru.x5.dalnetra.reporting.data.ts4.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts4.performance.detail.api.PerformanceDetailApi
import ru.x5.dalnetra.reporting.data.ts4.performance.detail.api.PerformanceDetailApiImpl
import ru.x5.dalnetra.reporting.data.ts4.performance.detail.repository.PerformanceDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts4.performance.widget.api.PerformanceWidgetApi
import ru.x5.dalnetra.reporting.data.ts4.performance.widget.api.PerformanceWidgetApiImpl
import ru.x5.dalnetra.reporting.data.ts4.performance.widget.repository.PerformanceWidgetRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.repository.PerformanceDetailRepository
import ru.x5.dalnetra.reporting.domain.ts4.performance.widget.repository.PerformanceWidgetRepository

val performanceDataModule = module {

    //<editor-fold desc="Performance Widget Repository">
    single<PerformanceWidgetRepository> {
        // Resolved on first request, so the widget API binding below is available here.
        PerformanceWidgetRepositoryImpl(
            get<PerformanceWidgetApi>(),
            get<CurrentStoreProvider>()
        )
    }
    //</editor-fold>

    //<editor-fold desc="Performance Widget API">
    single<PerformanceWidgetApi> {
        // Koin fails to create this if no HttpClient is registered under exactly this qualifier.
        PerformanceWidgetApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    }
    //</editor-fold>

    //<editor-fold desc="Performance Detail Repository">
    single<PerformanceDetailRepository> {
        // CurrentStoreProvider must be declared in another module loaded into the same Koin
        // instance.
        PerformanceDetailRepositoryImpl(
            get<PerformanceDetailApi>(),
            get<CurrentStoreProvider>()
        )
    }
    //</editor-fold>

    //<editor-fold desc="Performance Detail API">
    single<PerformanceDetailApi> {
        // Shares the same named client as the widget API.
        PerformanceDetailApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    }
    //</editor-fold>
}
