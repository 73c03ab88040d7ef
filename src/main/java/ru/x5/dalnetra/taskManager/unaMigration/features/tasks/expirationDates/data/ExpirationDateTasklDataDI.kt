/*
 * Registers the Koin data-layer definitions for expiration-date tasks: the repository as one
 * shared instance and the API as a new instance per lookup, each exposed under its interface type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data

import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.api.ExpirationDateTaskApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.api.ExpirationDateTaskApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.repository.ExpirationDateRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.repository.ExpirationDateRepository

val expirationDateTaskDataModule = module {
    // singleOf builds the implementation by resolving its constructor parameters from the
    // container.
    singleOf(::ExpirationDateRepositoryImpl).bind<ExpirationDateRepository>()
    factory {
        // The get call fails at runtime unless some module registers a matching definition under
        // this name qualifier.
        ExpirationDateTaskApiImpl(
            backendPrivateHttpClient = get(named("AuraHttpPrivateApiClient"))
        )
    }.bind<ExpirationDateTaskApi>()
}
