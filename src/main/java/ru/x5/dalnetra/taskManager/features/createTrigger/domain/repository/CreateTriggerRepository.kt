/*
 * Defines the suspend contract the use case calls to create a trigger task; it returns nothing.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.domain.repository

internal interface CreateTriggerRepository {
    suspend fun createTriggerTask(
        sapCode: String,
        nameTask: String,
        priority: String,
        roleEmployee: Long,
        timeComplete: Long,
        description: String,
    )
}
