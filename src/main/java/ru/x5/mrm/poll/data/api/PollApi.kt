/*
 * Declares the Retrofit endpoints for one poll task, each addressed by the task id in the path.
 * They fetch the task, post the list of answers (the reply comes back in the same task response
 * shape), and patch the task's state.
 */
package ru.x5.mrm.poll.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import ru.x5.mrm.poll.data.api.request.AnswerSubmitRequest
import ru.x5.mrm.poll.data.api.request.ChangeStateRequestBody
import ru.x5.mrm.poll.data.api.response.ChangeStateResponse
import ru.x5.mrm.poll.data.api.response.PollResponse

interface PollApi {
    @GET("api/tasks/{id}/")
    suspend fun getTaskSuspend(
        @Path("id") taskId: String,
    ): PollResponse

    @POST("api/tasks/{id}/submit-poll-task-answers/")
    suspend fun submitAnswersSuspend(
        @Path("id") taskId: String,
        @Body submitAnswers: List<AnswerSubmitRequest>,
    ): PollResponse

    @PATCH("api/tasks/{id}/state/")
    suspend fun changeTaskStateSuspend(
        @Path("id") id: String,
        @Body requestBody: ChangeStateRequestBody,
    ): ChangeStateResponse
}
