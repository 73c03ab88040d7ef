/*
 * Lists the buttons that the digital core task screen reports to analytics. Each one is a
 * singleton subclass of Button that overrides name with a fixed uppercase string. Because the
 * class is sealed, the hierarchy is closed, so a when over DigitalCoreTaskButton can be
 * exhaustive.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class DigitalCoreTaskButton : Button() {
    data object Back : DigitalCoreTaskButton() {
        override val name: String = "BACK"
    }

    data object AcceptanceToggle : DigitalCoreTaskButton() {
        override val name: String = "ACCEPTANCE_TOGGLE"
    }

    data object Start : DigitalCoreTaskButton() {
        override val name: String = "START"
    }

    data object Scan : DigitalCoreTaskButton() {
        override val name: String = "SCAN"
    }

    data object HardwareScan : DigitalCoreTaskButton() {
        override val name: String = "HARDWARE_SCAN"
    }

    data object Print : DigitalCoreTaskButton() {
        override val name: String = "PRINT"
    }

    data object FindProcess : DigitalCoreTaskButton() {
        override val name: String = "FIND_PROCESS"
    }

    data object Retry : DigitalCoreTaskButton() {
        override val name: String = "RETRY"
    }

    data object Finish : DigitalCoreTaskButton() {
        override val name: String = "FINISH"
    }

    /**
     * FINISH_CONFIRM is kept separate from FINISH so the request and its confirmation are logged
     * as separate events.
     */
    data object FinishConfirm : DigitalCoreTaskButton() {
        override val name: String = "FINISH_CONFIRM"
    }
}
