/*
 * Flattens attachment types, existing attachments and in-progress uploads into one ordered row
 * list for the attachments list. Each row stores the index of its type header, and
 * concatAttachments sorts rows by that index and then by item index. Uploads get item indices
 * after all existing attachments, so within a group they sort after those attachments.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachment
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType

/**
 * A single row in the attachments list — a section [Header], an [Item] or an in-progress [LoadItem].
 */
sealed interface AttachmentElement {
    /**
     * Position of the element's type in the types list. It is -1 when no type code matches, so
     * such rows sort before every header.
     */
    val headerIndex: Int

    data class Header(
        val type: ReclamationAttachmentType,
        override val headerIndex: Int,
    ) : AttachmentElement {
        /** [HEADER_ITEM_INDEX] — a header has no attachment item. */
        val itemIndex: Int = HEADER_ITEM_INDEX
    }

    data class Item(
        val attachment: ReclamationAttachment,
        override val headerIndex: Int,
        val itemIndex: Int,
    ) : AttachmentElement

    /**
     * An in-progress upload shown in the attachments list.
     */
    data class LoadItem(
        val upload: AttachmentUpload,
        override val headerIndex: Int,
        val itemIndex: Int,
    ) : AttachmentElement

    companion object {
        /**
         * Headers sort with -1, ahead of items, whose indices start at 0.
         */
        const val HEADER_ITEM_INDEX = -1
    }
}

fun concatAttachments(
    types: List<ReclamationAttachmentType>,
    attachments: List<ReclamationAttachment>,
    uploads: List<AttachmentUpload> = emptyList(),
): List<AttachmentElement> {
    val headers = types.mapIndexed { index, type -> AttachmentElement.Header(type, index) }
    val items = attachments.mapIndexed { index, attachment ->
        AttachmentElement.Item(attachment, types.indexOfFirst { it.code == attachment.typeCode }, index)
    }
    val uploadItems = uploads.mapIndexed { index, upload ->
        AttachmentElement.LoadItem(upload, types.indexOfFirst { it.code == upload.typeCode }, attachments.size + index)
    }

    // Only headers that have at least one attachment or upload are shown
    val filterHeaders = headers
        .filter { header ->
            items.any { it.headerIndex == header.headerIndex } ||
                uploadItems.any { it.headerIndex == header.headerIndex }
        }

    // Example: types [A, B], attachments [b0 of B, a1 of A] and upload u of A give header A, a1,
    // u, header B, b0.
    return (filterHeaders + items + uploadItems)
        .sortedWith(compareBy({ it.headerIndex }, { element ->
            when (element) {
                is AttachmentElement.Item -> element.itemIndex
                is AttachmentElement.LoadItem -> element.itemIndex
                is AttachmentElement.Header -> -1
            }
        }))
}
