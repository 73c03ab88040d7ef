/*
 * Declares the analytics button identifiers for the write-off position screen as singleton
 * objects, each overriding name with its own constant string.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Sealed, so every subtype is declared here and a when over these buttons can be exhaustive.
 */
sealed class WriteOffPositionButton : Button() {

    data object AddPosition : WriteOffPositionButton() {
        override val name: String
            get() = "ADD_POSITION"
    }

    data object OpenHistory : WriteOffPositionButton() {
        override val name: String
            get() = "OPEN_HISTORY"
    }

    data object ReplacePosition : WriteOffPositionButton() {
        override val name: String
            get() = "REPLACE_POSITION"
    }

    data object ChangeReason : WriteOffPositionButton() {
        override val name: String
            get() = "CHANGE_REASON"
    }
}
