/*
 * Koin module that builds a new EmployeeRepositoryImpl per injection and exposes it as
 * EmployeeRepository.
 */
package ru.x5.mrm.employee.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val employeeDataModule = module {
    factoryOf(::EmployeeRepositoryImpl) bind EmployeeRepository::class
}
