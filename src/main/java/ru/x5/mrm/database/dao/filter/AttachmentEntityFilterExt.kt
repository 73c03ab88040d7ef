/*
 * Keeps only attachments whose MIME type contains "image" or "pdf", rebuilding each wrapper with
 * its parent id.
 */
package ru.x5.mrm.database.dao.filter

import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

fun List<AttachmentEntitiesWrapper>.filterByMimeType(): List<AttachmentEntitiesWrapper> {
    return this.mapNotNull { attachmentWrapperEntity ->
        val filteredEntitiesWrapperList = attachmentWrapperEntity.attachmentEntities.filter { attachmentEntity ->
            attachmentEntity.mimeType.contains("image") || attachmentEntity.mimeType.contains("pdf")
        }

        // Wrappers left empty become null, which mapNotNull drops, so the result never holds an
        // empty wrapper.
        return@mapNotNull if (filteredEntitiesWrapperList.isNotEmpty()) {
            AttachmentEntitiesWrapper(
                attachmentWrapperEntity.parentId,
                filteredEntitiesWrapperList
            )
        } else {
            null
        }
    }
}
