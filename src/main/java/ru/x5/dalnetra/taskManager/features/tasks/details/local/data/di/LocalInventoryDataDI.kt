/*
 * Registers Koin factories for the local inventory data layer: two API implementations, each built
 * on an HTTP client looked up by qualifier name, and a repository implementation exposed through
 * its domain interface.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.LocalInventoryRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.api.LocalInventoryApi
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.api.LocalInventoryApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.api.LocalInventoryGkApi
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.api.LocalInventoryGkApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository

val localInventoryDataModule = module {

    factory<LocalInventoryApi> {
        LocalInventoryApiImpl(
            backendPrivateClient = get(named("AuraHttpPrivateApiClient")),
        )
    }

    factory<LocalInventoryGkApi> {
        LocalInventoryGkApiImpl(
            privateGkHttpClient = get(named("GkHttpPrivateApiClient")),
        )
    }

    // Koin fills the constructor parameters by type, and as a factory it builds a new instance on
    // each request.
    factoryOf(::LocalInventoryRepositoryImpl) bind LocalInventoryRepository::class
}
