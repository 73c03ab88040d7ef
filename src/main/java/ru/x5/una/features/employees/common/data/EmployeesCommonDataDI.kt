/*
 * Koin module for the employee data layer: it registers the employee API, built on a specific
 * named HTTP client, and the employees repository, each under its interface type.
 */
package ru.x5.una.features.employees.common.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.features.employees.common.data.api.EmployeeApi
import ru.x5.una.features.employees.common.data.api.EmployeeApiImpl
import ru.x5.una.features.employees.common.data.repository.EmployeesRepositoryImpl
import ru.x5.una.features.employees.common.domain.repository.EmployeesRepository

val employeesCommonDataModule = module {
    // A new EmployeeApiImpl is made on every lookup; the named qualifier selects which registered
    // HTTP client is passed in.
    factory { EmployeeApiImpl(get(named("backendHttpPrivateApiClient"))) } bind EmployeeApi::class
    // factoryOf resolves every constructor parameter of EmployeesRepositoryImpl from the
    // container.
    factoryOf(::EmployeesRepositoryImpl) bind EmployeesRepository::class
}
