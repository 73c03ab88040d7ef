/*
 * Declares the suspending operations on a bakery task: loading task and position details, writing
 * a position's fact quantity, adding a position by a scanned code, and starting, completing and
 * printing the task.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.CompleteBakeryTaskResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.findOrAdd.FindOrAddBakeryPositionResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask

interface BakeryTaskRepository {
    suspend fun getTaskDetails(taskId: String): BakeryTask

    suspend fun getPositionDetails(taskId: String, positionId: String): BakeryPositionDetails

    /**
     * Takes only a position id, with no task id, and returns the position as it stands after the
     * update.
     */
    suspend fun updatePositionFact(
        positionId: String,
        factQty: Int
    ): BakeryPosition

    /**
     * FindOrAddBakeryPositionByBarcodeUseCase passes the code here already trimmed and checked to
     * be non-empty.
     */
    suspend fun addPositionByCode(
        taskId: String,
        code: String
    ): FindOrAddBakeryPositionResult

    suspend fun startTask(taskId: String)

    /**
     * Both reason and comment may be null, and the return type is narrowed to the Completed case
     * of CompleteBakeryTaskResult rather than the whole result type.
     */
    suspend fun completeTask(
        taskId: String,
        reason: BakeryNotFilledReason?,
        comment: String?
    ): CompleteBakeryTaskResult.Completed

    suspend fun printTask(taskId: String): String
}
