package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

// Lays out the support request details inside the theme; every callback defaults to a no-op.
@Composable
private fun ScreenContent(
    state: SupportRequestsDetailsComponent.State,
    messageHostState: AuraMessageHostState,
    onBackIconClick: () -> Unit = {},
    onCommentsIconClick: () -> Unit = {},
    onSupportRequestAttachmentClick: (index: Int) -> Unit = {},
    onResolutionAttachmentClick: (index: Int) -> Unit = {},
    onCommentAttachmentClick: (UiAttachmentItemData) -> Unit = {},
    onReturnToWorkClick: () -> Unit = {},
    onSolveClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onConfirmSolve: () -> Unit = {},
    onConfirmCancel: () -> Unit = {},
    onDismissConfirm: () -> Unit = {},
    onViewActClick: () -> Unit = {},
    onPrintActClick: () -> Unit = {},
) {
    // The themed content is built only inside HaloTheme.
    HaloTheme {
        // All arguments are passed by name, so their order here need not match either parameter
        // list. Each callback is forwarded unchanged, so an omitted one reaches the themed content
        // as this function's no-op. Support request and resolution attachment clicks carry an
        // index, while comment attachment clicks carry the item itself.
        screenContentThemed(
            state = state,
            onConfirmSolve = onConfirmSolve,
            onConfirmCancel = onConfirmCancel,
            onDismissConfirm = onDismissConfirm,
            onBackIconClick = onBackIconClick,
            onCommentsIconClick = onCommentsIconClick,
            onCancelClick = onCancelClick,
            onSolveClick = onSolveClick,
            onReturnToWorkClick = onReturnToWorkClick,
            messageHostState = messageHostState,
            onSupportRequestAttachmentClick = onSupportRequestAttachmentClick,
            onResolutionAttachmentClick = onResolutionAttachmentClick,
            onCommentAttachmentClick = onCommentAttachmentClick,
            onViewActClick = onViewActClick,
            onPrintActClick = onPrintActClick,
        )
    }
}
