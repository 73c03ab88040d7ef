/*
 * Wires the task-creation screens into Koin, with one scope per activity, bottom sheet or fragment
 * type, so each hosting component gets its own set of objects. The three activity scopes each
 * build their own API client from a shared Retrofit, then a repository on top of it, then an
 * interactor on top of that, which the view model receives along with a state manager. The
 * bottom-sheet and fragment scopes register only a state manager and a view model. Dependencies
 * not declared here, such as Retrofit, the DAOs, context and the resource providers, must come
 * from other loaded modules.
 */
package ru.x5.mrm.createTask

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.createTask.data.CreateTaskRepository
import ru.x5.mrm.createTask.data.api.CreateTaskApi
import ru.x5.mrm.createTask.domain.CreateTaskInteractor
import ru.x5.mrm.createTask.ui.attachments.AttachmentsBottomSheet
import ru.x5.mrm.createTask.ui.attachments.AttachmentsStateManager
import ru.x5.mrm.createTask.ui.attachments.AttachmentsViewModel
import ru.x5.mrm.createTask.ui.bottomSheet.EmployeeDepartmentBottomSheet
import ru.x5.mrm.createTask.ui.bottomSheet.EmployeeDepartmentStateManager
import ru.x5.mrm.createTask.ui.bottomSheet.EmployeeDepartmentViewModel
import ru.x5.mrm.createTask.ui.bottomSheet.delegate.SearchViewDelegate
import ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.DepartmentFragment
import ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.DepartmentStateManager
import ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.DepartmentViewModel
import ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.EmployeesFragment
import ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.EmployeesStateManager
import ru.x5.mrm.createTask.ui.bottomSheet.employeesdisplay.ui.EmployeesViewModel
import ru.x5.mrm.createTask.ui.department.DepartmentSelectionActivity
import ru.x5.mrm.createTask.ui.department.DepartmentSelectionStateManager
import ru.x5.mrm.createTask.ui.department.DepartmentSelectionViewModel
import ru.x5.mrm.createTask.ui.employee.EmployeeSelectionActivity
import ru.x5.mrm.createTask.ui.employee.EmployeeSelectionStateManager
import ru.x5.mrm.createTask.ui.employee.EmployeeSelectionViewModel
import ru.x5.mrm.createTask.ui.main.CreateTaskActivity
import ru.x5.mrm.createTask.ui.main.CreateTaskStateManager
import ru.x5.mrm.createTask.ui.main.CreateTaskViewModel
import ru.x5.mrm.createTask.ui.product.ProductListBottomSheet
import ru.x5.mrm.createTask.ui.product.ProductListStateManager
import ru.x5.mrm.createTask.ui.product.ProductListViewModel

/**
 * The module must be loaded into Koin together with the modules that provide Retrofit, the DAOs
 * and the providers. Otherwise the first get() for one of those throws when the scope's objects
 * are created.
 */
val createTaskModule = module {
    // A scoped definition gives one instance per scope instance. Two open CreateTaskActivity
    // screens therefore hold separate repositories and state managers, while get() calls inside
    // one screen share them.
    scope<CreateTaskActivity> {
        // The client is created from whatever Retrofit instance Koin resolves, so its base URL and
        // converters come from that instance.
        scoped { get<Retrofit>().create(CreateTaskApi::class.java) }
        scoped {
            // Named arguments keep this wiring bound to parameter names. Renaming a constructor
            // parameter breaks all three copies of this block.
            CreateTaskRepository(
                createTaskApi = get(),
                gkApi = get(),
                departmentsDao = get(),
                employeeDao = get(),
                profileDao = get()
            )
        }
        // The repository parameter resolves to the scoped repository declared just above, not to
        // the one in another activity's scope.
        scoped { CreateTaskInteractor(context = get(), repository = get()) }
        scoped { CreateTaskStateManager(context = get(), userProvider = get(), resourceDelegate = get()) }
        // The view model is the consumer at the end of the chain. Its state manager and interactor
        // are the single scoped instances of this activity.
        viewModel { CreateTaskViewModel(stateManager = get(), interactor = get()) }
        // SearchViewDelegate is registered only in this scope, so only CreateTaskActivity's scope
        // can resolve it.
        scoped { SearchViewDelegate() }
    }
    // This block repeats the API, repository and interactor chain, so department selection does
    // not share these instances with task creation.
    scope<DepartmentSelectionActivity> {
        scoped { get<Retrofit>().create(CreateTaskApi::class.java) }
        scoped {
            CreateTaskRepository(
                createTaskApi = get(),
                gkApi = get(),
                departmentsDao = get(),
                employeeDao = get(),
                profileDao = get()
            )
        }
        scoped { CreateTaskInteractor(context = get(), repository = get()) }
        scoped { DepartmentSelectionStateManager(context = get(), departmentIconProvider = get(), resourceDelegate = get()) }
        viewModel { DepartmentSelectionViewModel(stateManager = get(), interactor = get()) }
    }
    scope<EmployeeSelectionActivity> {
        scoped { get<Retrofit>().create(CreateTaskApi::class.java) }
        scoped {
            CreateTaskRepository(
                createTaskApi = get(),
                gkApi = get(),
                departmentsDao = get(),
                employeeDao = get(),
                profileDao = get()
            )
        }
        scoped { CreateTaskInteractor(context = get(), repository = get()) }
        // This state manager needs the most external providers of any definition in the module.
        // Each one must be resolvable when the screen opens.
        scoped { EmployeeSelectionStateManager(
            context = get(),
            departmentIconProvider = get(),
            shiftResourceProvider = get(),
            userPermissionProvider = get(),
            resourceDelegate = get()
        ) }
        viewModel { EmployeeSelectionViewModel(stateManager = get(), interactor = get()) }
    }
    // The bottom-sheet scopes declare no repository or interactor, so their view models work only
    // with their state managers.
    scope<ProductListBottomSheet> {
        scoped {
            ProductListStateManager(
                context = get(),
                resourceDelegate = get()
            )
        }
        viewModel {
            ProductListViewModel(
                stateManager = get()
            )
        }
    }
    scope<AttachmentsBottomSheet> {
        scoped {
            AttachmentsStateManager(
                iconProvider = get()
            )
        }
        viewModel {
            AttachmentsViewModel(
                stateManager = get()
            )
        }
    }
    scope<EmployeeDepartmentBottomSheet> {
        scoped {
            EmployeeDepartmentStateManager()
        }
        viewModel {
            EmployeeDepartmentViewModel(
                stateManager = get()
            )
        }
    }
    // No interactor is declared inside this scope. The interactor = get() below therefore resolves
    // from outside it, through a linked scope or the root definitions.
    scope<EmployeesFragment> {
        scoped {
            EmployeesStateManager(
                resourceDelegate = get()
            )
        }
        viewModel {
            EmployeesViewModel(
                stateManager = get(),
                interactor = get()
            )
        }
    }
    scope<DepartmentFragment> {
        scoped {
            DepartmentStateManager(
                resourceDelegate = get(),
                iconProvider = get()
            )
        }
        // The interactor here is resolved the same way as for EmployeesViewModel, from outside the
        // DepartmentFragment scope.
        viewModel {
            DepartmentViewModel(
                stateManager = get(),
                interactor = get()
            )
        }
    }
}
