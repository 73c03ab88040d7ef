/*
 * Koin module that adds the employee domain bindings and one EmployeeSelectorStateManager for each
 * EMPLOYEE_SELECTOR scope.
 */
package ru.x5.mrm.employee.ui

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.employee.domain.employeeDomainModule
import ru.x5.mrm.employee.ui.selector.EmployeeSelectorStateManager

val employeeModule = module {
    includes(employeeDomainModule)

    scope(named("EMPLOYEE_SELECTOR")) {
        scoped { EmployeeSelectorStateManager(get()) }
    }
}
