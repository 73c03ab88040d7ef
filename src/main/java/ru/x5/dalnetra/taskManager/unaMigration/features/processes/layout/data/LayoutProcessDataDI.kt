/*
 * Registers the layout API and repository as Koin factories bound to their interfaces, so callers
 * resolve the interface and get a new instance each time.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.LayoutApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.LayoutApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.repository.UnaMigrationLayoutRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
val unaMigrationLayoutProcessDataModule = module {
    // The HTTP client is resolved by its named qualifier, so a client must be registered under
    // exactly this name.
    factory { LayoutApiImpl(privateUnaClient = get(named("UnaHttpPrivateApiClient"))) } bind LayoutApi::class
    factoryOf(::UnaMigrationLayoutRepositoryImpl) bind UnaMigrationLayoutRepository::class
}
