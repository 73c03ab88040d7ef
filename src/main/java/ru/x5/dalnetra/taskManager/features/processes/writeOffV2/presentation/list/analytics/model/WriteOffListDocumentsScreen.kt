/*
 * Names the write-off documents list screen for analytics, as a singleton with a fixed name
 * string.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object WriteOffListDocumentsScreen : Screen() {
    override val name: String = "WRITE_OFF_LIST_DOCUMENTS"
}
