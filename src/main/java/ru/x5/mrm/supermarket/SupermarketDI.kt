/*
 * Wires the supermarket feature's screens into Koin dependency injection. Each Android screen type
 * (activities, fragments, a bottom sheet) gets its own scope holding that screen's repository,
 * interactor, state manager and view model, while the two Retrofit-backed APIs are app-wide
 * singletons that the repositories can resolve. Data flows API → repository → interactor → state
 * manager → view model, each layer receiving the previous one through `get()`. Nothing is built
 * when the module loads; each definition runs the first time its type is requested.
 */
package ru.x5.mrm.supermarket

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.base.bottomSheet.editShift.EditShiftBottomSheet
import ru.x5.mrm.base.bottomSheet.editShift.EditShiftStateManager
import ru.x5.mrm.base.bottomSheet.editShift.EditShiftViewModel
import ru.x5.mrm.supermarket.data.DepartmentSectionRepository
import ru.x5.mrm.supermarket.data.DepartmentsApi
import ru.x5.mrm.supermarket.data.EmployeeSectionRepository
import ru.x5.mrm.supermarket.data.EmployeesApi
import ru.x5.mrm.supermarket.departamentlist.data.DepartmentsRepository
import ru.x5.mrm.supermarket.departamentlist.domain.DepartmentListInteractor
import ru.x5.mrm.supermarket.departamentlist.ui.DepartmentListFragment
import ru.x5.mrm.supermarket.departamentlist.ui.DepartmentListViewModel
import ru.x5.mrm.supermarket.departamentlist.ui.model.DepartmentListStateManager
import ru.x5.mrm.supermarket.detail.data.DepartmentDetailRepository
import ru.x5.mrm.supermarket.detail.domain.UpdateDepartmentsInteractor
import ru.x5.mrm.supermarket.detail.ui.DepartmentDetailActivity
import ru.x5.mrm.supermarket.detail.ui.DepartmentDetailViewModel
import ru.x5.mrm.supermarket.detail.ui.model.DetailStateManager
import ru.x5.mrm.supermarket.domain.DepartmentSectionInteractor
import ru.x5.mrm.supermarket.domain.EmployeeSectionInteractor
import ru.x5.mrm.supermarket.employeelistsection.data.EmployeesRepository
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.data.DepartmentWithEmployeesRepository
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.domain.DepartmentWithEmployeesInteractor
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.DepartmentsDisplayFragment
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.DepartmentsDisplayViewModel
import ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.ui.model.DepartmentsDisplayStateManager
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.domain.EmployeeWithDepartmentsInteractor
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.EmployeesDisplayFragment
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.EmployeesDisplayViewModel
import ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.ui.model.EmployeesDisplayStateManager
import ru.x5.mrm.supermarket.employeelistsection.ui.EmployeeListSectionFragment
import ru.x5.mrm.supermarket.employeelistsection.ui.EmployeeListSectionViewModel
import ru.x5.mrm.supermarket.employeelistsection.ui.model.EmployeeListSectionStateManager
import ru.x5.mrm.supermarket.general.data.GeneralRepository
import ru.x5.mrm.supermarket.general.domain.GeneralInteractor
import ru.x5.mrm.supermarket.general.ui.GeneralFragment
import ru.x5.mrm.supermarket.general.ui.GeneralStateManager
import ru.x5.mrm.supermarket.general.ui.GeneralViewModel
import ru.x5.mrm.supermarket.ui.SupermarketActivity
import ru.x5.mrm.supermarket.ui.SupermarketStateManager
import ru.x5.mrm.supermarket.ui.SupermarketViewModel
import ru.x5.mrm.supermarket.ui.delegate.SearchToolbarDelegate

/**
 * Every `get()` resolves by the constructor parameter's type when the instance is created. It
 * looks in the current scope first and then falls back to root definitions such as the two
 * `single` APIs below. If a type cannot be found, creation fails at runtime rather than at module
 * load.
 */
val supermarketModule = module {

    // A `scoped` definition yields one instance per live scope. Every lookup of that type within
    // one `SupermarketActivity` scope shares it, and the instance is dropped when that scope
    // closes.
    scope<SupermarketActivity> {
        scoped { SearchToolbarDelegate() }
        scoped { SupermarketStateManager() }
        scoped { EmployeeSectionRepository(get(), get(), get(), get()) }
        scoped { DepartmentSectionRepository(get(), get()) }
        scoped { EmployeeSectionInteractor(get()) }
        scoped { DepartmentSectionInteractor(get()) }
        // `viewModel` instances are kept in the screen's ViewModel store, so they outlive the
        // scope's own recreation on configuration changes. Their `get()` arguments are resolved
        // once, at creation.
        viewModel { SupermarketViewModel(get(), get(), get()) }

    }
        // This and every later `scope` block is a direct child of `module`; the deeper indentation
        // does not nest them. Each screen's scope is therefore independent of the others.
        scope<GeneralFragment> {
            scoped { GeneralRepository(get(), get()) }
            scoped { GeneralInteractor(get()) }
            scoped { GeneralStateManager(get()) }
            viewModel { GeneralViewModel(get(), get()) }
        }

        scope<EmployeeListSectionFragment> {
            scoped { EmployeeListSectionStateManager() }
            viewModel { EmployeeListSectionViewModel(get()) }

    }
            scope<EmployeesDisplayFragment> {
                scoped { EmployeesRepository(get(), get(), get(), get()) }
                scoped { EmployeeWithDepartmentsInteractor(get(), get()) }
                scoped { EmployeesDisplayStateManager( get(), get(), get(), get(), get()) }
                viewModel { EmployeesDisplayViewModel(get(), get()) }

    }
                // The bottom sheet has its own scope, so its state manager is created afresh per
                // sheet instance and is not shared with the fragment that shows it.
                scope<EditShiftBottomSheet> {
                    scoped { EditShiftStateManager(get()) }
                    viewModel { EditShiftViewModel(get()) }
                }

            scope<DepartmentsDisplayFragment> {
                scoped { DepartmentWithEmployeesRepository(get()) }
                scoped { DepartmentWithEmployeesInteractor(get(), get()) }
                scoped { DepartmentsDisplayStateManager(get(), get(), get(), get()) }
                viewModel { DepartmentsDisplayViewModel(get(), get()) }
            }

        scope<DepartmentDetailActivity> {
            scoped { DepartmentDetailRepository(get(), get(), get()) }
            scoped { UpdateDepartmentsInteractor(get()) }
            scoped { DetailStateManager(get(), get()) }
            viewModel { DepartmentDetailViewModel(get(), get()) }
        }

        // Order inside a scope does not matter, because definitions are resolved lazily.
        // `DepartmentListStateManager` can be declared before the `DepartmentsRepository` it may
        // depend on.
        scope<DepartmentListFragment> {
            scoped { DepartmentListInteractor(get()) }
            scoped { DepartmentListStateManager(get(), get()) }
            scoped { DepartmentsRepository(get()) }
            viewModel { DepartmentListViewModel(get(), get()) }
        }

    // Retrofit's `create` builds a proxy implementing the interface. `single` keeps one proxy for
    // the app's lifetime. A `Retrofit` definition must be resolvable from the root, or the first
    // request for either API throws.
    single { get<Retrofit>().create(DepartmentsApi::class.java) }
    single { get<Retrofit>().create(EmployeesApi::class.java) }
}
