/*
 * Defines analytics sections for the screen's network operations as singletons with fixed names.
 * Each section matches a group of request outcome events: photo upload and delete, task and
 * subtask state changes, and attachment download, print and send to PC.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Section

/**
 * Sealed, so these seven objects are the only sections; a new request kind needs its own object
 * here with a distinct name.
 */
sealed class IctSection : Section() {

    data object PhotoUpload : IctSection() {
        override val name: String = "ICT_PHOTO_UPLOAD"
    }

    data object PhotoDelete : IctSection() {
        override val name: String = "ICT_PHOTO_DELETE"
    }

    data object TaskState : IctSection() {
        override val name: String = "ICT_TASK_STATE"
    }

    data object SubtaskState : IctSection() {
        override val name: String = "ICT_SUBTASK_STATE"
    }

    data object AttachmentDownload : IctSection() {
        override val name: String = "ICT_ATTACHMENT_DOWNLOAD"
    }

    data object AttachmentPrint : IctSection() {
        override val name: String = "ICT_ATTACHMENT_PRINT"
    }

    data object AttachmentSendToPc : IctSection() {
        override val name: String = "ICT_ATTACHMENT_SEND_TO_PC"
    }
}
