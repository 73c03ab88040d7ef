/*
 * Registers a Koin module for the UNA migration incoming details feature. The API is rebuilt on
 * each lookup over the HTTP client qualified "GkExceptionsHttpPrivateApiClient". One repository is
 * shared, joining that API with the incoming and pallet DAOs and a database transaction helper
 * from the container.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationIncomingDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationIncomingDetailsApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.UnaMigrationIncomingDetailsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingDetailsRepository

internal val unaMigrationIncomingDetailsDataModule = module {
    // Each lookup gets a new API object, and the bind also exposes it by its interface.
    factory {
        UnaMigrationIncomingDetailsApiImpl(
            httpClient = get<HttpClient>(named("GkExceptionsHttpPrivateApiClient")),
        )
    } bind UnaMigrationIncomingDetailsApi::class
    // One repository instance is shared, and its collaborators must already be registered
    // elsewhere in the container.
    single<UnaMigrationIncomingDetailsRepository> {
        UnaMigrationIncomingDetailsRepositoryImpl(
            api = get(),
            incomingDao = get(),
            palletDao = get(),
            dbTransaction = get(),
        )
    } bind UnaMigrationIncomingDetailsRepository::class
}
