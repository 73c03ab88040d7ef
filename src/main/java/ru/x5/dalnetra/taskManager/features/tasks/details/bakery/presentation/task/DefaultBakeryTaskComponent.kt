package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

private const val KEY_SCAN_HARDWARE = "scanHardware"

private const val MIN_FACT_QTY = 0

private const val MAX_FACT_QTY = 999

private const val KEY_TASK_INFO_BLOCK = "bakeryTaskInfoBlock"

private const val LIST_SHOW_INPUTS = true

private const val PERMISSION_AURA_DEPARTMENT_MANAGER = "AURA_DEPARTMENT_MANAGER"

private const val PERMISSION_AURA_DEPUTY_DEPARTMENT_MANAGER = "AURA_DEPUTY_DEPARTMENT_MANAGER"

private const val HTTP_CONFLICT = 409

private const val HTTP_NOT_FOUND = 404

/**
 * Input not parsing as Int becomes 0, including overflow: "7" gives 7, "7.5" gives 0; negatives
 * pass through.
 */
private fun String.normalizedFactQty(): Int {
    return toIntOrNull() ?: MIN_FACT_QTY
}
