/*
 * Names the manual task screen for analytics with the fixed name MANUAL_TASK_SCREEN, as one
 * stateless Screen object.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.analitycs

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal data object ManualTaskScreen : Screen() {
    override val name: String = "MANUAL_TASK_SCREEN"
}
