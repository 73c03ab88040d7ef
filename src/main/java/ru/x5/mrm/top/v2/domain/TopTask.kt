/*
 * Holds one task's metadata, its executor and creator, its department, its items, and the chosen
 * price-tag printer and layout.
 */
package ru.x5.mrm.top.v2.domain

import java.time.LocalDateTime

import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.task.common.domain.model.TaskEmployee
import ru.x5.mrm.task.common.domain.model.TaskPriority
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.common.domain.model.TaskType

/**
 * As a data class, equality and copy() cover every field, including the items list. Only
 * instruction, creator, printer and layout may be null.
 */
data class TopTask(
    val id: String,
    val name: String,
    val type: TaskType,
    val createdAt: LocalDateTime,
    val deadLine: LocalDateTime,
    val priority: TaskPriority,
    val fullDescription: String,
    val shortDescription: String,
    val state: TaskState,
    val department: Department,
    val instruction: String?,
    val executor: TaskEmployee,
    val creator: TaskEmployee?,
    val items: List<TopTaskItem>,
    val selectedPrinter: PriceTagPrinter?,
    val selectedLayout: PriceTagLayout?,
)
