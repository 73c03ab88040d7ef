/*
 * Registers the health-metrics data layer in Koin by binding domain repository and API interfaces
 * to their implementations. Each API is built on the HTTP client registered under the qualifier
 * "AuraHttpPrivateApiClient", and each repository receives its API through get(). Bindings resolve
 * lazily, so the named client and GetSelectedOrgUnitUseCase must be registered in some loaded
 * module before first lookup, or Koin fails at that lookup.
 */
package ru.x5.dalnetra.analytics.health.data

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.analytics.health.data.cluster.api.HealthMetricApiImpl
import ru.x5.dalnetra.analytics.health.data.cluster.api.HealthMetricsApi
import ru.x5.dalnetra.analytics.health.data.cluster.repository.ClusterDataRepositoryImpl
import ru.x5.dalnetra.analytics.health.data.store.api.StoreHealthApi
import ru.x5.dalnetra.analytics.health.data.store.api.StoreHealthApiImpl
import ru.x5.dalnetra.analytics.health.data.store.repository.StoreHealthRepositoryImpl
import ru.x5.dalnetra.analytics.health.data.webview.HealthWebViewRepositoryImpl
import ru.x5.dalnetra.analytics.health.data.webview.api.HealthWebViewApi
import ru.x5.dalnetra.analytics.health.data.webview.api.HealthWebViewApiImpl
import ru.x5.dalnetra.analytics.health.domain.repository.ClusterDataRepository
import ru.x5.dalnetra.analytics.health.domain.store.repository.StoreHealthRepository
import ru.x5.dalnetra.analytics.health.domain.webview.HealthWebViewRepository
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase

/**
 * Data module DI
 */
val healthMetricsDataModule: Module = module {
    // The qualifier string must match the client's registration exactly; a mismatch surfaces only
    // at resolution time.
    single<HealthMetricsApi> {
        HealthMetricApiImpl(get(named("AuraHttpPrivateApiClient")))
    }

    // get() resolves the HealthMetricsApi singleton above, so every caller shares one API
    // instance.
    single<ClusterDataRepository> {
        ClusterDataRepositoryImpl(api = get())
    }

    single<StoreHealthApi> {
        StoreHealthApiImpl(backendHttpPrivateApiClient = get(named("AuraHttpPrivateApiClient")))
    }

    single<StoreHealthRepository> {
        StoreHealthRepositoryImpl(api = get())
    }

    single<HealthWebViewApi> {
        HealthWebViewApiImpl(privateClient = get(named("AuraHttpPrivateApiClient")))
    }

    // factory gives each injection a new repository, unlike the singletons above, while the API it
    // wraps stays shared.
    factory<HealthWebViewRepository> {
        HealthWebViewRepositoryImpl(
            healthWebViewApi = get(),
            getSelectedOrgUnitUseCase = get<GetSelectedOrgUnitUseCase>(),
        )
    }
}
