/*
 * Gives the write-off detail screen its analytics name, WRITE_OFF_DETAIL, for lifecycle and click
 * events.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object WriteOffDetailScreen : Screen() {
    override val name: String = WRITE_OFF_DETAIL_SCREEN_NAME
}

private const val WRITE_OFF_DETAIL_SCREEN_NAME = "WRITE_OFF_DETAIL"
