/*
 * Registers a Koin module that supplies one shared TemporaryStoreRepository, built from an API
 * client over the HttpClient qualified as "AuraHttpPrivateApiClient" together with user-info and
 * temporary-store storage resolved from the container.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.temporaryStore.TemporaryStoreStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.taskManager.features.temporaryStore.data.api.TemporaryStoreApi
import ru.x5.dalnetra.taskManager.features.temporaryStore.data.api.TemporaryStoreApiImpl
import ru.x5.dalnetra.taskManager.features.temporaryStore.data.repository.TemporaryStoreRepositoryImpl
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.repository.TemporaryStoreRepository

private const val USE_FAKE_TEMPORARY_STORE_ASSIGNMENT = false

val temporaryStoreDataModule = module {
    single<TemporaryStoreRepository> {
        // The API is constructed here rather than declared in the module, so this repository holds
        // the only instance and this module provides no TemporaryStoreApi binding of its own.
        val api: TemporaryStoreApi = TemporaryStoreApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
        TemporaryStoreRepositoryImpl(
            api = api,
            userInfoStorage = get<UserInfoFlowStorage>(),
            storage = get<TemporaryStoreStorage>(),
        )
    }
}
