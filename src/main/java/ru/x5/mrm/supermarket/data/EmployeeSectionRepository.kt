/*
 * Loads the employee list from the API, maps it into employee, employee-department link and
 * schedule entities, and then replaces the stored employee data with them inside one database
 * transaction.
 */
package ru.x5.mrm.supermarket.data

import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.dao.ScheduleDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.supermarket.employeelistsection.data.EmployeeToEntityListMapper

class EmployeeSectionRepository(
    private val employeesApi: EmployeesApi,
    private val employeeDao: EmployeeDao,
    private val scheduleDao: ScheduleDao,
    private val dbTransaction: DbTransaction
) {
    /**
     * Обновляет список сотрудников в БД согласно с ответом от АПИ
     */
    suspend fun updateEmployees() {
        // The network call and the mapping finish before the transaction opens, so a failed load
        // leaves the stored employees untouched.
        val employeesResponse = employeesApi.loadEmployees()
        val entities = EmployeeToEntityListMapper.invoke(employeesResponse)
        dbTransaction.withTransaction {
            // Clearing the table first means employees missing from the response are dropped
            // rather than kept alongside the new rows.
            employeeDao.nukeCascadeEmployeeTableSuspend()
            employeeDao.insertEmployeesSuspend(entities.employees)
            employeeDao.insertCrossEmployeeWithDepartmentsSuspend(
                entities.employeeToDepartmentEntity
            )
            scheduleDao.updateSuspend(entities.scheduleEntityWrappers)
        }
    }
}
