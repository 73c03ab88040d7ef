/*
 * Function object that returns a new route list with the held route appended after all existing
 * entries.
 */
package ru.x5.dalnetra.taskManager.root

import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute

private class ConfigurationAppender(
    private val configuration: TaskManagerRoute
) : (List<TaskManagerRoute>) -> List<TaskManagerRoute> {
    override fun invoke(it: List<TaskManagerRoute>) = it + configuration
}
