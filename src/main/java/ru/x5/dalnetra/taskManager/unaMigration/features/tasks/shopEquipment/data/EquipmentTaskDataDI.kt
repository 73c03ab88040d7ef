/*
 * Koin bindings for the equipment task data layer. They provide an API implementation built on a
 * named HTTP client and a repository built from its constructor, each exposed under its interface.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.EquipmentTaskApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.EquipmentTaskApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.repository.UnaMigrationEquipmentTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.UnaMigrationEquipmentTaskRepository

@Deprecated("")
val unaMigrationEquipmentTaskDataModule = module {
    // A factory gives a new API instance on each lookup. The client must be registered under the
    // "UnaHttpPrivateApiClient" qualifier, or lookup fails.
    factory {
        EquipmentTaskApiImpl(
            get<HttpClient>(named("UnaHttpPrivateApiClient"))
        )
    } bind EquipmentTaskApi::class

    // factoryOf takes every constructor parameter from the container, so each dependency of the
    // repository must itself be bound.
    factoryOf(::UnaMigrationEquipmentTaskRepositoryImpl) bind UnaMigrationEquipmentTaskRepository::class
}
