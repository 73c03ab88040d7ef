/*
 * Wires the employee screens into Koin, with one scope per screen type: the activity scope builds
 * the employee API, repository and interactor, and each screen scope adds its own state manager
 * and view model. Retrofit, the DAOs, StatisticsApi and the providers are not declared here, so
 * they must come from other modules.
 */
package ru.x5.mrm.employee

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.dao.ScheduleDao
import ru.x5.mrm.database.dao.StatisticsDao
import ru.x5.mrm.database.dao.VacationDao
import ru.x5.mrm.domain.statistics.data.StatisticsApi
import ru.x5.mrm.employee.bind.BindDepartamentsStateManager
import ru.x5.mrm.employee.bind.BindDepartamentsViewModel
import ru.x5.mrm.employee.bind.BindDepartmentsFragment
import ru.x5.mrm.employee.data.EmployeeApi
import ru.x5.mrm.employee.data.OldEmployeeRepository
import ru.x5.mrm.employee.domain.OldEmployeeInteractor
import ru.x5.mrm.employee.profile.EmployeeProfileFragment
import ru.x5.mrm.employee.profile.EmployeeProfileStateManager
import ru.x5.mrm.employee.profile.EmployeeProfileViewModel
import ru.x5.mrm.employee.ui.EmployeeActivity
import ru.x5.mrm.employee.ui.EmployeeStateManager
import ru.x5.mrm.employee.ui.EmployeeViewModel
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

val employeeModule = module {

    // Scoped definitions in this block give one instance per EmployeeActivity scope, so the
    // activity's objects share the same repository and interactor until that scope closes.
    scope<EmployeeActivity> {
        // The Retrofit instance comes from outside this module; create builds the EmployeeApi
        // implementation from it.
        scoped { get<Retrofit>().create(EmployeeApi::class.java) }
        scoped {
            OldEmployeeRepository(
                employeeApi = get<EmployeeApi>(),
                statisticsApi = get<StatisticsApi>(),
                statisticsDao = get<StatisticsDao>(),
                employeeDao = get<EmployeeDao>(),
                vacationDao = get<VacationDao>(),
                departmentsDao = get<DepartmentDao>(),
                scheduleDao = get<ScheduleDao>(),
            )
        }
        // The interactor reads schedules both through the repository and directly from
        // ScheduleDao.
        scoped {
            OldEmployeeInteractor(
                repository = get<OldEmployeeRepository>(),
                scheduleDao = get<ScheduleDao>(),
            )
        }
        scoped { EmployeeStateManager() }
        // The view model gets the scoped state manager, so it shares that instance with anything
        // else resolved in the same activity scope.
        viewModel {
            EmployeeViewModel(
                stateManager = get<EmployeeStateManager>(),
                interactor = get<OldEmployeeInteractor>(),
            )
        }
    }

        // OldEmployeeInteractor is not declared in this scope, so the get call below must find it
        // outside this scope.
        scope<EmployeeProfileFragment> {
            scoped {
                EmployeeProfileStateManager(
                    userProvider = get<UserProvider>(),
                    resourceDelegate = get<ResourceDelegate>(),
                    iconProvider = get<IconProvider>(),
                    shiftResourceProvider = get<ShiftResourceProvider>(),
                    userPermissionProvider = get<UserPermissionProvider>(),
                )
            }
            viewModel {
                EmployeeProfileViewModel(
                    stateManager = get<EmployeeProfileStateManager>(),
                    interactor = get<OldEmployeeInteractor>(),
                )
            }
        }

        scope<BindDepartmentsFragment> {
            scoped {
                // The untyped get calls infer each type from the constructor parameter.
                BindDepartamentsStateManager(
                    resourceDelegate = get(),
                    userProvider = get(),
                    iconProvider = get(),
                )
            }
            // As in the profile scope, the interactor comes from outside this scope.
            viewModel {
                BindDepartamentsViewModel(
                    stateManager = get<BindDepartamentsStateManager>(),
                    interactor = get<OldEmployeeInteractor>(),
                )
            }
        }
}
