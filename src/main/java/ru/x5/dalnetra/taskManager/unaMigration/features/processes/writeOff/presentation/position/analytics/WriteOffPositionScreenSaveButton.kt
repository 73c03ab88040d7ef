/*
 * Gives the save button its analytics identity, named SAVE, for click events.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

private const val WRITE_OFF_POSITION_SAVE_BUTTON = "SAVE"

/**
 * As a data object, it has exactly one instance and a readable toString.
 */
internal data object WriteOffPositionScreenSaveButton : Button() {
    override val name: String = WRITE_OFF_POSITION_SAVE_BUTTON
}
