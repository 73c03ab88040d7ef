/*
 * Registers the tasks list data layer in Koin: both API implementations receive the same qualified
 * HttpClient, and the repository implementation is exposed under its domain interface.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.TasksListApi
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.TasksListApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.TasksListFilterApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.TasksListFiltersApi
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.repository.TasksListRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.repository.TasksListRepository

private const val USE_FAKE_TASKS_LIST_API = false

val tasksListDataModule = module {
    // factory builds a new API object on each lookup; an HttpClient must be registered elsewhere
    // under this exact qualifier name, or resolution fails.
    factory<TasksListApi> {
        TasksListApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    }
    factory<TasksListFiltersApi> {
        TasksListFilterApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    }
    // singleOf fills the constructor arguments by type and keeps one shared instance, and bind
    // lets callers request it as TasksListRepository.
    singleOf(::TasksListRepositoryImpl) bind TasksListRepository::class
}
