/*
 * Registers Koin bindings for task creation: the API implementation gets the HttpClient registered
 * under the named qualifier, and Koin builds the repository from its constructor dependencies.
 * Each is exposed under its interface type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.CreateTaskApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.CreateTaskApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.repository.CreateTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.repository.CreateTaskRepository

val createTaskDataModule = module(createdAtStart = false) {
    // A factory builds a fresh instance on every resolution, and bind lets callers request it as
    // the interface.
    factory {
        CreateTaskApiImpl(
            httpClient = get<HttpClient>(named("AuraHttpPrivateApiClient")),
        )
    } bind CreateTaskApi::class

    factoryOf(::CreateTaskRepositoryImpl) bind CreateTaskRepository::class
}
