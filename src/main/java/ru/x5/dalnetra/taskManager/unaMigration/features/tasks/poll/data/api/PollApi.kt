/*
 * Declares suspending calls for one poll task: load it, submit answers to it, or change its state;
 * loading and submitting both return a PollResponse.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.request.AnswerSubmitRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.request.ChangeStateRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response.ChangeStateResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response.PollResponse

interface PollApi {

    suspend fun getTaskSuspend(taskId: String?): PollResponse

    /**
     * Each request in the list carries the answers to one question.
     */
    suspend fun submitAnswersSuspend(taskId: String?, submitAnswers: List<AnswerSubmitRequest>): PollResponse

    suspend fun changeTaskStateSuspend(id: String?, requestBody: ChangeStateRequestBody): ChangeStateResponse
}
