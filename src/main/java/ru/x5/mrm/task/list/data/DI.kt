/*
 * Registers the task list data layer with Koin: a Retrofit-created API client and two repository
 * implementations, each bound to its interface.
 */
package ru.x5.mrm.task.list.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.task.list.data.api.TaskListApi
import ru.x5.mrm.task.list.data.repository.TaskListRepository
import ru.x5.mrm.task.list.data.repository.TaskListRepositoryImpl
import ru.x5.mrm.task.list.data.repository.filter.TaskListFilterRepository
import ru.x5.mrm.task.list.data.repository.filter.TaskListFilterRepositoryImpl

val taskListDataModule = module {

    // Needs a Retrofit instance registered in another Koin module; as a factory, every injection
    // creates a new API proxy.
    factory { get<Retrofit>().create(TaskListApi::class.java) }

    factoryOf(::TaskListRepositoryImpl) bind TaskListRepository::class

    factoryOf(::TaskListFilterRepositoryImpl) bind TaskListFilterRepository::class
}
