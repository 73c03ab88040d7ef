/*
 * Use case that obtains the SAP id from the repository; the other use cases here take it as an
 * argument.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.repository.BakeryPhotoTaskRepository

class GetSapIdUseCase(
    private val repository: BakeryPhotoTaskRepository
)  {
    suspend operator fun invoke(): String =
        repository.getSapId()
}
