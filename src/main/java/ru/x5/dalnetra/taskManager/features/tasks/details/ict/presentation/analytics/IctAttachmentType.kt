package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

/**
 * Format family of an ICT attachment for analytics. The lowercase [value] is the analytics value.
 */
internal enum class IctAttachmentType(val value: String) {
    /**
     * Constants can be renamed freely, but editing a value changes what analytics receives.
     */
    PDF("pdf"),
    XLS("xls"),
    IMAGE("image"),
    OTHER("other"),
}
