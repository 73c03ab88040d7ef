/*
 * Converts substatus strings to the substatus enum and back, and maps origin strings to the origin
 * enum, each with a fallback entry for unmatched input.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask

/**
 * These wire values are lowercase because the substatus mapping lowercases its input before
 * comparing.
 */
private const val NULL_STATUS = "null_status"
private const val COMPLETED = "completed"
private const val CHECK_DIFF_CALC = "check_diff_calc"
private const val CHECK_DIFF = "check_diff"
private const val COUNT = "count"
private const val WAITING_COMPLETION_IN_GK = "waiting_completion_in_gk"
private const val RECOUNT = "recount"
private const val REQUESTED_COMPLETION_IN_GK = "requested_completion_in_gk"

/**
 * Подстатус задания на локальную инвентаризацию по строке (без учёта регистра).
 * Неизвестные значения дают [LocalInventoryTaskSubstatus.OTHER].
 */
fun String.toLocalInventoryTaskSubstatus(): LocalInventoryTaskSubstatus =
    when (this.lowercase()) {
        NULL_STATUS -> LocalInventoryTaskSubstatus.NULL_STATUS
        COMPLETED -> LocalInventoryTaskSubstatus.COMPLETED
        CHECK_DIFF_CALC -> LocalInventoryTaskSubstatus.CHECK_DIFF_CALC
        CHECK_DIFF -> LocalInventoryTaskSubstatus.CHECK_DIFF
        COUNT -> LocalInventoryTaskSubstatus.COUNT
        WAITING_COMPLETION_IN_GK -> LocalInventoryTaskSubstatus.WAITING_COMPLETION_IN_GK
        RECOUNT -> LocalInventoryTaskSubstatus.RECOUNT
        REQUESTED_COMPLETION_IN_GK -> LocalInventoryTaskSubstatus.REQUESTED_COMPLETION_IN_GK
        else -> LocalInventoryTaskSubstatus.OTHER
    }

/**
 * Origin matching is exact and case-sensitive on the enum name, unlike the substatus mapping, so a
 * lowercase spelling of an entry name gives UNKNOWN.
 */
fun String.toLocalInventoryTaskOrigin(): OriginTypeLITask {
    return OriginTypeLITask.entries.find { it.name == this } ?: OriginTypeLITask.UNKNOWN
}

/**
 * Lowercasing the enum name reproduces the constants above for the eight listed substatuses, so
 * they round-trip through toLocalInventoryTaskSubstatus; OTHER becomes "other", which parses back
 * to OTHER only through the else branch.
 */
fun LocalInventoryTaskSubstatus.toStatusString(): String {
    return this.name.lowercase()
}
