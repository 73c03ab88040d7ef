/*
 * Gives the task-creation feature one place to get data from. Department and employee lookups go
 * straight to the local DAOs. Task creation and barcode price checks go to the two remote APIs.
 * The current user's employee record is found by reading the stored profile and then querying
 * employees by its id. No state is kept between calls.
 */
package ru.x5.mrm.createTask.data

import kotlinx.coroutines.flow.firstOrNull
import retrofit2.Response
import ru.x5.mrm.createTask.data.api.CreateTaskApi
import ru.x5.mrm.createTask.data.api.CreateTaskRequest
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

class CreateTaskRepository(
    private val createTaskApi: CreateTaskApi,
    private val gkApi: GkApi,
    private val departmentsDao: DepartmentDao,
    private val employeeDao: EmployeeDao,
    private val profileDao: ProfileDao
) {
    suspend fun getAllDepartments(): List<DepartmentEntity> {
        return departmentsDao.getDepartments()
    }

    suspend fun getDepartmentsByIds(departmentIds: List<Int>): List<DepartmentEntity> {
        return departmentsDao.getDepartmentsByIdsSuspend(departmentIds)
    }

    suspend fun getAllEmployees(): List<EmployeeWithDepartmentsAndSchedules> {
        return employeeDao.getAllEmployeesWithDepartments()
    }

    suspend fun getEmployeesByIds(employeesIds: List<Int>): List<EmployeeWithDepartmentsAndSchedules> {
        return employeeDao.getEmployeesByIds(employeesIds)
    }

    /**
     * The raw Retrofit Response is returned, so the caller must check the HTTP status and error
     * body itself.
     */
    suspend fun createTask(createTaskRequest: CreateTaskRequest): Response<Unit> = createTaskApi.createTask(createTaskRequest)

    /**
     * All scanned barcodes are sent in one call through the getPriceCheckSuspend extension.
     */
    suspend fun getProductFromGk(scannedBarCodes: List<String>): List<PriceCheckResponse> = gkApi.getPriceCheckSuspend(scannedBarCodes)

    suspend fun getEmployeeOfProfile(): List<EmployeeWithDepartmentsAndSchedules> {
        // Only the first emitted profile is read, and the subscription ends after it. If the flow
        // finishes without emitting, or the profile or its id is null, the method returns an empty
        // list.
        val curUserEtn = profileDao.subscribeOnProfile().firstOrNull()?.profile?.id ?: return emptyList()
        // The same id-list query as getEmployeesByIds is used, so the result holds at most the
        // employees stored under that one id.
        return employeeDao.getEmployeesByIds(listOf(curUserEtn))
    }

}
