package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

/** Attachment identity used in analytics. */
internal data class IctAttachmentRef(
    val index: Int?,
    val type: IctAttachmentType,
)
