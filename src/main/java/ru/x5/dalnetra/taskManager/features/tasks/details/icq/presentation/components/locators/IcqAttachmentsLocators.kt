/*
 * Holds fixed tags for the attachments sheet and its parts, and builds per-attachment tags by
 * adding the URL to a prefix.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.locators

// Test tags for the ICQ attachments UI.
object IcqAttachmentsLocators {
    const val TRIGGER = "IcqAttachments_Trigger"
    const val SHEET = "IcqAttachments_Sheet"
    const val SHEET_TITLE = "IcqAttachments_SheetTitle"
    const val PRINT_BUTTON = "IcqAttachments_PrintButton"

    const val LIST = "IcqAttachments_List"

    /**
     * The URL is added unchanged, so two attachments with the same URL get the same row tag.
     */
    fun row(url: String) = "IcqAttachments_Row_$url"

    fun radio(url: String) = "IcqAttachments_Radio_$url"

    fun content(url: String) = "IcqAttachments_Content_$url"
}
