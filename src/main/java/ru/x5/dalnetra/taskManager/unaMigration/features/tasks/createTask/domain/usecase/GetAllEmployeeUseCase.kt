/*
 * Returns every employee from the repository through one invokable call, adding no filtering or
 * sorting.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.repository.CreateTaskRepository

class GetAllEmployeeUseCase(private val repository: CreateTaskRepository) {
    /**
     * Suspends until the repository returns the list, so it must run inside a coroutine.
     */
    suspend operator fun invoke(): List<Employee> {
        return repository.getAllEmployees()
    }
}
