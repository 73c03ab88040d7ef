/*
 * Serves task creation by combining the remote APIs and the local database. A new task is mapped
 * to a request and sent to the remote API. Employees are read from local storage with their
 * departments and schedule waves. Products are fetched remotely by scanned barcodes, and
 * departments are read locally. The methods do not share state; each uses only the injected DAOs
 * and APIs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.repository

import kotlinx.coroutines.flow.firstOrNull

import ru.x5.dalnetra.aura.common.database.dao.DepartmentDao
import ru.x5.dalnetra.aura.common.database.dao.EmployeeDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao
import ru.x5.dalnetra.aura.common.database.dao.ScheduleDao
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.CreateTaskApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.mapper.CreateTaskRequestMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.mapper.DepartmentEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.mapper.EmployeeWithDepartmentsEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.mapper.ProductsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Department
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Task
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.repository.CreateTaskRepository

internal class CreateTaskRepositoryImpl(
    private val createTaskApi: CreateTaskApi,
    private val employeeDao: EmployeeDao,
    private val profileDao: ProfileDao,
    private val scheduleDao: ScheduleDao,
    private val productApi: ProductApi,
    private val departmentsDao: DepartmentDao
) : CreateTaskRepository {
    //Создание новой задачи
    override suspend fun createTask(task: Task){
        // The request is built by the mapper, and nothing from the API call is returned to the
        // caller.
        createTaskApi.createTask(CreateTaskRequestMapper(task))
    }

    override suspend fun getEmployeeOfProfile(): Employee? {
        // Returns null when no profile is stored or the profile has no id.
        val id = profileDao.getProfile()?.id?.toInt() ?: return null
        // Only the first emission of the flow is taken, so the result is a one-time snapshot
        // rather than a live subscription; an empty flow gives null.
        val employee = employeeDao.subscribeOnEmployeeWithDepartments(id).firstOrNull() ?: return null
        val waves = scheduleDao.getByEmployeeId(id)
        return EmployeeWithDepartmentsEntitiesMapper(employee, waves)
    }

    override suspend fun loadProductFromGK(scannedBarCodes: List<String>):List<Product> {
        val productList = productApi.fetchPriceChecks(scannedBarCodes)
        // A null API response is treated as an empty list, so the mapper never receives null.
        return ProductsMapper(productList.orEmpty())
    }

    override suspend fun getAllEmployees(): List<Employee> {
        // Each employee costs one flow read plus one schedule query, so 10 employees mean 21 DAO
        // calls; employees whose flow emits nothing are dropped.
        return employeeDao.getAllEmployees()
            .mapNotNull { employee ->
                employeeDao.subscribeOnEmployeeWithDepartments(employee.id).firstOrNull()
            }
            .map {
                // Waves are looked up by the id of the joined record's employee.
                EmployeeWithDepartmentsEntitiesMapper(it, scheduleDao.getByEmployeeId(it.employee.id))
            }
    }

    override suspend fun getAllDepartments(): List<Department> {
        return DepartmentEntitiesMapper(departmentsDao.getDepartments())
    }
}
