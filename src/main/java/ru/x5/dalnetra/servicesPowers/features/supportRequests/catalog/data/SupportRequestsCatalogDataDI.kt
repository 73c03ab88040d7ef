/*
 * Registers the support request catalog's data layer in Koin: an API implementation, plus catalog
 * and theme repositories built on that API. Each definition is a factory, so every resolution
 * creates a new instance, and each is bound to its interface so consumers can inject the interface
 * type.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.api.SupportRequestsCatalogApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.api.SupportRequestsCatalogApiImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.repository.SupportRequestsCatalogRepositoryImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.repository.SupportRequestsThemeRepositoryImpl
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.repository.SupportRequestsCatalogRepository
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.repository.SupportRequestsThemeRepository

val supportRequestsCatalogDataModule = module {

    // The API takes the HttpClient registered under the qualifier "AuraHttpPrivateApiClient";
    // resolving the API fails if no client is registered under that name.
    factory { SupportRequestsCatalogApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient"))) }.bind<SupportRequestsCatalogApi>()

    factory { SupportRequestsCatalogRepositoryImpl(get<SupportRequestsCatalogApi>()) }.bind<SupportRequestsCatalogRepository>()

    // Both repositories resolve the API through its interface binding, and because it is a
    // factory, each repository gets its own API instance.
    factory { SupportRequestsThemeRepositoryImpl(get<SupportRequestsCatalogApi>()) }.bind<SupportRequestsThemeRepository>()
}
