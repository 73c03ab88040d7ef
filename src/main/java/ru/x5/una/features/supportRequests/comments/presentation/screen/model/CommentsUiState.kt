/*
 * Holds the comments screen state: load phase with paged comments, comment count, draft text and
 * attachments, a busy flag and posting permission. The defaults describe a loading screen with an
 * empty draft.
 */
package ru.x5.una.features.supportRequests.comments.presentation.screen.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.pagination.ui.model.PagingUiState
import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.comments.common.ui.model.UiCommentAttachment
import ru.x5.una.features.comments.common.ui.model.UiCommentData

data class CommentsUiState(
    val dataState: DataState = DataState.Loading,
    val commentsCount: Int = 0,
    val newAttachments: SnapshotStateList<UiCommentAttachment> = mutableStateListOf(),
    val newCommentText: String? = null,
    val isLoading: Boolean = false,
    val canCreateComments: Boolean = true,
) : BaseUiState {

    sealed class DataState {
        data object Loading : DataState()
        data class Success(val pagingState: PagingUiState<UiCommentData>? = null) : DataState()
        data object Error : DataState()
    }
}
