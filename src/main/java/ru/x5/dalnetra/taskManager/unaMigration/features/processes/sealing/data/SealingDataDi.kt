/*
 * Registers the sealing data layer in Koin: one HTTP API and three repositories, each declared as
 * a factory, so every resolution builds a new instance. Each implementation is bound to its domain
 * interface, so callers request the interface type and never the concrete class. The create-action
 * repository combines the API with a local seal-action DAO and the user permissions repository.
 * The pending repository depends only on its own DAO.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.database.dao.PendingSealOperationDao
import ru.x5.dalnetra.aura.common.database.dao.SealActionDao
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.SealingApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.SealingApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.CreateSealActionRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.PendingSealActionRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.SealActionRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.CreateSealActionRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.PendingSealActionRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.SealActionRepository

val unaMigrationSealingDataModule = module {
    // The API uses the HTTP client registered for private UNA endpoints
    factory {
        // The qualifier string must match the name under which that client is registered; if it
        // doesn't, resolution fails when this factory runs, not when the module loads.
        val client: HttpClient = get(named("UnaHttpPrivateApiClient"))
        SealingApiImpl(client)
    } bind SealingApi::class
    factory {
        CreateSealActionRepositoryImpl(
            get<SealingApi>(),
            get<SealActionDao>(),
            get<UserPermissionsRepository>()
        )
    } bind CreateSealActionRepository::class
    // A new instance is built around the pending-operation DAO on every request.
    factory {
        PendingSealActionRepositoryImpl(get<PendingSealOperationDao>())
    } bind PendingSealActionRepository::class
    // factoryOf resolves every constructor parameter by its type, so any new parameter needs a
    // matching registration.
    factoryOf(::SealActionRepositoryImpl) bind SealActionRepository::class
}
