/*
 * Declares suspend calls that fetch the main tasks block by SAP id: one response for an employee,
 * or a list of items for an admin.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.api

import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.TasksBlockAdminResponse
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.TasksBlockEmployeeResponse

interface TasksBlockApi {

    suspend fun getEmployeeMainBlock(sapId: String): TasksBlockEmployeeResponse

    suspend fun getMainSectionItems(sapId: String): List<TasksBlockAdminResponse>
}

private const val PAGE_SIZE = 3
