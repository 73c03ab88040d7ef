/*
 * Declares a Koin module that builds the create-task use cases, each around a repository resolved
 * from the container, and groups them into scopes keyed by the component class that uses them.
 * Including the department selector module loads its definitions together with these.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.departments.selector.departmentSelectorModule
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileRepository
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.repository.CreateTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.CreateTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.GetAllDepartmentsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.GetAllEmployeeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.GetEmployeeOfProfileUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase.LoadProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.attachments.DefaultAttachmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department.DefaultDepartmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees.DefaultEmployeeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.DefaultCreateTaskComponent

val createTaskPresentationModule = module {

    includes(
        departmentSelectorModule,
    )

    // Scoped definitions live as long as a scope opened for a DefaultCreateTaskComponent, so each
    // such scope holds one shared instance of each use case.
    scope<DefaultCreateTaskComponent> {
        // get<CreateTaskRepository>() runs when the use case is first requested, so a missing
        // repository definition makes Koin throw then, not when the module loads.
        scoped { GetEmployeeOfProfileUseCase(get<CreateTaskRepository>()) }
        scoped { LoadProductFromGkUseCase(get<CreateTaskRepository>()) }
        scoped { CreateTaskUseCase(get<CreateTaskRepository>()) }
    }

    scope<DefaultEmployeeComponent> {
        scoped { GetAllEmployeeUseCase(get<CreateTaskRepository>()) }
    }

    scope<DefaultDepartmentsComponent> {
        scoped { GetAllDepartmentsUseCase(get<CreateTaskRepository>()) }
    }

    // Attachments use the file-opening use case, backed by OpenFileRepository rather than
    // CreateTaskRepository.
    scope<DefaultAttachmentsComponent> {
        scoped { OpenFileUseCase(get<OpenFileRepository>()) }
    }

}
