/*
 * Identifies the digital core task screen as DIGITAL_CORE_TASK in analytics events.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object DigitalCoreTaskScreen : Screen() {
    override val name: String = "DIGITAL_CORE_TASK"
}
