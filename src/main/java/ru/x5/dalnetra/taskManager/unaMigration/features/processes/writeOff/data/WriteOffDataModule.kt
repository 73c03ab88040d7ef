/*
 * Declares the Koin bindings for the write-off data layer: the repository, the HTTP API, the
 * permissions and the types repository. The API gets a Ktor client chosen by name, while the other
 * dependencies are resolved by type; permissions and types are kept as shared single instances.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api.WriteOffApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api.WriteOffApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository.WriteOffRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository.types.WriteOffPermissionsImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository.types.WriteOffTypesRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository.types.WriteOffTypesRepositoryFactory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.permission.WriteOffPermissions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
internal val writeOffDataModule = module {

    // repositories
    factory { WriteOffRepositoryImpl(get(), get(), get(), get()) } bind WriteOffRepository::class

    factory {
        // Looked up by qualifier, so a client must be registered under exactly this name; the same
        // instance fills both constructor parameters.
        val client = get<HttpClient>(named("GkExceptionsHttpPrivateApiClient"))
        WriteOffApiImpl(client, client)
    } bind WriteOffApi::class

    single { WriteOffPermissionsImpl(get()) } bind WriteOffPermissions::class
    // create() runs once, on first lookup, and only its result is bound as the types repository.
    single { WriteOffTypesRepositoryFactory(get(), get()).create() } bind WriteOffTypesRepository::class
}
