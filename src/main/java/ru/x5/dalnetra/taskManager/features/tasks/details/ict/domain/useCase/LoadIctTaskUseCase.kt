/*
 * Loads ICT task data from the repository, sending the given task id with the stored store's SAP
 * code.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctTaskRepository

class LoadIctTaskUseCase(
    private val repository: IctTaskRepository,
    private val storeInfoStorage: StoreInfoStorage
) {

    suspend operator fun invoke(taskId: String): IctTaskData {
        return repository.loadTask(
            sapId = storeInfoStorage.get()?.sapCode!!,
            taskId = taskId
        )
    }
}
