/*
 * Declares one suspending call that submits a task-creation request for a given SAP code.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.data.api

import ru.x5.dalnetra.taskManager.features.createTrigger.data.model.CreateTaskDigitalCoreRequest

interface DigitalCoreApi {

    suspend fun createTaskInDigitalCore(sapCode: String, createTaskDigitalCoreRequest: CreateTaskDigitalCoreRequest)
}
