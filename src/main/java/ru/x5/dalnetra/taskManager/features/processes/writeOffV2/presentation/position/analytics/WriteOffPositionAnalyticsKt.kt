/*
 * Holds the section value used by the position analytics.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.analytics

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.analytics.model.WriteOffPositionScreen

/**
 * Internal, so only this module can use it.
 */
internal val SECTION = WriteOffPositionScreen
