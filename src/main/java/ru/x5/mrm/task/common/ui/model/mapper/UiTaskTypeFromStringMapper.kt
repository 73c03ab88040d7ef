/*
 * Parses a type code string without regard to case, so "check_shelf" gives CHECK_SHELF, and text
 * that matches no code gives UNKNOWN.
 */
package ru.x5.mrm.task.common.ui.model.mapper

import ru.x5.mrm.task.common.ui.model.UiTaskType

internal object UiTaskTypeFromStringMapper: (String) -> UiTaskType.TypeCode {
    override operator fun invoke(type: String): UiTaskType.TypeCode =
        UiTaskType.TypeCode.entries.firstOrNull { it.name.uppercase() == type.uppercase() } ?: UiTaskType.TypeCode.UNKNOWN
}
