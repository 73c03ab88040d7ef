/*
 * Declares a singleton Screen subtype whose name override is READ_TASK.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object ReadTaskScreen : Screen() {

    override val name = "READ_TASK"
}
