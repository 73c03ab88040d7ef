/*
 * Defines the fixed set of button identifiers used in manual local inventory creation analytics.
 * Each singleton overrides Button.name with a constant upper-case string, and the sealed hierarchy
 * keeps every button listed in this one file.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class CreateManualLocalInventoryButton : Button() {
    data object Back : CreateManualLocalInventoryButton() {
        override val name: String
            get() = "BACK"
    }

    /**
     * Sent by openConfirmBottomSheet.
     */
    data object ConfirmCreate : CreateManualLocalInventoryButton() {
        override val name: String
            get() = "CONFIRM_CREATE"
    }

    data object CreateTask : CreateManualLocalInventoryButton() {
        override val name: String
            get() = "CREATE_TASK"
    }

    data object DeclineTask : CreateManualLocalInventoryButton() {
        override val name: String
            get() = "DECLINE_TASK"
    }
}
