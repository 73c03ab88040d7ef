/*
 * Registers Koin factories binding both catalog repository interfaces to their implementations,
 * each built with the HttpClient registered under the qualifier backendHttpPrivateApiClient.
 */
package ru.x5.una.features.supportRequests.catalog.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.features.supportRequests.catalog.data.repository.SupportRequestsCatalogRepositoryImpl
import ru.x5.una.features.supportRequests.catalog.data.repository.SupportRequestsThemeRepositoryImpl
import ru.x5.una.features.supportRequests.catalog.domain.repository.SupportRequestsCatalogRepository
import ru.x5.una.features.supportRequests.catalog.domain.repository.SupportRequestsThemeRepository

val supportRequestsCatalogDataModule = module {
    // Being a factory, each injection builds a new repository, so consumers share no repository
    // state; resolution fails if no HttpClient exists under that qualifier.
    factory<SupportRequestsCatalogRepository> {
        SupportRequestsCatalogRepositoryImpl(
            get<HttpClient>(named("backendHttpPrivateApiClient")),
        )
    }
    factory<SupportRequestsThemeRepository> {
        SupportRequestsThemeRepositoryImpl(
            get<HttpClient>(named("backendHttpPrivateApiClient")),
        )
    }
}
