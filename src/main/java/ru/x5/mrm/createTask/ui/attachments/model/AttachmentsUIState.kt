/*
 * Renderable screen state of photo and attachment items, both empty by default.
 */
package ru.x5.mrm.createTask.ui.attachments.model

import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.adapter.model.PictureItem

data class AttachmentsUIState(
    val photos: List<PictureItem> = listOf(),
    val attachments: List<AttachmentItem> = listOf()
)
