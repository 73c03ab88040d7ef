/*
 * Registers the v2 task-details data layer in Koin. The API implementation is built on the HTTP
 * client registered under the AuraHttpPrivateApiClient qualifier, and the repository is built from
 * its constructor through Koin.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.api.TasksApi
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.api.TasksApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.repository.TasksRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.repository.TasksRepository

val taskInfoDataModule = module {
    // factory yields a new instance on each lookup, and resolution fails unless an HttpClient is
    // registered under exactly this name.
    factory { TasksApiImpl(backendPrivateClient = get<HttpClient>(named("AuraHttpPrivateApiClient"))) } bind TasksApi::class
    // factoryOf resolves each TasksRepositoryImpl constructor parameter from Koin, and bind lets
    // consumers ask for it by the TasksRepository interface.
    factoryOf(::TasksRepositoryImpl) bind TasksRepository::class
}
