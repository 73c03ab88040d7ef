/*
 * Registers, in a Koin module, one shared instance each of the widget and detail repositories for
 * expiring products and their API clients. Each repository is bound to its domain interface and
 * built from its API plus the CurrentStoreProvider, while both APIs use the HttpClient registered
 * under the "UnaHttpPrivateApiClient" qualifier. Koin creates singles on first request, so the
 * repositories can be declared before the APIs they depend on.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.api.ExpiresProductsDetailApi
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.api.ExpiresProductsDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.repository.ExpiresProductsDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.api.ExpiresProductsApi
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.api.ExpiresProductsApiImpl
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.repository.ExpiresProductsRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.repository.ExpiresProductsDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.repository.ExpiresProductsRepository

val expiresProductsDataModule = module {
    single<ExpiresProductsRepository> {
        ExpiresProductsRepositoryImpl(
            api = get<ExpiresProductsApi>(),
            storeProvider = get<CurrentStoreProvider>()
        )
    }

    // The qualifier name must match an HttpClient definition in a loaded module, otherwise Koin
    // throws when this single is first resolved rather than at module load.
    single<ExpiresProductsApi> {
        ExpiresProductsApiImpl(
            backendHttpPrivateApiClient = get<HttpClient>(named("UnaHttpPrivateApiClient"))
        )
    }

    single<ExpiresProductsDetailRepository> {
        ExpiresProductsDetailRepositoryImpl(
            api = get<ExpiresProductsDetailApi>(),
            store = get<CurrentStoreProvider>()
        )
    }

    single<ExpiresProductsDetailApi> {
        ExpiresProductsDetailApiImpl(
            httpClient = get<HttpClient>(named("UnaHttpPrivateApiClient"))
        )
    }
}
