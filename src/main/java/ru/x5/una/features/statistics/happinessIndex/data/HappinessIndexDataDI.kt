/*
 * Koin module that binds HappinessIndexRepository to HappinessIndexRepositoryImpl, built from the
 * HTTP client registered under the name backendHttpPrivateApiClient and from StoreInfoProvider.
 */
package ru.x5.una.features.statistics.happinessIndex.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.features.statistics.happinessIndex.data.repository.HappinessIndexRepositoryImpl
import ru.x5.una.features.statistics.happinessIndex.domain.repository.HappinessIndexRepository
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider

val happinessIndexDataModule = module {

    // factory rather than single, so each injection builds a new repository instance.
    factory<HappinessIndexRepository> {
        HappinessIndexRepositoryImpl(
            backendHttpPrivateApiClient = get<HttpClient>(named("backendHttpPrivateApiClient")),
            storeInfoProvider = get<StoreInfoProvider>(),
        )
    }
}
