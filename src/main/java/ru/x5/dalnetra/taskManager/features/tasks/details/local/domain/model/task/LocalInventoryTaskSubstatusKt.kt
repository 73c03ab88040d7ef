/*
 * Treats the three substatuses in which the app waits for discrepancy calculation or GK completion
 * as pending; all others are not.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task

fun LocalInventoryTaskSubstatus.isPendingStatus(): Boolean {
    return when (this) {
        LocalInventoryTaskSubstatus.CHECK_DIFF_CALC,
        LocalInventoryTaskSubstatus.REQUESTED_COMPLETION_IN_GK,
        LocalInventoryTaskSubstatus.WAITING_COMPLETION_IN_GK -> true

        else -> false
    }
}
