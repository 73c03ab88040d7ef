/*
 * Turns bakery task operations into single requests on BakeryApi and maps each response into a
 * domain model through mapper extension functions. Every public method first resolves the store's
 * SAP code with requireSapId, so no request is sent while the store info lacks one. The class
 * keeps no state of its own beyond its two dependencies, and the methods can be called in any
 * order.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.api.BakeryApi
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.toBakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.toBakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.toBakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.toCompleteBakeryTaskResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.AddBakeryPositionRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.CompleteBakeryTaskRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.StartBakeryTaskRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.UpdateBakeryPositionFactRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.AddBakeryPositionResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.CompleteBakeryTaskResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.findOrAdd.FindOrAddBakeryPositionResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository

internal class BakeryTaskRepositoryImpl(
    private val bakeryApi: BakeryApi,
    private val storeInfoStorage: StoreInfoStorage
) : BakeryTaskRepository {

    override suspend fun getTaskDetails(taskId: String): BakeryTask {
        val sapId = requireSapId()
        return bakeryApi.getTaskDetails(sapId = sapId, taskId = taskId).toBakeryTask()
    }

    /**
     * The task state is sent as the string held by TaskState.IN_PROGRESS. Nothing is returned, so
     * the new state is not read back here.
     */
    override suspend fun startTask(taskId: String) {
        val sapId = requireSapId()
        bakeryApi.startTask(
            sapId = sapId,
            taskId = taskId,
            request = StartBakeryTaskRequest(state = TaskState.IN_PROGRESS.state)
        )
    }

    /**
     * Only the correlationId field of the print response reaches the caller.
     */
    override suspend fun printTask(taskId: String): String {
        val sapId = requireSapId()
        return bakeryApi.printTask(sapId = sapId, taskId = taskId).correlationId
    }

    /**
     * taskId is not passed to the API; the position is looked up by sapId and positionId alone.
     */
    override suspend fun getPositionDetails(taskId: String, positionId: String): BakeryPositionDetails {
        val sapId = requireSapId()
        return bakeryApi.getPositionDetails(sapId = sapId, positionId = positionId).toBakeryPositionDetails()
    }

    /**
     * factQty is forwarded without any range check, so zero or negative values reach the API
     * unchanged.
     */
    override suspend fun updatePositionFact(positionId: String, factQty: Int): BakeryPosition {
        val sapId = requireSapId()
        return bakeryApi.updatePositionFact(
            sapId = sapId,
            positionId = positionId,
            request = UpdateBakeryPositionFactRequest(factQty = factQty)
        ).toBakeryPosition()
    }

    /**
     * The code is sent in the plu field. The when has no else branch, so adding a new
     * AddBakeryPositionResponse subtype stops this from compiling until it is mapped.
     */
    override suspend fun addPositionByCode(taskId: String, code: String): FindOrAddBakeryPositionResult {
        val sapId = requireSapId()
        return when (val response = bakeryApi.addPosition(sapId = sapId, taskId = taskId, request = AddBakeryPositionRequest(plu = code))) {
            is AddBakeryPositionResponse.Added -> FindOrAddBakeryPositionResult.Added(response.position.toBakeryPosition())
            is AddBakeryPositionResponse.Found -> FindOrAddBakeryPositionResult.Found(response.position.toBakeryPosition())
        }
    }

    /**
     * A null reason becomes a null notFilledReason through the safe calls. The response is always
     * mapped to the Completed variant.
     */
    override suspend fun completeTask(taskId: String, reason: BakeryNotFilledReason?, comment: String?): CompleteBakeryTaskResult.Completed {
        val sapId = requireSapId()
        // The reason goes as its enum constant name in lower case. For example, a constant named
        // NO_STOCK is sent as "no_stock". A null comment is passed on as null.
        return bakeryApi.completeTask(
            sapId = sapId,
            taskId = taskId,
            request = CompleteBakeryTaskRequest(
                notFilledReason = reason?.name?.lowercase(),
                comment = comment
            )
        ).toCompleteBakeryTaskResult()
    }

    /**
     * Store info is read again on every call. A null result from storage and a null sapCode both
     * make requireNotNull throw IllegalArgumentException with this message, and the exception
     * reaches the caller before any request is made.
     */
    private suspend fun requireSapId(): String =
        requireNotNull(storeInfoStorage.get()?.sapCode) {
            "Store sapCode is required for bakery request"
        }
}
