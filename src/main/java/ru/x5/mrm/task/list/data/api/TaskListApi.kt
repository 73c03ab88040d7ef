/*
 * Declares the Retrofit endpoints behind the task list: a POST that returns counters for a set of
 * filters, and a GET that returns one cursor-based page of tasks for the same filters plus
 * open-task and store-task flags.
 */
package ru.x5.mrm.task.list.data.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.x5.mrm.pagination.cursor.api.model.CursorPageResponse
import ru.x5.mrm.task.list.data.api.response.TaskListCountersResponse
import ru.x5.mrm.task.list.data.api.response.TaskResponse

interface TaskListApi {

    /**
     * Retrofit sends each set element as its own repeated query parameter, so departmentIds {3, 7}
     * becomes department_id=3&department_id=7, and an empty set adds nothing.
     */
    @POST("api/v6/tasks/get_counters/")
    suspend fun fetchCounters(
        @Query("task_type") taskTypes: Set<String>,
        @Query("department_id") departmentIds: Set<Int>,
        @Query("employee_id") employeeIds: Set<Int>,
        @Query("priority_id") priorityIds: Set<Int>,
    ): TaskListCountersResponse

    /**
     * Same set expansion as above; a null cursor (the first page) is left out of the request.
     */
    @Suppress("LongParameterList")
    @GET("api/v6/tasks/")
    suspend fun getTasksPage(
        @Query("task_type") taskTypes: Set<String>,
        @Query("open_tasks") isOpenTasks: Boolean,
        @Query("store_tasks") isStore: Boolean,

        @Query("department_id") departmentIds: Set<Int>,
        @Query("employee_id") employeeIds: Set<Int>,
        @Query("priority_id") priorityIds: Set<Int>,

        @Query("cursor") cursor: String?,
        @Query("page_size") pageSize: Int,
    ): CursorPageResponse<TaskResponse>
}
