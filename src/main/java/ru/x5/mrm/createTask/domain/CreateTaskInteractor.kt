/*
 * Fetches departments, employees and products from the repository and turns the raw results into
 * domain models through mapper objects. Task creation goes the other way: the task is mapped into
 * a request with the Android context before the repository sends it, and the HTTP response is
 * returned unchanged.
 */
package ru.x5.mrm.createTask.domain

import android.content.Context
import retrofit2.Response
import ru.x5.mrm.createTask.data.CreateTaskRepository
import ru.x5.mrm.createTask.domain.model.Department
import ru.x5.mrm.createTask.domain.model.Employee
import ru.x5.mrm.createTask.domain.model.Product
import ru.x5.mrm.createTask.domain.model.Task

class CreateTaskInteractor(
    private val context: Context,
    private val repository: CreateTaskRepository,
) {
    suspend fun getAllDepartments(): List<Department> {
        return repository
            .getAllDepartments()
            .let(DepartmentEntitiesMapper::invoke)
    }

    suspend fun getDepartments(departmentIds: List<Int>): List<Department> {
        return repository
            .getDepartmentsByIds(departmentIds)
            .let(DepartmentEntitiesMapper::invoke)
    }

    suspend fun getAllEmployees(): List<Employee> {
        return repository
            .getAllEmployees()
            .let(EmployeeWithDepartmentsEntitiesMapper::invoke)
    }

    suspend fun getEmployees(employeesIds: List<Int>): List<Employee> {
        return repository
            .getEmployeesByIds(employeesIds)
            .let(EmployeeWithDepartmentsEntitiesMapper::invoke)
    }

    /**
     * The Response is passed through without status checks, so callers must read isSuccessful and
     * the error body themselves.
     */
    suspend fun createTask(task: Task): Response<Unit> {
        return repository
            .createTask(task.let { CreateTaskRequestMapper.invoke(context, it) })
    }

    /**
     * All scanned barcodes go to the repository in one call, and ProductsMapper converts whatever
     * it returns.
     */
    suspend fun loadProductFromGK(scannedBarCodes: List<String>): List<Product> {
        return repository
            .getProductFromGk(scannedBarCodes)
            .let(ProductsMapper::invoke)
    }

    suspend fun getEmployeeOfProfile(): List<Employee> {
        return repository
            .getEmployeeOfProfile()
            .let(EmployeeWithDepartmentsEntitiesMapper::invoke)
    }
}
