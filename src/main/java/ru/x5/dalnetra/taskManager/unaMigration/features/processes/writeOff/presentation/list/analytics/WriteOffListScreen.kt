/*
 * Identifies the write-off list screen to analytics through one shared Screen instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

private const val WRITE_OFF_SCREEN_NAME = "WRITE_OFF_LIST"

data object WriteOffListScreen : Screen() {
    /**
     * Fixed, so every event tagged with this screen reports the same name.
     */
    override val name: String = WRITE_OFF_SCREEN_NAME
}
