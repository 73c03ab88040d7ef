package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui

/** One row of the attachments sheet: the file's name, its size label when known and what can be done with it. */
internal data class AttachmentFile(
    val fileName: String,
    val sizeLabel: String? = null,
    val isPreviewable: Boolean = false,
    val isPrintable: Boolean = false,
    val isXls: Boolean = false,
)
