/*
 * Koin data-layer bindings for the API and the repository, each resolvable by its interface.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data

import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.COTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.COTaskApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.repository.COTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.repository.COTaskRepository

val coTaskDataModule = module {
    // A new API instance is built on every lookup and given the HTTP client registered under this
    // name.
    factory { COTaskApiImpl(get(named("AuraHttpPrivateApiClient"))) } bind COTaskApi::class
    // A single shared repository whose constructor arguments Koin resolves.
    singleOf(::COTaskRepositoryImpl) bind COTaskRepository::class
}
