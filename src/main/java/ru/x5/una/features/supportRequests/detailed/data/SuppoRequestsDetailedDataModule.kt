/*
 * Registers a Koin module that creates a new detailed support-request API and repository on each
 * request, wiring the API to a named HTTP client and to one shared Json instance set up for this
 * feature.
 */
package ru.x5.una.features.supportRequests.detailed.data

import kotlinx.serialization.json.Json
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.features.supportRequests.detailed.data.datasource.SupportRequestDetailedApi
import ru.x5.una.features.supportRequests.detailed.data.datasource.SupportRequestDetailedApiImpl
import ru.x5.una.features.supportRequests.detailed.data.repository.SupportRequestDetailedRepositoryImpl
import ru.x5.una.features.supportRequests.detailed.domain.repository.SupportRequestDetailedRepository

/**
 * Qualifier shared by the Json singleton and the API factory that looks it up.
 */
const val JSON_FOR_SUPPORT_REQUESTS = "JSON_FOR_SUPPORT_REQUESTS"

val supportRequestsDetailedDataModule = module {
    factoryOf(::SupportRequestDetailedApiImpl) bind SupportRequestDetailedApi::class

    factory {
        // Looks up both dependencies by qualifier name, so another client or Json instance of the
        // same type is not picked up here.
        SupportRequestDetailedApiImpl(
            get(named("backendHttpPrivateApiClient")),
            get(named(JSON_FOR_SUPPORT_REQUESTS))
        )
    } bind SupportRequestDetailedApi::class

    factoryOf(::SupportRequestDetailedRepositoryImpl) bind SupportRequestDetailedRepository::class

    single(qualifier = named(JSON_FOR_SUPPORT_REQUESTS)) {
        getJsonForSupport()
    }
}

/**
 * Deserialization skips response fields with no matching property and accepts relaxed JSON syntax
 * instead of throwing.
 */
private fun getJsonForSupport(): Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
