/*
 * Exposes employees as a Flow of DataEmployee lists.
 */
package ru.x5.mrm.employee.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.employee.data.model.DataEmployee

interface EmployeeRepository {
    fun getEmployeesFlow() : Flow<List<DataEmployee>>
}
