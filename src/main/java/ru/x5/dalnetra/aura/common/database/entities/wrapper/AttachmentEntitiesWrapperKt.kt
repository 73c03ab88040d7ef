/*
 * Keeps only attachments whose MIME type contains "image" or "pdf" as a case-sensitive substring.
 * It returns new holders and drops any holder left empty.
 */
@file:JvmName("AttachmentEntitiesWrapperKt")

package ru.x5.dalnetra.aura.common.database.entities.wrapper

@Deprecated("")
fun List<AttachmentEntitiesWrapper>.filterByMimeType(): ArrayList<AttachmentEntitiesWrapper> {
    val filtered = arrayListOf<AttachmentEntitiesWrapper>()
    forEach { attachmentEntitiesWrapper ->
        val list =
            attachmentEntitiesWrapper.attachmentEntities.filter { it.mimeType.contains("image") || it.mimeType.contains("pdf") }
        // Example: a holder with image/png and text/plain yields a new holder with only the png.
        if (list.isNotEmpty()) {
            filtered.add(AttachmentEntitiesWrapper(attachmentEntitiesWrapper.parentId, list))
        }
    }
    return filtered
}
