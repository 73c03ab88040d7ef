/*
 * Registers Koin factory bindings for the top-task data layer: two API implementations, each built
 * on a differently qualified HttpClient, and two repositories whose constructor arguments Koin
 * resolves by type. Every binding is a factory, so each injection creates a new instance.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data

import io.ktor.client.HttpClient

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api.TopTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api.TopTaskApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api.TopTaskGkApi
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api.TopTaskGkApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.repository.AutoAdaptationRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.repository.TopTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.AutoAdaptationRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.TopTaskRepository

internal val topTaskDataModule = module {
    factory {
        // Only the HttpClient registered under this exact name qualifier is resolved here; without
        // it, creating the API fails.
        TopTaskGkApiImpl(
            get<HttpClient>(
                named("GkExceptionsHttpPrivateApiClient")
            )
        )
    } bind TopTaskGkApi::class
    factory {
        TopTaskApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    } bind TopTaskApi::class

    // factoryOf fills each constructor parameter via get(), so each parameter needs a binding of
    // its type.
    factoryOf(::TopTaskRepositoryImpl) bind TopTaskRepository::class

    factoryOf(::AutoAdaptationRepositoryImpl) bind AutoAdaptationRepository::class
}
