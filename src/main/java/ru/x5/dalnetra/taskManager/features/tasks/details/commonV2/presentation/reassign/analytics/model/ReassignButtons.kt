/*
 * Holds the button names that reassign analytics reports. The sealed class keeps them a closed
 * set, which sendWidgetClickedEvent receives as Button.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReassignButtons : Button() {

    data object Search : ReassignButtons() {
        override val name = "SEARCH"
    }
    data object Employee : ReassignButtons() {
        override val name = "EMPLOYEE"
    }
    /**
     * reassignButtonClicked chooses between Reassign and Assign using its hasAssignee flag.
     */
    data object Reassign : ReassignButtons() {
        override val name = "REASSIGN"
    }
    data object Assign : ReassignButtons() {
        override val name = "ASSIGN"
    }
    data object AssignToSelf : ReassignButtons() {
        override val name = "ASSIGN_TO_SELF"
    }
}
