/*
 * Defines this screen's bottom sheets as analytics identifiers, each a singleton whose name is a
 * fixed uppercase string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet

/**
 * Sealed, so the four sheets below are the only values; instruction, attachments, task reject and
 * subtask reject match the sheet events of the analytics interface.
 */
sealed class IctBottomSheet : BottomSheet() {

    data object TaskInstruction : IctBottomSheet() {
        override val name: String = "ICT_TASK_INSTRUCTION"
    }

    data object TaskAttachments : IctBottomSheet() {
        override val name: String = "ICT_TASK_ATTACHMENTS"
    }

    data object TaskReject : IctBottomSheet() {
        override val name: String = "ICT_TASK_REJECT"
    }

    data object SubtaskReject : IctBottomSheet() {
        override val name: String = "ICT_SUBTASK_REJECT"
    }
}
