/*
 * Defines the screen contract for one introductory task on top of BaseScreenComponent, typed by
 * its own Intent, State, Effect and Route. State carries the task's content together with flags
 * for loading, error, acknowledgement, the attachments sheet and printing or sending an
 * attachment. Two derived properties compute their values from those fields on each read. Intents
 * are the user actions the screen can send, and Routes are the screens it can navigate to.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.markup.html.MarkupDocument
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskAttachment

internal interface IntroductoryTaskComponent :
    BaseScreenComponent<
        IntroductoryTaskComponent.Intent,
        IntroductoryTaskComponent.State,
        IntroductoryTaskComponent.Effect,
        IntroductoryTaskComponent.Route
        > {

    // Every field has a default, so State() is a screen that is not loading, has no error, and
    // shows an empty title, an empty description and no attachments.
    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val title: String = "",
        val description: MarkupDocument = MarkupDocument.Empty,
        val number: String = "",
        val publishedDt: LocalDateTime? = null,
        val deadlineDt: LocalDateTime? = null,
        val isImportant: Boolean = false,
        val themes: List<String> = emptyList(),
        val status: String = "",
        val isAcknowledgeEnabled: Boolean = false,
        val isContentScrolledToEnd: Boolean = false,
        val isAcknowledging: Boolean = false,
        val coverUrl: String? = null,
        val attachments: List<ReadTaskAttachment> = emptyList(),
        val showAttachedFilesBottomSheet: Boolean = false,
        val isAttachmentsSheetHiddenByViewer: Boolean = false,
        val completedAt: LocalDateTime? = null,
        val selectedAttachmentIndex: Int? = null,
        val isSendingToPc: Boolean = false,
        val isPrinting: Boolean = false,
        val isSendToPcEnabled: Boolean = false,
    ) : UiState {
        /**
         * All three conditions must hold; for example, acknowledgement enabled and content
         * scrolled to the end still gives false while isAcknowledging is true.
         */
        val canAcknowledge: Boolean
            get() = isAcknowledgeEnabled && isContentScrolledToEnd && !isAcknowledging

        /**
         * Extracted from the description document on each access rather than stored.
         */
        val descriptionImageUrls: List<String>
            get() = description.imageUrls()
    }

    sealed interface Intent : UiIntent {
        data object OnBackClicked : Intent
        data object OnRetryClick : Intent
        data object OnAcknowledgeClick : Intent
        data object OnContentScrolledToEnd : Intent
        data object OnShowAttachmentsClick : Intent
        data object OnHideAttachments : Intent
        data object OnAttachmentPreviewUnavailable : Intent
        data class OnDescriptionLinkClick(val url: String) : Intent
        data class OnOpenAttachmentClick(val attachmentIndex: Int) : Intent
        data class OnPrintAttachmentClick(val attachmentIndex: Int) : Intent
        data class OnSendToPcClick(val attachmentIndex: Int) : Intent
        data class OnDescriptionImageClick(val index: Int) : Intent
        data class OnAttachmentSelected(val index: Int) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data class PdfViewerScreen(val uri: String, val title: String) : Route
        data class GalleryScreen(val photos: List<String>, val photoIndex: Int) : Route
        data class WebViewScreen(val url: String) : Route
    }

    // State.status is a plain String, and these constants are the named status values it can hold.
    companion object {
        const val STATUS_NEW = "new"
        const val STATUS_OVERDUE = "overdue"
        const val STATUS_IN_PROGRESS = "progress"
        const val STATUS_COMPLETED = "completed"
    }
}
