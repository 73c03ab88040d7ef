/*
 * Defines the closed set of events the detailed support-request screen can raise, all as
 * BaseUiEvent subtypes. Because the interface is sealed, an exhaustive when over it must handle
 * every case declared here.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.screen.model

import ru.x5.una.base.ui.BaseUiEvent

sealed interface SupportRequestDetailedUiEvent : BaseUiEvent {
    data class Init(val supportRequestId: Long) : SupportRequestDetailedUiEvent

    data object BackClick : SupportRequestDetailedUiEvent
    data object ReturnToWorkClick : SupportRequestDetailedUiEvent
    data object ComplaintSent : SupportRequestDetailedUiEvent
    /**
     * Carries the request id again, so the handler gets the target request from the event itself
     * rather than from earlier state.
     */
    data class InvalidateData(val supportRequestId: Long) : SupportRequestDetailedUiEvent

    data class CommentsIconClick(val supportRequestId: Long) : SupportRequestDetailedUiEvent

    /**
     * Attachment events identify the attachment by an Int id, while request-level events use a
     * Long supportRequestId.
     */
    data class SupportRequestAttachmentClick(
        val id: Int
    ) : SupportRequestDetailedUiEvent

    data class ResolutionAttachmentClick(
        val id: Int
    ) : SupportRequestDetailedUiEvent

    data class CommentAttachmentClick(
        val id: Int
    ) : SupportRequestDetailedUiEvent
}
