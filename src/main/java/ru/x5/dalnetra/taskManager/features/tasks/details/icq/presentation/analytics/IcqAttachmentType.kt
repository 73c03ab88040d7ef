/*
 * Attachment kinds, each with the lowercase string sent to analytics.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

internal enum class IcqAttachmentType(val value: String) {
    IMAGE("image"),
    PDF("pdf"),
    UNSUPPORTED("unsupported")
}
