/*
 * Koin bindings for the feature's data layer: the APIs are factories built on named HTTP clients,
 * and the repositories are singletons that receive them, so each repository keeps the API instance
 * resolved when it was first created.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data

import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.DigitalCoreTaskApi
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.DigitalCoreTaskApiImpl
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.ItemStoragesApi
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.ItemStoragesApiImpl
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.fake.FakeDigitalCoreTaskApiImpl
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.repository.DigitalCoreTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.repository.ItemStoragesRepositoryImpl
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.DigitalCoreTaskRepository
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.ItemStoragesRepository

/**
 * As a compile-time constant, switching to the fake API needs a rebuild; when true, the factory
 * never asks for an HTTP client.
 */
private const val USE_FAKE_DIGITAL_CORE_API = false
private const val USE_FAKE_ITEM_STORAGES_API = false

val digitalCoreTaskDataModule = module {
    factory<DigitalCoreTaskApi> {
        if (USE_FAKE_DIGITAL_CORE_API) {
            FakeDigitalCoreTaskApiImpl()
        } else {
            // Koin throws at resolution time if no definition is registered under this qualifier.
            DigitalCoreTaskApiImpl(backendPrivateHttpClient = get(named("AuraHttpPrivateApiClient")))
        }
    }
    single<DigitalCoreTaskRepository> {
        DigitalCoreTaskRepositoryImpl(
            api = get(),
            storeInfoStorage = get(),
            acceptanceRepository = get(),
            errorTracker = get(),
        )
    }

    factory<ItemStoragesApi> {
        ItemStoragesApiImpl(httpClient = get(named("AuraGkHttpPublicApiClient")))
    }
    // singleOf resolves every constructor argument by type, and bind also makes the instance
    // available as ItemStoragesRepository.
    singleOf(::ItemStoragesRepositoryImpl) bind ItemStoragesRepository::class
}
