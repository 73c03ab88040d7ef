/*
 * Converts a nullable domain DateType into its UI counterpart, or into null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model.DateType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model.UiDateType

object UiDateMapper {

    /**
     * Null input, and any DateType other than TODAY or YESTERDAY, falls to the else branch and
     * yields null, so callers must handle a missing UI date.
     */
    operator fun invoke(dateType: DateType?): UiDateType? = when (dateType) {
        DateType.TODAY -> UiDateType.Today
        DateType.YESTERDAY -> UiDateType.Yesterday
        else -> null
    }
}
