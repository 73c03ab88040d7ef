/*
 * Defines the MVI contract for a screen that pages through support request comments and lets the
 * user draft a new comment with attachments. The screen takes Intent values, exposes State, and
 * navigates through Route values. Effect declares no variants, so no one-off effects exist.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentAttachment
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

private const val MAX_FILE_SIZE_IN_MB = 20
private const val PAGE_SIZE = 20

interface SupportRequestsCommentsComponent :
    ScreenMviComponent<SupportRequestsCommentsComponent.Intent, SupportRequestsCommentsComponent.State, SupportRequestsCommentsComponent.Effect, SupportRequestsCommentsComponent.Route> {

    /**
     * The defaults describe the first render: data still loading, an empty draft, and comment
     * creation allowed. newAttachments is a mutable snapshot list, so copy() shares the same
     * instance, and Compose sees edits to it without a new State.
     */
    data class State(
        val dataState: DataState = DataState.Loading,
        val commentsCount: Int = 0,
        val newAttachments: SnapshotStateList<UiCommentAttachment> = mutableStateListOf(),
        val newCommentText: String? = null,
        val isLoading: Boolean = false,
        val canCreateComments: Boolean = true
    ) : UiState {
        /**
         * Only Success carries data, and its pagingState defaults to null, so consumers must
         * handle Success with no page state.
         */
        sealed class DataState {
            data object Loading : DataState()
            data object Error : DataState()

            data class Success(
                val pagingState: PagingUiState<UiCommentData>? = null
            ) : DataState()
        }
    }

    sealed interface Intent : UiIntent {
        data object Back : Intent
        /**
         * commentId is nullable, so a click can arrive without any comment id.
         */
        class AttachmentClicked(
            val commentId: String?,
            val attachment: UiAttachmentItemData
        ) :
            Intent

        data object LoadNextPage : Intent
        data object AddAttachmentClicked : Intent

        data object AddNewPhotoClicked : Intent
        data object AddNewFileClicked : Intent
        class SendCommentClicked(val text: String) : Intent
        class NewCommentTextChanged(val text: String?) : Intent
        /**
         * The index is a position in State.newAttachments and is not range-checked here.
         */
        class NewAttachmentCLicked(val index: Int) : Intent
        /**
         * The index is a position in State.newAttachments, so later indices shift after a removal.
         */
        class NewAttachmentDeleted(val index: Int) : Intent

        class AddedFile(val fileUri: String?) : Intent
        class AddedPhotos(val photos: List<String>) : Intent
    }

    sealed interface Effect : UiEffect {

    }

    /**
     * Back carries commentAdded as a result for whoever handles the route.
     */
    sealed interface Route : UiRoute {
        data object OpenAddAttachmentBottomSheet : Route
        class OpenFile(val path: String, val mimeType: String) : Route
        data object TakePhoto : Route
        data object ChooseFile : Route
        class Gallery(val photos: List<String>) : Route

        data class Back(
            val commentAdded: Boolean,
        ) : Route

    }
}
