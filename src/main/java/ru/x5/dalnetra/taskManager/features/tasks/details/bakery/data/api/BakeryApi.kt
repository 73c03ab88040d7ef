/*
 * Declares the suspend operations the bakery task screen uses: load a task, start, complete and
 * print it, load one position's details, add a position and update a position's fact quantity.
 * Every call takes sapId; task-level calls also take taskId, position-level calls take positionId.
 * Results are response models that the mapper files turn into domain models.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.api

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.AddBakeryPositionRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.CompleteBakeryTaskRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.StartBakeryTaskRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.UpdateBakeryPositionFactRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.AddBakeryPositionResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.BakeryPositionDetailsResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.BakeryPositionResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.BakeryTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.CompleteBakeryTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.PrintBakeryTaskResponse

interface BakeryApi {

    suspend fun getTaskDetails(
        sapId: String,
        taskId: String,
    ): BakeryTaskResponse

    /**
     * Unlike completeTask, this call returns no response model, so it reports nothing beyond
     * finishing normally.
     */
    suspend fun startTask(
        sapId: String,
        taskId: String,
        request: StartBakeryTaskRequest,
    )

    suspend fun completeTask(
        sapId: String,
        taskId: String,
        request: CompleteBakeryTaskRequest,
    ): CompleteBakeryTaskResponse

    suspend fun printTask(
        sapId: String,
        taskId: String,
    ): PrintBakeryTaskResponse

    /**
     * Keyed by positionId alone, with no taskId, unlike addPosition.
     */
    suspend fun getPositionDetails(
        sapId: String,
        positionId: String,
    ): BakeryPositionDetailsResponse

    suspend fun addPosition(
        sapId: String,
        taskId: String,
        request: AddBakeryPositionRequest,
    ): AddBakeryPositionResponse

    /**
     * Returns a BakeryPositionResponse, the same model used for the positions inside a task
     * response, so toBakeryPosition can map the result.
     */
    suspend fun updatePositionFact(
        sapId: String,
        positionId: String,
        request: UpdateBakeryPositionFactRequest,
    ): BakeryPositionResponse
}
