/*
 * Declares a suspending lookup of one marking item by its DataMatrix code, returning the parsed
 * response.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.response.MarkingItemResponse

interface MarkingCheckApi {
    suspend fun checkMarkItem(dataMatrix: String): MarkingItemResponse
}
