/*
 * Registers the Koin bindings for the incoming list: an API implementation built on a named
 * HttpClient, and a repository that combines a DAO with that API. The API is a factory, so each
 * lookup builds a new one. The repository is a single, so it is created once, on first lookup, and
 * keeps the API instance it resolved then.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationIncomingDao
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationIncomingListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationIncomingListApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.UnaMigrationIncomingListRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingListRepository

val unaMigrationIncomingListDataModule = module {
    
    // API
    factory {
        // The qualifier picks which registered HttpClient is injected; resolution fails if no
        // client under this name is defined.
        UnaMigrationIncomingListApiImpl(get<HttpClient>(named("GkExceptionsHttpPrivateApiClient")))
    } bind UnaMigrationIncomingListApi::class

    single<UnaMigrationIncomingListRepository> {
        // This runs only when the singleton is first created, not when the module is loaded.
        println("[DI] Using REAL repository for IncomingList")
        UnaMigrationIncomingListRepositoryImpl(get<UnaMigrationIncomingDao>(), get<UnaMigrationIncomingListApi>())
    } bind UnaMigrationIncomingListRepository::class
}
