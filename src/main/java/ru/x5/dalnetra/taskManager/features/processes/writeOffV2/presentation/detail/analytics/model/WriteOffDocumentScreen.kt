/*
 * Names the write-off document screen, which is the analytics section for every event.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object WriteOffDocumentScreen : Screen() {
    override val name: String get() = "WRITE_OFF_DOCUMENT"
}
