/*
 * Retrofit call for planned tasks that sends isPast as the is_generated query parameter.
 */
package ru.x5.mrm.planningTasks.data

import retrofit2.http.GET
import retrofit2.http.Query

interface PlanningTasksApi {

    @GET("api/planned-tasks/")
    suspend fun getTasks(@Query("is_generated") isPast: Boolean): List<TaskResponse>
}
