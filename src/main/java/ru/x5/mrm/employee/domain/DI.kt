/*
 * Koin module wiring EmployeeInteractor to the employee and department repositories.
 */
package ru.x5.mrm.employee.domain

import org.koin.dsl.module

import ru.x5.mrm.department.data.DepartmentRepository
import ru.x5.mrm.employee.data.EmployeeRepository
import ru.x5.mrm.employee.data.employeeDataModule

val employeeDomainModule = module {
    includes(employeeDataModule)
    // factory creates a new interactor for every injection.
    factory { EmployeeInteractor(get<EmployeeRepository>(), get<DepartmentRepository>()) }
}
