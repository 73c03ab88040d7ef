/*
 * Contract for fetching one planogram's details by id, returned as the raw server response model.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response.PlanogramDetailsResponse

interface PlanogramDetailsApi {
    suspend fun getPlanogramDetails(id: String): PlanogramDetailsResponse
}
