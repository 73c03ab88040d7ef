/*
 * Koin module wiring the employee binding feature, with every definition scoped to
 * EmployeeBindingActivity so each activity scope gets its own instances. Constructor arguments are
 * resolved by type when first requested.
 */
package ru.x5.mrm.employeeBinding

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.employeeBinding.data.DepartmentRepository
import ru.x5.mrm.employeeBinding.data.EmployeesBindingApi
import ru.x5.mrm.employeeBinding.data.EmployeesBindingRepository
import ru.x5.mrm.employeeBinding.domian.BindingUseCase
import ru.x5.mrm.employeeBinding.domian.DepartmentInteractor
import ru.x5.mrm.employeeBinding.domian.EmployeeBindingInteractor
import ru.x5.mrm.employeeBinding.ui.EmployeeBindingActivity
import ru.x5.mrm.employeeBinding.ui.EmployeeBindingViewModel
import ru.x5.mrm.employeeBinding.ui.model.EmployeeBindingStateManager

val employeeBindingModule = module {
    scope<EmployeeBindingActivity> {
        // Each get() is matched by parameter type, so every parameter type needs a resolvable
        // definition.
        scoped { EmployeeBindingStateManager(get(), get(), get(), get(), get()) }

        scoped { EmployeesBindingRepository(get(), get(), get()) }
        scoped { BindingUseCase(get()) }

        scoped { EmployeeBindingInteractor(get()) }

        scoped { DepartmentInteractor(get()) }
        scoped { DepartmentRepository(get()) }

        // Retrofit is not defined in this module and must come from another loaded module.
        scoped { get<Retrofit>().create(EmployeesBindingApi::class.java) }

        // The view model follows the ViewModel lifecycle rather than being a scoped single
        // instance.
        viewModel {
            EmployeeBindingViewModel(
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}
