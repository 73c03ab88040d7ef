package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

private const val HEADER_PLACEHOLDER_WIDTH = 50
private const val HEADER_PLACEHOLDER_FULL_WIDTH = 1f
private const val BADGE_OFFSET_X = 6
private const val BADGE_OFFSET_Y = 6

// Wires the details component's state and intents into the screen content.
@Composable
fun SupportRequestsDetailsComponent.Content() {
    ScreenMviComponentContent(this) {
        val state = uiState.value

        // Each handler is remembered with the component as its key, so ScreenContent gets the same
        // lambda on every recomposition and a new one only when the component instance changes.
        // this@Content names the component that Content extends, not the receiver of the
        // ScreenMviComponentContent block.
        val onBack = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.Back) }
        }
        val onCommentsIconClick = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.CommentsIconClick) }
        }
        val onRequestAttachmentClick = remember(this@Content) {
            { attachmentId: Int ->
                this@Content.postIntent(
                    SupportRequestsDetailsComponent.Intent.SupportRequestAttachmentClick(
                        attachmentId
                    )
                )
            }
        }
        val onResolutionAttachmentClick = remember(this@Content) {
            { attachmentId: Int ->
                this@Content.postIntent(
                    SupportRequestsDetailsComponent.Intent.ResolutionAttachmentClick(
                        attachmentId
                    )
                )
            }
        }
        // Comment attachments arrive as the whole UiAttachmentItemData, but only its attachmentId
        // is posted, matching the Int-based request and resolution handlers.
        val onCommentAttachmentClick = remember(this@Content) {
            { attachment: UiAttachmentItemData ->
                this@Content.postIntent(
                    SupportRequestsDetailsComponent.Intent.CommentAttachmentClick(
                        attachment.attachmentId
                    )
                )
            }
        }
        val onReturnToWorkClick = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.ReturnToWorkClick) }
        }
        val onSolveClick = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.SolveClick) }
        }
        val onCancelClick = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.CancelClick) }
        }
        // Confirming is a separate intent from SolveClick and CancelClick, so the component
        // receives the click and its confirmation as two distinct steps. Dismiss has one shared
        // intent for both confirmations.
        val onConfirmSolveApply = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.ConfirmSolve) }
        }
        val onConfirmCancelApply = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.ConfirmCancel) }
        }
        val onConfirmDismiss = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.DismissConfirm) }
        }
        val onViewActClick = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.ViewActClick) }
        }
        val onPrintActClick = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.PrintActClick) }
        }

        // The component's messageHostState is the host that ScreenContent uses for snackbars.
        ScreenContent(
            state = state,
            snackbarHostState = messageHostState,
            onBack = onBack,
            onCommentsIconClick = onCommentsIconClick,
            onRequestAttachmentClick = onRequestAttachmentClick,
            onResolutionAttachmentClick = onResolutionAttachmentClick,
            onCommentAttachmentClick = onCommentAttachmentClick,
            onReturnToWorkClick = onReturnToWorkClick,
            onSolveClick = onSolveClick,
            onCancelClick = onCancelClick,
            onConfirmSolveApply = onConfirmSolveApply,
            onConfirmCancelApply = onConfirmCancelApply,
            onConfirmDismiss = onConfirmDismiss,
            onViewActClick = onViewActClick,
            onPrintActClick = onPrintActClick,
        )
    }
}
