/*
 * Koin module exposing task-list interactors on top of the data module.
 */
package ru.x5.mrm.task.list.domain

import org.koin.dsl.module
import ru.x5.mrm.task.list.data.taskListDataModule
import ru.x5.mrm.task.list.domain.interactor.TaskListFilterInteractor
import ru.x5.mrm.task.list.domain.interactor.TaskListInteractor

val taskListDomainModule = module {
    includes(taskListDataModule)
    // factory creates a fresh instance per lookup; get() resolves its constructor dependency.
    factory { TaskListInteractor(get()) }
    factory { TaskListFilterInteractor(get()) }
}
