/*
 * Identifies the bakery task screen to analytics by the fixed name BAKERY_TASK.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object BakeryTaskScreen : Screen() {

    override val name: String
        get() = "BAKERY_TASK"
}
