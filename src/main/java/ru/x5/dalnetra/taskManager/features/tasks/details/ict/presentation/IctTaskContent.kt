package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctErrorScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctTaskScreenContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctBackSource

private const val MAX_DECLINE_COMMENT_LENGHT = 300

/**
 * Renders the task screen from uiState and turns each user action into an Intent passed to
 * postIntent. This function holds no state of its own.
 */
@Composable
fun IctTaskComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent {
        // When isError is set, the error screen replaces all task content. The bottom sheets below
        // are still checked either way.
        if (uiState().isError) {
            // Back from here posts OnBackClicked with ERROR_SCREEN, and the toolbar back posts it
            // with TOOLBAR, so the handler can tell the two apart. Each callback is remembered
            // with the component as key, so it keeps the same identity across recompositions and
            // is rebuilt only when the component instance changes.
            IctErrorScreen(
                onRetryClick = remember(this@Content) { { postIntent(Intent.OnRetryClick) } },
                onBackClick = remember(this@Content) {
                    { postIntent(Intent.OnBackClicked(IctBackSource.ERROR_SCREEN)) }
                }
            )
        } else {
            // Every callback here follows the same remember(this@Content) pattern. Stable lambdas
            // avoid passing new function instances on each recomposition of this screen.
            IctTaskScreenContent(
                description = uiState().description,
                taskInfoState = uiState().taskInfoState,
                timerText = uiState().numberOfTask,
                uiState = uiState(),
                executionTimeMinutes = uiState().executionTimeMinutes,
                modifier = modifier,
                taskAttachedPhotos = uiState().taskAttachedPhotos,
                photoHints = uiState().photoHints,
                taskPhotoAttachment = uiState().taskPhotoAttachment,
                onTaskPhotoAttachClick = remember(this@Content) { { postIntent(Intent.OnTaskPhotoAttachClick) } },
                subtaskModels = uiState().subtasks,
                expandedSubtaskIds = uiState().expandedSubtaskIds,
                onSubtaskToggleClick = remember(this@Content) { { postIntent(Intent.OnSubtaskToggleClick(it)) } },
                onCompleteSubtaskClick = remember(this@Content) {
                    { postIntent(Intent.OnCompleteSubtaskClick(it)) }
                },
                onCannotCompleteSubtaskClick = remember(this@Content) {
                    { postIntent(Intent.OnCannotCompleteSubtaskClick(it)) }
                },
                onSubtaskPhotoAttachClick = remember(this@Content) {
                    { postIntent(Intent.OnSubtaskPhotoAttachClick(it)) }
                },
                onDeleteCommentClick = remember(this@Content) { { subtaskId -> postIntent(Intent.OnDeleteCommentClick(subtaskId)) } },
                onBackClick = remember(this@Content) { { postIntent(Intent.OnBackClicked(IctBackSource.TOOLBAR)) } },
                onInstructionClick = remember(this@Content) { { postIntent(Intent.OnInstructionClicked) } },
                onImageClick = remember(this@Content) { { url, index -> postIntent(Intent.OnImageClick(url, index)) } },
                onTaskPhotoHintClick = remember(this@Content) {
                    { photoHint -> postIntent(Intent.OnTaskPhotoHintClick(photoHint.imageUrl)) }
                },
                onExecutorClick = remember(this@Content) {
                    { executorId -> postIntent(Intent.OnExecutorClick(executorId)) }
                },
                onDebugClearDatabaseClick = remember(this@Content) { { postIntent(Intent.OnDebugClearDatabaseClick) } },
                onDeleteAttachedPhotoClick = remember(this@Content) {
                    { subtaskId, photoId ->
                        postIntent(Intent.OnDeleteAttachedPhotoClick(subtaskId, photoId))
                    }
                },
                onPhotoHintClick = remember(this@Content) { { photoHint, subtaskId -> postIntent(Intent.OnPhotoHintClick(photoHint.imageUrl, subtaskId)) } },
                onAttachedPhotoClick = remember(this@Content) { { photo, subtaskId -> postIntent(Intent.OnAttachedPhotoClick(photo.imageUrl, subtaskId)) } },
                onTaskAttachedPhotoClick = remember(this@Content) {
                    { photo -> postIntent(Intent.OnTaskAttachedPhotoClick(photo.imageUrl)) }
                },
                onSubtaskDescriptionImageClick = remember(this@Content) { { url, index -> postIntent(Intent.OnSubtaskDescriptionImageClick(url, index)) } },
                onDescriptionLinkClick = remember(this@Content) { { url -> postIntent(Intent.OnDescriptionLinkClick(url)) } },
                onDeleteTaskAttachment = remember(this@Content) { { photoId -> postIntent(Intent.OnDeleteTaskAttachment(photoId)) } },
                snackbar = snackbar,
                completeEnabled = uiState().completeEnabled,
                buttonsToRender = uiState().buttonsToRender,
                isExecuted = uiState().isTaskFinished,
                isOnAcceptance = uiState().isTaskNew,
                rejectionComment = uiState().taskRejectionComment,
                onShowTaskRejectBottomSheet = remember(this@Content) { { postIntent(Intent.ShowTaskRejectBottomSheet) } }
            )
        }
        // Each sheet flag is checked on its own and does not depend on isError. More than one
        // sheet can be composed in the same pass if several flags are true.
        if (uiState().showAttachedFilesBottomSheet) {
            ShowAttachedFilesBottomSheet(
                attachments = uiState().attachments,
                selectedAttachmentIndex = uiState().selectedAttachmentIndex,
                isSendingToPc = uiState().isSendingToPc,
                isPrinting = uiState().isPrinting,
                isSendToPcEnabled = uiState().isSendToPcEnabled,
                snackbar = snackbar
            )
        }
        if (uiState().showTaskRejectBottomSheet) {
            ShowTaskRejectBottomSheet()
        }
        if (uiState().showSubtaskRejectBottomSheet) {
            ShowSubtaskRejectBottomSheet()
        }
        // The POSM sheet gets only the instruction from uiState.
        if (uiState().showPosmBottomSheet) {
            ShowPosmBottomSheet(
                instruction = uiState().instruction
            )
        }
    }
}
