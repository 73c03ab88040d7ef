/*
 * Registers Koin factories for the ICT task data layer: two API implementations built on named
 * Ktor HttpClient instances, and three repositories bound to their domain interfaces. Repositories
 * get their APIs by interface type, so each chain resolves from client to API to repository. Every
 * definition is a factory, so each injection builds new instances.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.IctSendFileApi
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.IctSendFileApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.IctTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.IctTaskApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.repository.IctFileRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.repository.IctSendToPcRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.repository.IctTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctFileRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctSendToPcRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctTaskRepository

val ictTaskDataModule = module {
    // Both constructor arguments are resolved with the same qualifier, so each receives the client
    // registered under that name.
    factory {
        IctTaskApiImpl(
            get<HttpClient>(named("UnaHttpPrivateApiClient")),
            get<HttpClient>(named("UnaHttpPrivateApiClient"))
        )
    } bind IctTaskApi::class

    factory { IctFileRepositoryImpl(get<IctTaskApi>()) } bind IctFileRepository::class

    // The file-sending API uses a different named client than the task API above.
    factory {
        IctSendFileApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
        )
    } bind IctSendFileApi::class

    factory {
        IctSendToPcRepositoryImpl(get<IctSendFileApi>())
    } bind IctSendToPcRepository::class

    // StoreInfoStorage and FileProvider must be resolvable in the loaded Koin graph when this
    // factory runs, or the get calls throw.
    factory {
        IctTaskRepositoryImpl(
            get<IctTaskApi>(),
            get<StoreInfoStorage>(),
            get<FileProvider>()
        )
    } bind IctTaskRepository::class
}
