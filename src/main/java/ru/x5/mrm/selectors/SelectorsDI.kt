/*
 * Declares a Koin module that wires three bottom-sheet selectors, each in a scope keyed by its
 * sheet type, so every scoped object is created once per scope instance and shared within it. In
 * the department and employee scopes the chain runs from DAO to repository to interactor to view
 * model, with a state manager supplied alongside.
 */
package ru.x5.mrm.selectors

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.selectors.department.data.DepartmentSelectorRepository
import ru.x5.mrm.selectors.department.domain.DepartmentSelectorInteractor
import ru.x5.mrm.selectors.department.ui.DepartmentSelectorBottomSheet
import ru.x5.mrm.selectors.department.ui.DepartmentSelectorStateManager
import ru.x5.mrm.selectors.department.ui.DepartmentSelectorViewModel
import ru.x5.mrm.selectors.employee.data.EmployeeSelectorRepository
import ru.x5.mrm.selectors.employee.domain.EmployeeSelectorInteractor
import ru.x5.mrm.selectors.employee.ui.EmployeeSelectorBottomSheet
import ru.x5.mrm.selectors.employee.ui.EmployeeSelectorStateManager
import ru.x5.mrm.selectors.employee.ui.EmployeeSelectorViewModel
import ru.x5.mrm.selectors.single.v1.ChoiceBottomSheetWithFooterV1
import ru.x5.mrm.selectors.single.v1.ChoiceV1ViewModel
import ru.x5.mrm.selectors.single.v1.SingleChoiceV1StateManager

val selectorsModule = module {
    scope<DepartmentSelectorBottomSheet> {
        // DepartmentDao is not defined in this module, so Koin resolves it outside this scope when
        // the repository is first requested.
        scoped { DepartmentSelectorRepository(get<DepartmentDao>()) }

        scoped { DepartmentSelectorInteractor(get<DepartmentSelectorRepository>()) }

        scoped { DepartmentSelectorStateManager(get<ResourceDelegate>(), get<IconProvider>()) }

        // Declared inside the scope so the view model gets the same state manager and interactor
        // instances the scope holds.
        viewModel {
            DepartmentSelectorViewModel(get<DepartmentSelectorStateManager>(), get<DepartmentSelectorInteractor>())
        }
    }

    scope<EmployeeSelectorBottomSheet> {
        scoped { EmployeeSelectorRepository(get<EmployeeDao>()) }

        scoped { EmployeeSelectorInteractor(get<EmployeeSelectorRepository>()) }

        scoped { EmployeeSelectorStateManager(get<ResourceDelegate>()) }

        viewModel {
            EmployeeSelectorViewModel(get<EmployeeSelectorStateManager>(), get<EmployeeSelectorInteractor>())
        }
    }

    // The single-choice sheet has no data layer, and its view model depends only on the state
    // manager.
    scope<ChoiceBottomSheetWithFooterV1> {
        scoped { SingleChoiceV1StateManager(get<ResourceDelegate>()) }

        viewModel {
            ChoiceV1ViewModel(get<SingleChoiceV1StateManager>())
        }
    }
}
