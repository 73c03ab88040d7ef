/*
 * Pairs a task item with the item before it, which may be null.
 */
package ru.x5.mrm.task.planogram.ui.model

import ru.x5.mrm.task.planogram.domain.model.TaskItem

data class PlanogramTaskItem(val item: TaskItem, val previousItem: TaskItem?)
