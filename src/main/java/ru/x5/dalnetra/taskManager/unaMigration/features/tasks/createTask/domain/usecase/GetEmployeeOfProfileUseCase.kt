/*
 * Fetches the employee tied to the current profile through one invokable call, passing the
 * repository's result through unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.repository.CreateTaskRepository

class GetEmployeeOfProfileUseCase(private val repository: CreateTaskRepository) {
    /**
     * Null is passed through as is, so callers must handle a missing employee.
     */
    suspend operator fun invoke(): Employee? {
        return repository.getEmployeeOfProfile()
    }
}
