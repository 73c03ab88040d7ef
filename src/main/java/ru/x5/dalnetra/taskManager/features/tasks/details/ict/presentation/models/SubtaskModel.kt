/*
 * Models one numbered subtask. Only id, number and title are required; the rest default to empty
 * lists, null, empty markup or PENDING.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models

import ru.x5.dalnetra.aura.common.markup.html.MarkupDocument

// Подзадача
data class SubtaskModel(
    val id: String,
    val number: Int,
    val title: String,
    val description: MarkupDocument = MarkupDocument.Empty,
    val status: SubtaskStatus = SubtaskStatus.PENDING,
    val photoHints: List<PhotoHint> = emptyList(),
    val photoAttachmentConfig: PhotoAttachmentConfig? = null,
    val comment: CommentUiModel? = null,
    val attachedPhotos: List<AttachedPhoto> = emptyList()
) {
    /**
     * Not cached: image URLs are pulled from the description again on every read.
     */
    val descriptionImageUrls: List<String> get() = description.imageUrls()
}
