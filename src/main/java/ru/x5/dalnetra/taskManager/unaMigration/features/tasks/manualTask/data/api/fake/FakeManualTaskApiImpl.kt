/*
 * Wraps a real ManualTaskApi and answers task reads and status changes with canned data for every
 * system code except UNKNOWN, which is the only code routed to the delegate. changeItem always
 * goes to the delegate. AURA tasks come back in the "new" state, and any status change on them
 * reports "completed". Other codes come back in "progress" and echo the requested state. No state
 * is kept between calls, and each response is built fresh.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.fake

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.ManualTaskApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ChangeItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ChangeTaskStatusResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ManualTaskAffordanceResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ManualTaskDetailsResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ManualTaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.StatusRequestBody

/**
 * All real network work goes through the delegate, which is used only on the UNKNOWN paths and in
 * changeItem.
 */
class FakeManualTaskApiImpl(
    private val delegate: ManualTaskApi
) : ManualTaskApi {
    override suspend fun getTask(id: String, systemCode: TaskSystemCode, sapId: String): ManualTaskResponse {
        if (systemCode == TaskSystemCode.UNKNOWN) return delegate.getTask(id, systemCode, sapId)
        // Only id is taken from the caller. The sapId argument is ignored and sapId is fixed at 1.
        // Every other field is constant apart from state, which is "new" for AURA and "progress"
        // for any other code.
        return ManualTaskResponse(
            id = id,
            typeCode = SIMPLE_TASK_TYPE_CODE,
            name = "Простая задача",
            description = "Входящая задача Digital Core",
            sapId = 1,
            plannedEndTimestampValue = "2026-07-29T11:00:00+03:00",
            executionStartTimestampValue = "2026-07-29T10:00:00+03:00",
            executionEndTimestampValue = "2026-07-29T10:05:00+03:00",
            briefDescription = "Разместить товары по адресам хранения",
            planDescription = "Разместить товары из палеты",
            instructions = "Разместите товары из палеты по указанным адресам хранения.",
            state = if (systemCode == TaskSystemCode.AURA) NEW_TASK_STATE else PROGRESS_TASK_STATE,
            reason = null,
            rejectReason = null,
            specialMethod = null,
            categories = emptyList(),
            userGroups = emptyList(),
            affordances = emptyList(),
            apiVersion = 0,
            tag = INCOMING_TASK_TYPE,
            references = ManualTaskDetailsResponse(
                guid = "J4110100139081",
                id = "00202607290100000001",
                plu = "11111",
                quantity = 0,
                affordances = listOf(
                    ManualTaskAffordanceResponse(START_TASK_AFFORDANCE, false, ACTION_AFFORDANCE_TYPE),
                    ManualTaskAffordanceResponse(FINISH_TASK_AFFORDANCE, false, ACTION_AFFORDANCE_TYPE)
                )
            )
        )
    }

    override suspend fun changeStatus(
        id: String,
        systemCode: TaskSystemCode,
        requestBody: StatusRequestBody,
        sapId: String
    ): ChangeTaskStatusResponse {
        if (systemCode == TaskSystemCode.UNKNOWN) return delegate.changeStatus(id, systemCode, requestBody, sapId)
        // For AURA, a request with state "progress" still returns "completed". For any other
        // non-UNKNOWN code, the same request returns "progress". isForce is never read.
        return ChangeTaskStatusResponse(
            newState = if (systemCode == TaskSystemCode.AURA) COMPLETED_TASK_STATE else requestBody.state
        )
    }

    /**
     * No fake exists for item changes, so every system context reaches the real API here.
     */
    override suspend fun changeItem(taskId: String, changeItemRequest: ChangeItemRequest): ManualTaskResponse =
        delegate.changeItem(taskId, changeItemRequest)

    private companion object {
        const val SIMPLE_TASK_TYPE_CODE = "simple_task"
        const val INCOMING_TASK_TYPE = "incoming"
        const val ACTION_AFFORDANCE_TYPE = "action"
        const val START_TASK_AFFORDANCE = "start-task"
        const val FINISH_TASK_AFFORDANCE = "finish-task"
        const val NEW_TASK_STATE = "new"
        const val PROGRESS_TASK_STATE = "progress"
        const val COMPLETED_TASK_STATE = "completed"
    }
}
