/*
 * Gives the ICT task screen the analytics name "ICT_TASK" by overriding name from Screen.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object IctTaskScreen: Screen() {
    override val name = "ICT_TASK"
}
