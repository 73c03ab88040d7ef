/*
 * Registers the bakery photo task data layer in Koin as factory definitions, so each injection of
 * the API or the repository builds a new instance.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.BakeryPhotoTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.BakeryPhotoTaskApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.repository.BakeryPhotoTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.repository.BakeryPhotoTaskRepository

val bakerDataModule = module {
    factory<BakeryPhotoTaskApi> {
        // Order matters here: the client qualified AuraHttpPrivateApiClient goes first and
        // AuraHttpDownloadClient second, and both qualified clients must be registered for
        // resolution to succeed.
        BakeryPhotoTaskApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<HttpClient>(named("AuraHttpDownloadClient"))
        )
    } bind BakeryPhotoTaskApi::class
    // Koin resolves the repository's constructor parameters by type.
    factoryOf(::BakeryPhotoTaskRepositoryImpl) bind BakeryPhotoTaskRepository::class
}
