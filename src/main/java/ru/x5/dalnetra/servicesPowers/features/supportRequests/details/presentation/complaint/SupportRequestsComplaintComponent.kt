/*
 * Declares the contract of an MVI screen component for filing a complaint on a support request:
 * the intents the UI sends, the immutable state it renders, and the routes it navigates to.
 * Intents cover picking a reason, editing the comment, adding photos or a file, clicking or
 * deleting an attachment by index, and sending. State keeps the chosen reason, the attachments,
 * the comment and a loading flag, and derives from them whether sending is allowed.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestComplaintReason

interface SupportRequestsComplaintComponent : ScreenMviComponent<
    SupportRequestsComplaintComponent.Intent,
    SupportRequestsComplaintComponent.State,
    SupportRequestsComplaintComponent.Effect,
    SupportRequestsComplaintComponent.Route> {
    sealed interface Intent : UiIntent {
        data object Back: Intent
        data object TakePhoto: Intent

        class ReasonSelect(val reason: UiSupportRequestComplaintReason) : Intent
        class AttachmentClick(val index: Int) : Intent
        class AttachmentDeleteClick(val index: Int) : Intent
        /**
         * The comment may be null, and both null and empty keep sending disabled.
         */
        class CommentChange(val comment: String?) : Intent
        class PhotoAdd(val photos: List<String>) : Intent
        class FileAdd(val path: String) : Intent
        data object SendClick : Intent
    }

    data class State(
        val selectedReason: UiSupportRequestComplaintReason? = null,
        val attachments: List<UiAttachment> = emptyList(),
        val comment: String? = null,
        val isLoading: Boolean = false
    ) : UiState {

        /**
         * True only when a reason is chosen and the comment is non-empty. For example, a chosen
         * reason with comment "" gives false. Attachments and isLoading have no effect on it.
         */
        val isSendButtonEnabled: Boolean
            get() = selectedReason != null && !comment.isNullOrEmpty()
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        object Back: Route
        data object TakePhoto: Route
        data object Complete: Route
        class Gallery(val photos: List<String>, val photoIndex: Int): Route
        class File(val path: String, val mimeType: String): Route
    }
}
