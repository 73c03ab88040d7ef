/*
 * Koin module that wires the write-off data layer. The repository and API are created fresh on
 * each injection, while the permissions object and the types and search repositories are shared
 * singletons. Each implementation is exposed through `bind` under its interface, so consumers ask
 * for the interface type.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.api.WriteOffV2Api
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.api.WriteOffV2ApiImpl
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.WriteOffV2RepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.search.WriteOffSearchRepository
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.search.WriteOffSearchRepositoryFactory
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.types.WriteOffPermissionsImpl
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.types.WriteOffTypesRepository
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.types.WriteOffTypesRepositoryFactory
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.permission.WriteOffPermissions
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

val writeOffV2DataModule = module {
    // All eight constructor arguments are resolved by type, so each must be registered in the Koin
    // graph or injection fails at runtime.
    factory { WriteOffV2RepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get()) } bind WriteOffV2Repository::class

    // These qualifier strings must match the names the HTTP clients are registered under.
    factory { WriteOffV2ApiImpl(get(named("GkExceptionsHttpPrivateApiClient")), get(named("AuraHttpPrivateApiClient"))) } bind WriteOffV2Api::class

    single { WriteOffPermissionsImpl(get()) } bind WriteOffPermissions::class

    // Only the result of create() is registered; it runs once, on first request.
    single { WriteOffTypesRepositoryFactory(get(), get()).create() } bind WriteOffTypesRepository::class
    // Same pattern: the factory object is discarded after its create() result is cached.
    single { WriteOffSearchRepositoryFactory(get(), get()).create() } bind WriteOffSearchRepository::class
}
