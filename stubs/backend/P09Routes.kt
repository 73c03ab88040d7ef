// Stand-in for the app's backends: the routes of part P09 (una-features): the Una store statistics (today's task execution and the progress of each task kind) and the employee's achievements.
package backend.standin

import kotlinx.serialization.json.JsonObject

/**
 * Documents: `una-task-statistics` (by the store's SAP code: `execution`, today's tasks by state, and `progress-rate`,
 * done and total of each task kind, as the statistics service counts them; a store without them is answered 404),
 * `achievements` (the signed-in employee's achievement groups). The stand-in keeps them as given.
 */
fun Routes.p09() {
    get("api/stores/{sap}/statistics/task-execution/dashboard/") { storeStatistics("execution") }
    get("api/stores/{sap}/statistics/task-progress-rate/dashboard/") { storeStatistics("progress-rate") }
    get("api/achievements/") { json(data["achievements"]) }
}

private fun Call.storeStatistics(kind: String): Answer =
    ((data["una-task-statistics"] as JsonObject)[param("sap")] as? JsonObject)?.get(kind)?.let { json(it) } ?: empty(404)
