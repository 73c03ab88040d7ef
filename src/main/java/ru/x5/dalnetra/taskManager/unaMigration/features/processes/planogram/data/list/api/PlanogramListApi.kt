/*
 * Declares a suspending call that returns the whole planogram list as deserialized response
 * objects.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.api

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.api.response.PlanogramResponse

interface PlanogramListApi {
    suspend fun getPlanograms(): List<PlanogramResponse>
}
