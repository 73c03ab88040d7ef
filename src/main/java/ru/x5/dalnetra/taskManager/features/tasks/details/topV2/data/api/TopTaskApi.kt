/*
 * Declares the suspend calls that load a task and patch either its status or one of its products.
 * Each call is addressed by sapId and taskId.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskProductPatchRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskStatusChangeRequest

interface TopTaskApi {

    suspend fun fetchTask(
        sapId: String,
        taskId: String,
    ): TopTaskResponse

    /**
     * Returns Unit, so a caller must call fetchTask again to see the changed task.
     */
    suspend fun patchTask(
        sapId: String,
        taskId: String,
        topTaskStatusChangeRequest: TopTaskStatusChangeRequest
    )

    suspend fun patchProduct(
        sapId: String,
        taskId: String,
        productId: String,
        topTaskProductPatchRequest: TopTaskProductPatchRequest
    )
}
