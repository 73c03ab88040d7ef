/*
 * Defines the fixed set of button identifiers for the ICT task details screen as a sealed
 * hierarchy under the shared Button model. Each singleton supplies only a constant upper-snake
 * name string. Because the class is sealed, a when over IctTaskButton can be exhaustive, so adding
 * a case forces every such when to be updated.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Each subclass is a data object, so it has a single instance, compares by identity, and has a
 * toString equal to its Kotlin object name rather than its name string.
 */
sealed class IctTaskButton : Button() {
    data object Start : IctTaskButton() {
        override val name: String = "START"
    }

    data object Confirm : IctTaskButton() {
        override val name: String = "CONFIRM"
    }

    data object Print : IctTaskButton() {
        override val name: String = "PRINT"
    }

    data object Finish : IctTaskButton() {
        override val name: String = "FINISH"
    }

    data object AddPhoto : IctTaskButton() {
        override val name: String = "ADD_PHOTO"
    }

    data object DeletePhoto : IctTaskButton() {
        override val name: String = "DELETE_PHOTO"
    }

    data object Documents : IctTaskButton() {
        override val name: String = "DOCUMENTS"
    }

    data object Reason : IctTaskButton() {
        override val name: String = "REASON"
    }

    data object Reject : IctTaskButton() {
        override val name: String = "REJECT"
    }

    data object SelectAttachment : IctTaskButton() {
        override val name: String = "SELECT_ATTACHMENT"
    }

    data object SendToPc : IctTaskButton() {
        override val name: String = "SEND_TO_PC"
    }

    data object Instruction : IctTaskButton() {
        override val name: String = "INSTRUCTION"
    }

    /**
     * Subtask-level actions repeat task-level ones under a SUBTASK_ prefix, so AddPhoto and
     * SubtaskAddPhoto stay distinct by both type and name string; keep the prefix when adding
     * subtask buttons.
     */
    data object SubtaskCannotComplete : IctTaskButton() {
        override val name: String = "SUBTASK_CANNOT_COMPLETE"
    }

    data object SubtaskAddPhoto : IctTaskButton() {
        override val name: String = "SUBTASK_ADD_PHOTO"
    }

    data object SubtaskDeletePhoto : IctTaskButton() {
        override val name: String = "SUBTASK_DELETE_PHOTO"
    }

    data object SubtaskDeleteComment : IctTaskButton() {
        override val name: String = "SUBTASK_DELETE_COMMENT"
    }

    data object SubtaskComplete : IctTaskButton() {
        override val name: String = "SUBTASK_COMPLETE"
    }
}
