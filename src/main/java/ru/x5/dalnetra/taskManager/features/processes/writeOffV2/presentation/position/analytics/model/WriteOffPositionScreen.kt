/*
 * Singleton analytics screen identifier whose name getter returns one fixed string.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object WriteOffPositionScreen : Screen() {
    override val name: String
        get() = "WRITE_OFF_POSITION"
}
