/*
 * Koin binding that builds the RtoDailyRepository implementation from the HTTP client registered
 * under that name and the store info provider.
 */
package ru.x5.una.features.rto.daily.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.features.rto.daily.data.repository.RtoDailyRepositoryImpl
import ru.x5.una.kmp.features.analytics.daily.domain.repository.RtoDailyRepository
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider

val rtoDailyDataModule = module {

    // A factory builds a new repository on every injection, so no instance is shared.
    factory<RtoDailyRepository> {
        RtoDailyRepositoryImpl(
            get<HttpClient>(named("backendHttpPrivateApiClient")),
            get<StoreInfoProvider>(),
        )
    }
}
