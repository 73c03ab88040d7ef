/*
 * Binds the monthly RTO repository interface to its implementation, built from the private API
 * HTTP client and the store info provider.
 */
package ru.x5.una.features.rto.monthly.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.features.rto.monthly.data.repository.MonthlyRtoRepositoryImpl
import ru.x5.una.kmp.features.analytics.rto.monthly.domain.repository.MonthlyRtoRepository
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider

val monthlyRtoDataModule = module {
    // A factory, not a single, so each injection builds a fresh repository instance.
    factory<MonthlyRtoRepository> {
        MonthlyRtoRepositoryImpl(
            get<HttpClient>(named("backendHttpPrivateApiClient")),
            get<StoreInfoProvider>()
        )
    }
}
