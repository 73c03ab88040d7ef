/*
 * Retrofit endpoints that patch one planned task, changing its date or its assignee, and return
 * the updated task.
 */
package ru.x5.mrm.planningTasks.details.data

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

import ru.x5.mrm.planningTasks.data.TaskResponse
import ru.x5.mrm.planningTasks.details.data.model.UpdateDateRequest
import ru.x5.mrm.planningTasks.details.data.model.UpdateEmployeeRequest

interface PlanningTasksDetailsApi {

    @PATCH("api/planned-tasks/{planned_task_id}/")
    suspend fun updateDate(
        @Path("planned_task_id") taskId: String,
        @Body body: UpdateDateRequest
    ): TaskResponse

    /**
     * Shares path and verb with updateDate, so only the JSON body field tells the two updates
     * apart.
     */
    @PATCH("api/planned-tasks/{planned_task_id}/")
    suspend fun updateEmployee(
        @Path("planned_task_id") taskId: String,
        @Body body: UpdateEmployeeRequest
    ): TaskResponse
}
