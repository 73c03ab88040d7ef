/*
 * Registers Koin definitions for two task list features in separate named scopes. scopedOf builds
 * each class through its constructor, with parameters resolved by Koin, and keeps one instance per
 * open scope.
 */
package ru.x5.mrm.managerTaskListGk

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.managerTaskListGk.data.TaskListGkSectionsRepository
import ru.x5.mrm.managerTaskListGk.domain.TaskListGkSectionsInteractor
import ru.x5.mrm.managerTaskListGk.list.ui.data.TaskGkListRepository
import ru.x5.mrm.managerTaskListGk.list.ui.domain.TaskGkListInteractor
import ru.x5.mrm.managerTaskListGk.list.ui.model.TaskListGkStateManager
import ru.x5.mrm.managerTaskListGk.ui.model.TaskListGkSectionsStateManager

val managerTaskListGkModule = module {

    // Sections objects share one lifetime and are released when this scope closes.
    scope(named("TASK_LIST_SECTIONS")) {
        scopedOf(::TaskListGkSectionsStateManager)
        scopedOf(::TaskListGkSectionsRepository)
        scopedOf(::TaskListGkSectionsInteractor)
    }

    // Declaration order does not matter, because Koin resolves dependencies when they are
    // requested.
    scope(named("TASK_LIST")) {
        scopedOf(::TaskListGkStateManager)
        scopedOf(::TaskGkListInteractor)
        scopedOf(::TaskGkListRepository)
    }
}
