package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.components.SupportRequestDetailedPlaceholder
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestDetailedFull

// Screen scaffold with the top bar, bottom actions, message host and a body that
// switches between the error, loading and loaded states.
@Composable
private fun ScreenContent(
    state: SupportRequestsDetailsComponent.State,
    onConfirmSolve: () -> Unit,
    onConfirmCancel: () -> Unit,
    onDismissConfirm: () -> Unit,
    onBackIconClick: () -> Unit,
    onCommentsIconClick: () -> Unit,
    onCancelClick: () -> Unit,
    onSolveClick: () -> Unit,
    onReturnToWorkClick: () -> Unit,
    messageHostState: AuraMessageHostState,
    onSupportRequestAttachmentClick: (UiAttachment) -> Unit,
    onResolutionAttachmentClick: (UiAttachment) -> Unit,
    onCommentAttachmentClick: (UiAttachment) -> Unit,
    onViewActClick: () -> Unit,
    onPrintActClick: () -> Unit,
) {
    // Keyed on the loadable state, so the count is read again only when that state object changes,
    // not on every recomposition.
    val commentCountForTopBar = remember(state.uiSupportRequestDetailedFull) {
        if (state.uiSupportRequestDetailedFull is SupportRequestsDetailsComponent.LoadableState.Success) {
            (state.uiSupportRequestDetailedFull as SupportRequestsDetailsComponent.LoadableState.Success<UiSupportRequestDetailedFull>)
                .data.uiSupportRequestDetailed.commentCount
        } else {
            // While loading or after an error the top bar gets 0, the same value as a loaded
            // request without comments.
            0L
        }
    }
    // Comments stay reachable for a finished request only when it already has some.
    val canCreateComments = remember(state.uiSupportRequestDetailedFull) {
        if (state.uiSupportRequestDetailedFull is SupportRequestsDetailsComponent.LoadableState.Success) {
            val detailed = (state.uiSupportRequestDetailedFull as SupportRequestsDetailsComponent.LoadableState.Success<UiSupportRequestDetailedFull>)
                .data.uiSupportRequestDetailed
            val status = detailed.status
            val requestClosedOrCompleted = status == SupportRequestStatus.Done || status == SupportRequestStatus.Closed
            // A request in Done or Closed with 0 comments gives false, so comments cannot be
            // opened; the same request with 3 comments gives true. Any other status gives true
            // even with 0 comments.
            !requestClosedOrCompleted || commentCountForTopBar != 0L
        } else {
            // Until the details load, comments cannot be created, whatever the real status turns
            // out to be.
            false
        }
    }

    // The dialog is shown whenever confirmDialog is non-null, whatever the load state. It is
    // placed outside the Scaffold, so it is not laid out inside the body padding.
    state.confirmDialog?.let { kind ->
        ExplActionConfirmDialog(
            confirm = kind,
            onConfirmSolve = onConfirmSolve,
            onConfirmCancel = onConfirmCancel,
            onDismissConfirm = onDismissConfirm,
        )
    }

    // The bottom bar appears only for a loaded request, so the body's bottom padding grows once
    // the data arrives.
    Scaffold(
        modifier = Modifier.testTag("SupportRequestsDetailsContent_Screen"),
        topBar = {
            TopBar(
                supportRequestId = state.supportRequestId,
                commentCount = commentCountForTopBar,
                canCreateComments = canCreateComments,
                onBackIconClick = onBackIconClick,
                onCommentsIconClick = onCommentsIconClick,
            )
        },
        bottomBar = {
            (state.uiSupportRequestDetailedFull as? SupportRequestsDetailsComponent.LoadableState.Success)
                ?.data?.uiSupportRequestDetailed?.let { uiRequest ->
                    BottomBar(
                        uiRequest = uiRequest,
                        explBusyAction = state.explBusyAction,
                        showActAttach = state.showActActions,
                        canSign = state.canSign,
                        onCancelClick = onCancelClick,
                        onSolveClick = onSolveClick,
                        onReturnToWorkClick = onReturnToWorkClick,
                    )
                }
        },
        snackbarHost = {
            AuraMessageHost(hostState = messageHostState)
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .padding(bottom = paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the error view is centred; the loaded content and the placeholder keep the
            // box's top-start alignment.
            when (val loadable = state.uiSupportRequestDetailedFull) {
                is SupportRequestsDetailsComponent.LoadableState.Success ->
                    SuccessContent(
                        data = loadable.data,
                        canCreateComments = canCreateComments,
                        showActActions = state.showActActions,
                        isActFileBusy = state.isActFileBusy,
                        onSupportRequestAttachmentClick = onSupportRequestAttachmentClick,
                        onResolutionAttachmentClick = onResolutionAttachmentClick,
                        onCommentsIconClick = onCommentsIconClick,
                        onCommentAttachmentClick = onCommentAttachmentClick,
                        onViewActClick = onViewActClick,
                        onPrintActClick = onPrintActClick,
                    )

                SupportRequestsDetailsComponent.LoadableState.Loading ->
                    SupportRequestDetailedPlaceholder(
                        modifier = Modifier
                            .padding(horizontal = HaloTheme.spacings.m8)
                            .testTag("SupportRequestsDetailsContent_Loading"),
                    )

                is SupportRequestsDetailsComponent.LoadableState.Error ->
                    ErrorContent(Modifier.align(Alignment.Center))
            }
        }
    }
}
