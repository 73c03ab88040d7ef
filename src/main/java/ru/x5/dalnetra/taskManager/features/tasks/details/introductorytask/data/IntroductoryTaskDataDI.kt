/*
 * Declares Koin factory definitions for the data layer: two API implementations built on qualified
 * HTTP clients and three repositories that take their dependencies from the graph. Each definition
 * is also bound to its API or domain interface, so callers can request the interface type. Because
 * every entry is a factory, each resolution builds a new instance.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.IntroductoryTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.IntroductoryTaskApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.IntroductoryTaskSendFileApi
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.IntroductoryTaskSendFileApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.repository.IntroductoryTaskFileRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.repository.IntroductoryTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.repository.IntroductoryTaskSendToPcRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskFileRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskSendToPcRepository

internal val introductoryTaskDataModule = module {
    factory {
        // Both constructor arguments are resolved from the one definition qualified as
        // "UnaHttpPrivateApiClient".
        IntroductoryTaskApiImpl(
            get(named("UnaHttpPrivateApiClient")),
            get(named("UnaHttpPrivateApiClient"))
        )
    } bind IntroductoryTaskApi::class

    factory {
        // The unqualified get() is resolved by the constructor parameter's type, so the graph must
        // contain a definition that matches it.
        IntroductoryTaskFileRepositoryImpl(
            get()
        )
    } bind IntroductoryTaskFileRepository::class

    factory {
        // This API takes the client qualified as "AuraHttpPrivateApiClient" instead of the one
        // used by IntroductoryTaskApiImpl.
        IntroductoryTaskSendFileApiImpl(
            get(named("AuraHttpPrivateApiClient")),
        )
    } bind IntroductoryTaskSendFileApi::class

    factory {
        IntroductoryTaskSendToPcRepositoryImpl(
            get(),
        )
    } bind IntroductoryTaskSendToPcRepository::class

    factory {
        // The explicit type arguments fix each dependency. StoreInfoStorage and FileProvider must
        // be supplied by another module loaded into the same Koin application, or resolution fails
        // at runtime.
        IntroductoryTaskRepositoryImpl(
            get<IntroductoryTaskApi>(),
            get<StoreInfoStorage>(),
            get<FileProvider>(),
        )
    } bind IntroductoryTaskRepository::class
}
