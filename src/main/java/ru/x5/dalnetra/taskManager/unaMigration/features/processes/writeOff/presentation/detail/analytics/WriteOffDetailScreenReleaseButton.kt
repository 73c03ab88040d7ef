/*
 * Names the release button RELEASE, the widget reported when it is clicked on the write-off detail
 * screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object WriteOffDetailScreenReleaseButton : Button() {
    override val name: String = WRITE_OFF_DETAIL_RELEASE_BUTTON
}

private const val WRITE_OFF_DETAIL_RELEASE_BUTTON = "RELEASE"
