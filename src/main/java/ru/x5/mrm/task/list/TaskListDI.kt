/*
 * Registers the task list dependencies with Koin: the domain module plus one state manager for
 * each named scope, so each SECTION, LIST or FILTER scope instance holds its own manager. LIST is
 * the scope name that TaskListViewModel passes.
 */
package ru.x5.mrm.task.list

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.task.list.domain.taskListDomainModule
import ru.x5.mrm.task.list.filter.TaskListFilterStateManager
import ru.x5.mrm.task.list.model.TaskListStateManager
import ru.x5.mrm.task.list.section.model.TaskListSectionStateManager

val taskListModule = module {
    includes(taskListDomainModule)
    scope(named("SECTION")) {
        scopedOf(::TaskListSectionStateManager)
    }
    scope(named("LIST")) {
        scopedOf(::TaskListStateManager)
    }
    scope(named("FILTER")) {
        scopedOf(::TaskListFilterStateManager)
    }
}
