/*
 * Names the task list screen that every event from this feature is tagged with.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

private const val TASKS_LIST_SCREEN_NAME = "TASKS_LIST"

data object TasksListScreen : Screen() {
    override val name: String = TASKS_LIST_SCREEN_NAME
}
