/*
 * Declares a singleton Screen subtype whose name override is READ_TASK_LIST.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object ReadTaskListScreen : Screen() {

    override val name = "READ_TASK_LIST"
}
