/*
 * Declares the suspend data operations that task creation relies on: saving a task, reading the
 * current profile's employee, listing all departments and employees, and loading products for
 * scanned barcodes. Each use case in this feature wraps exactly one of these calls.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Department
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Task

interface CreateTaskRepository {
    /**
     * Returns null when no employee is available for the profile, so callers must handle that
     * case.
     */
    suspend fun getEmployeeOfProfile(): Employee?
    suspend fun createTask(task: Task)
    suspend fun getAllDepartments(): List<Department>
    suspend fun getAllEmployees(): List<Employee>
    suspend fun loadProductFromGK(scannedBarCodes: List<String>): List<Product>
}
