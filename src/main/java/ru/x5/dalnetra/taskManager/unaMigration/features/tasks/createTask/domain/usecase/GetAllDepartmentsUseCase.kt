/*
 * Exposes the repository's department list as an invokable use case with no extra logic.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.repository.CreateTaskRepository

class GetAllDepartmentsUseCase(private val repository: CreateTaskRepository) {
    /**
     * The return type is inferred from getAllDepartments as List<Department>.
     */
    suspend operator fun invoke() = repository.getAllDepartments()
}
