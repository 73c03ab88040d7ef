/*
 * Registers the pallets-list API and repository with Koin. The API is rebuilt on each request
 * around the HttpClient named GkHttpPrivateApiClient, while one shared repository combines that
 * API with UnaMigrationIncomingDetailsRepository.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.PalletsListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.PalletsListApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.palletsList.PalletsListRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletsList.PalletsListRepository

val unaMigrationPalletsListDataModule = module {
    factory {
        val client: HttpClient = get(named("GkHttpPrivateApiClient"))
        PalletsListApiImpl(client)
    } bind PalletsListApi::class
    single {
        // Both dependencies are resolved by interface type, so the PalletsListApi binding above
        // and a UnaMigrationIncomingDetailsRepository definition must be in the same Koin context,
        // or the first get fails.
        PalletsListRepositoryImpl(get<PalletsListApi>(), get<UnaMigrationIncomingDetailsRepository>())
    } bind PalletsListRepository::class
}
