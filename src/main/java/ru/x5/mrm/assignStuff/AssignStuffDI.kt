/*
 * Koin module wiring the assign-stuff screen inside a scope named after AssignStuffActivity.
 * Retrofit-created APIs and database DAOs feed two repositories. The repositories feed the
 * interactor and the change-state use case, and these, with the state manager, feed the view
 * model. Retrofit, the DAOs and the providers must be defined in other loaded modules.
 */
package ru.x5.mrm.assignStuff

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.assignStuff.data.AssignStuffApi
import ru.x5.mrm.assignStuff.data.AssignStuffRepository
import ru.x5.mrm.assignStuff.data.DepartmentApi
import ru.x5.mrm.assignStuff.data.EmployeeRepository
import ru.x5.mrm.assignStuff.domain.AssignStuffInteractor
import ru.x5.mrm.assignStuff.domain.ChangeStateUseCase
import ru.x5.mrm.assignStuff.ui.AssignStuffActivity
import ru.x5.mrm.assignStuff.ui.AssignStuffStateManager
import ru.x5.mrm.assignStuff.ui.AssignStuffViewModel
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.database.dao.AssignStuffDao
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

val assignStuffModule = module {
    // Definitions here resolve only from a scope created with this qualifier, and each scoped one
    // yields a single instance per scope.
    scope(named<AssignStuffActivity>()) {
        scoped {
            get<Retrofit>().create(AssignStuffApi::class.java)
        }
        scoped {
            get<Retrofit>().create(DepartmentApi::class.java)
        }
        scoped {
            AssignStuffRepository(
                get<TaskDao>(),
                get<AssignStuffApi>(),
                get<AssignStuffDao>()
            )
        }
        scoped {
            EmployeeRepository(
                get<EmployeeDao>(),
                get<DepartmentApi>(),
                get<DepartmentDao>(),
            )
        }
        scoped {
            AssignStuffInteractor(
                get<AssignStuffRepository>(),
                get<EmployeeRepository>()
            )
        }
        scoped {
            AssignStuffStateManager(
                get<IconProvider>(),
                get<ShiftResourceProvider>(),
                get<TaskDataProvider>(),
                get<UserPermissionProvider>(),
                get<ResourceDelegate>()
            )
        }
        // The use case and the interactor receive the same scoped AssignStuffRepository instance
        // within one activity scope.
        scoped { ChangeStateUseCase(get<AssignStuffRepository>()) }
        // The view model's dependencies are resolved from this scope, so it shares the scope's
        // state manager, use case and interactor.
        viewModel {
            AssignStuffViewModel(
                get<AssignStuffStateManager>(),
                get<ChangeStateUseCase>(),
                get<AssignStuffInteractor>(),

                )
        }
    }
}
