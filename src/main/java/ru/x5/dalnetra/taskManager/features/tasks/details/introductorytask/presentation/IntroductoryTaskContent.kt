/*
 * Renders the introductory task screen from the component's state and turns every user action into
 * an Intent posted back to the component. An error state swaps the whole screen for an error view
 * with retry and back actions; otherwise the main content gets the state, the snackbar host and
 * one callback per action. The attachments bottom sheet is drawn separately whenever its flag is
 * set, using attachments mapped to UI file models.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctErrorScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui.AttachmentFile
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui.AttachmentsBottomSheetContent

@Composable
internal fun IntroductoryTaskComponent.Content(
    modifier: Modifier = Modifier,
) = BaseScreenComponentContent(this) {
    val state = uiState.value
    // The error view replaces the task content entirely, so only retry and back are available
    // while the error flag is set.
    if (state.isError) {
        IctErrorScreen(
            onRetryClick = { this@Content.postIntent(Intent.OnRetryClick) },
            onBackClick = { this@Content.postIntent(Intent.OnBackClicked) }
        )
    } else {
        IntroductoryTaskScreenContent(
            state = state,
            onBackClick = { this@Content.postIntent(Intent.OnBackClicked) },
            onAcknowledgeClick = { this@Content.postIntent(Intent.OnAcknowledgeClick) },
            onShowAttachmentsClick = { this@Content.postIntent(Intent.OnShowAttachmentsClick) },
            onLinkClick = { url -> this@Content.postIntent(Intent.OnDescriptionLinkClick(url)) },
            onImageClick = { index -> this@Content.postIntent(Intent.OnDescriptionImageClick(index)) },
            onScrolledToEnd = { this@Content.postIntent(Intent.OnContentScrolledToEnd) },
            snackbarHost = snackbar,
            modifier = modifier
        )
    }
    // This check sits outside the error branch, so the sheet can appear over either the error view
    // or the content.
    if (state.showAttachedFilesBottomSheet) {
        this@Content.ShowAttachmentsBottomSheet(
            state = state,
            snackbarHost = snackbar
        )
    }
}

@Composable
private fun IntroductoryTaskComponent.ShowAttachmentsBottomSheet(
    state: IntroductoryTaskComponent.State,
    snackbarHost: @Composable () -> Unit,
) {
    // Keyed on the attachments list, so the mapping reruns only when that list changes rather than
    // on every recomposition.
    val attachmentFiles = remember(state.attachments) {
        state.attachments.map { attachment ->
            AttachmentFile(
                fileName = attachment.name,
                isPreviewable = attachment.isPreviewable,
                isPrintable = attachment.isPrintable,
                isXls = attachment.isXls
            )
        }
    }
    // map keeps the list order, so each index the sheet reports points to the same position in
    // state.attachments.
    AttachmentsBottomSheetContent(
        files = attachmentFiles,
        selectedIndex = state.selectedAttachmentIndex,
        isSending = state.isSendingToPc,
        isPrinting = state.isPrinting,
        isSendToPcEnabled = state.isSendToPcEnabled,
        onSelectedIndexChange = { index -> postIntent(Intent.OnAttachmentSelected(index)) },
        onPrintClick = { index -> postIntent(Intent.OnPrintAttachmentClick(index)) },
        onSendToPcClick = { index -> postIntent(Intent.OnSendToPcClick(index)) },
        onDismiss = { postIntent(Intent.OnHideAttachments) },
        onRowClick = { index -> postIntent(Intent.OnOpenAttachmentClick(index)) },
        snackbarHost = snackbarHost
    )
}
