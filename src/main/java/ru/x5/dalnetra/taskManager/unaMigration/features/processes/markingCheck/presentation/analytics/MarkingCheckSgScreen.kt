/*
 * Names the marking-check screen INNER_MARKING_CHECK for the lifecycle and button events.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object MarkingCheckSgScreen : Screen() {
    override val name = "INNER_MARKING_CHECK"
}
