/*
 * Declares the lookups that turn task states, task types and footer button kinds into display text
 * and button data.
 */
package ru.x5.mrm.core.provider.taskDataProvider

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskType
import ru.x5.mrm.core.task.TaskFooterButtonType

interface TaskDataProvider {

    fun getStringByType(type: StateType?): String
    fun getDescriptionByType(type: TaskType, defaultValue: String, size: Int): String
    fun getTaskButton(footerButtonType: TaskFooterButtonType): ButtonData
}
