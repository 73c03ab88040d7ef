/*
 * Groups photo strings and attachment files with a required flag that defaults to false and a
 * nullable error that defaults to null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model

import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile

data class UiSupportRequestAttachments(
    val photos: List<String>,
    val files: List<UiAttachmentFile>,
    val required: Boolean = false,
    val error: String? = null
)
