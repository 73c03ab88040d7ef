package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachment
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType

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

    return (filterHeaders + items + uploadItems)
        .sortedWith(compareBy({ it.headerIndex }, { element ->
            when (element) {
                is AttachmentElement.Item -> element.itemIndex
                is AttachmentElement.LoadItem -> element.itemIndex
                is AttachmentElement.Header -> -1
            }
        }))
}
