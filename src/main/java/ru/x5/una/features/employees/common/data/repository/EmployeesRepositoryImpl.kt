/*
 * Implements EmployeesRepository by calling EmployeeApi on the IO dispatcher and mapping each
 * response to a domain model. The list fetch and the single full-employee fetch use
 * EmployeeMapper. The shortened fetch reuses the same single-employee endpoint and applies
 * EmployeeShortenedMapper instead. Exceptions from the API call or from mapping reach the caller
 * unchanged.
 */
package ru.x5.una.features.employees.common.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.employees.common.data.api.EmployeeApi
import ru.x5.una.features.employees.common.data.mapper.EmployeeMapper
import ru.x5.una.features.employees.common.data.mapper.EmployeeShortenedMapper
import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.common.domain.model.EmployeeShortened
import ru.x5.una.features.employees.common.domain.repository.EmployeesRepository

internal class EmployeesRepositoryImpl(
    private val api: EmployeeApi
) : EmployeesRepository {

    override suspend fun fetchEmployees(personNumber: String?): List<Employee> {
        return withContext(Dispatchers.IO) {
            // A null personNumber is passed straight to the API, and an empty response yields an
            // empty list.
            api.fetchEmployees(personNumber = personNumber).map { response ->
                EmployeeMapper(response)
            }
        }
    }

    override suspend fun fetchEmployee(id: Long): Employee {
        return withContext(Dispatchers.IO) {
            EmployeeMapper(api.fetchEmployee(employeeId = id))
        }
    }

    override suspend fun fetchEmployeeShortened(id: Long): EmployeeShortened {
        return withContext(Dispatchers.IO) {
            // This makes the same request as fetchEmployee, and only the mapping differs.
            EmployeeShortenedMapper(api.fetchEmployee(employeeId = id))
        }
    }
}
