/*
 * Display model of one task in the list, with two flags derived from its fields on every read.
 */
package ru.x5.mrm.task.list.ui.model

import java.time.LocalDateTime

import ru.x5.mrm.department.ui.model.UiDepartment
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.model.UiTaskType

class UiTask (
    val id: String,
    val name: String,
    val type: UiTaskType,
    val department: UiDepartment,
    val productsCount: Int,
    val deadline: LocalDateTime,
    val priority: UiTaskPriority,
    val employeeId: Int,
    val employeeName: String,
    val state: UiTaskState,
    val isAttachmentRequired: Boolean,
    val isCommentRequired: Boolean,
    val isPositionCommentRequired: Boolean,
) {
    /**
     * True if any of the three required-input flags is set, false only when all three are false.
     */
    val hasRequirements: Boolean
        get() = isAttachmentRequired || isCommentRequired || isPositionCommentRequired

    /**
     * Zero or negative counts give false: productsCount 0 gives false, 3 gives true.
     */
    val hasProducts: Boolean
        get() = productsCount>0

}
