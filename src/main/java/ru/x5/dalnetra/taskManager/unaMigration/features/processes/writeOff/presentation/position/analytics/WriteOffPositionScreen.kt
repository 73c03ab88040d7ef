/*
 * Gives the write-off position screen its analytics identity, named WRITE_OFF_POSITION.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

private const val WRITE_OFF_POSITION_SCREEN_NAME = "WRITE_OFF_POSITION"

/**
 * As a data object, it has exactly one instance and a readable toString.
 */
internal data object WriteOffPositionScreen : Screen() {
    override val name: String = WRITE_OFF_POSITION_SCREEN_NAME
}
