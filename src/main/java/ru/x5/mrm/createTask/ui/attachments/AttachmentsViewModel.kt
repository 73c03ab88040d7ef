/*
 * Holds the attachment screen's photo paths and attachment wrappers in two mutable lists, which
 * Init fills and delete clicks trim. Each UI event goes to a handler that posts a route event, a
 * new UI state built by the state manager from both lists, or both. Deletions post a Result with
 * the remaining items first, then Close once both lists are empty, then the refreshed state.
 */
package ru.x5.mrm.createTask.ui.attachments

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.createTask.domain.model.AttachmentWrapper
import ru.x5.mrm.createTask.ui.attachments.model.AttachmentsRouteEvent
import ru.x5.mrm.createTask.ui.attachments.model.AttachmentsUIEvent
import ru.x5.mrm.createTask.ui.attachments.model.AttachmentsUIState

class AttachmentsViewModel(stateManager: AttachmentsStateManager) :
    BaseViewModel<AttachmentsUIEvent, AttachmentsUIState, AttachmentsRouteEvent, AttachmentsStateManager>(
        stateManager
    ) {

    /**
     * Shared by all handlers; Init appends to it rather than replacing it, so its contents persist
     * across events.
     */
    val photos = mutableListOf<String>()
    val attachments = mutableListOf<AttachmentWrapper>()

    override fun handleUIEvent(event: AttachmentsUIEvent) {
        when (event) {
            is AttachmentsUIEvent.Init -> handleInit(event)
            AttachmentsUIEvent.Close -> handleClose()
            is AttachmentsUIEvent.AttachmentDeleteClick -> handleDeleteAttachmentClick(event)
            is AttachmentsUIEvent.AttachmentClick -> handleAttachmentClick(event)
            is AttachmentsUIEvent.PhotoClick -> handlePhotoClick(event)
            is AttachmentsUIEvent.PhotoDeleteClick -> handlePhotoDeleteClick(event)
        }
    }

    private fun handleClose() {
        postRouteEvent(AttachmentsRouteEvent.Close)
    }

    private fun handleInit(event: AttachmentsUIEvent.Init) {
        // A null list from Init leaves the current contents unchanged.
        event.photosData?.let { photos.addAll(it) }
        event.attachmentsData?.let { attachments.addAll(it) }
        postUIState(
            stateManager.update(
                photos = photos,
                attachmentWrappers = attachments
            )
        )
    }

    private fun handleAttachmentClick(event: AttachmentsUIEvent.AttachmentClick) {
        // Matches by path; if no attachment has that path, nothing is posted. A null MIME type
        // falls back to the wildcard.
        attachments.firstOrNull { it.path == event.path }?.let { attachment ->
            postRouteEvent(
                AttachmentsRouteEvent.OpenFile(
                    path = attachment.path,
                    mimeType = attachment.mimeType ?: "*/*"
                )
            )
        }
    }

    private fun handlePhotoDeleteClick(event: AttachmentsUIEvent.PhotoDeleteClick) {
        // Only the first equal path is removed; an unknown path removes nothing, yet the Result,
        // Close check and state update below still run.
        photos.firstOrNull { it == event.photoPath }?.let {
            photos.remove(it)
        }

        // Result carries these same list objects, not copies.
        postRouteEvent(AttachmentsRouteEvent.Result(photos = photos, attachments = attachments))
        // Close comes after Result, so the caller gets the empty lists before the screen closes.
        if (photos.isEmpty() && attachments.isEmpty()) postRouteEvent(AttachmentsRouteEvent.Close)
        postUIState(
            stateManager.update(
                photos = photos,
                attachmentWrappers = attachments
            )
        )
    }

    private fun handlePhotoClick(event: AttachmentsUIEvent.PhotoClick) {
        val imageUrlListE = mutableListOf<String>()
        // номер позиции для отрисовки начальной картинки пролистывания
        var position = 0
        // If a path appears twice, the last index wins; an unmatched path keeps position 0. For
        // photos a, b, c and a click on b, position is 1.
        photos.forEachIndexed { index, it ->
            if (it == event.photoPath) position = index
            imageUrlListE.add(it)
        }

        postRouteEvent(
            AttachmentsRouteEvent.Gallery(
                photos = imageUrlListE,
                position = position
            )
        )
    }

    private fun handleDeleteAttachmentClick(event: AttachmentsUIEvent.AttachmentDeleteClick) {
        // Same flow as photo deletion: removes the first match by path, reports Result, closes
        // when both lists are empty, then refreshes state.
        attachments.firstOrNull { it.path == event.path }?.let {
            attachments.remove(it)
        }

        postRouteEvent(AttachmentsRouteEvent.Result(photos = photos, attachments = attachments))
        if (photos.isEmpty() && attachments.isEmpty()) postRouteEvent(AttachmentsRouteEvent.Close)
        postUIState(
            stateManager.update(
                photos = photos,
                attachmentWrappers = attachments
            )
        )
    }
}
