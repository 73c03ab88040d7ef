/*
 * Adapts the domain call for creating a trigger task to the network API. The store code is sent as
 * its own argument, and the other five fields are packed into one request object. Any exception
 * from createTaskInDigitalCore reaches the caller unchanged, since nothing here catches it.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.data.repository

import ru.x5.dalnetra.taskManager.features.createTrigger.data.api.DigitalCoreApi
import ru.x5.dalnetra.taskManager.features.createTrigger.data.model.CreateTaskDigitalCoreRequest
import ru.x5.dalnetra.taskManager.features.createTrigger.domain.repository.CreateTriggerRepository

internal class CreateTriggerRepositoryImpl(
    private val digitalCoreApi: DigitalCoreApi,
) : CreateTriggerRepository {

    override suspend fun createTriggerTask(
        sapCode: String,
        nameTask: String,
        priority: String,
        roleEmployee: Long,
        timeComplete: Long,
        description: String,
    ) {
        digitalCoreApi.createTaskInDigitalCore(
            sapCode,
            CreateTaskDigitalCoreRequest(
                nameTask,
                priority,
                roleEmployee,
                timeComplete,
                description,
            ),
        )
    }
}
