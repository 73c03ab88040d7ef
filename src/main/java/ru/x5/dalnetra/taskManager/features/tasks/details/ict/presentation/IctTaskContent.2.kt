package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.AttachedFile
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.SheetContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource

/**
 * Maps task attachments into the attached-files sheet, turning each callback into a component
 * intent.
 */
@Composable
private fun IctTaskComponent.ShowAttachedFilesBottomSheet(
    attachments: List<IctTaskData.Attachment>,
    selectedAttachmentIndex: Int?,
    isSendingToPc: Boolean,
    isPrinting: Boolean,
    isSendToPcEnabled: Boolean,
    snackbarHost: @Composable () -> Unit,
) {
    // Rebuilt only when the attachments list changes. The file size is left empty here.
    val attachedFiles = remember(attachments) {
        attachments.map { attachment ->
            AttachedFile(
                fileName = attachment.name,
                fileNameLength = attachment.name.length,
                fileSize = "",
                fileUrl = attachment.url,
                isPreviewable = attachment.isPreviewable,
                isPrintable = attachment.isPrintable,
                isXls = attachment.isXls,
            )
        }
    }

    // Keyed on the component, so the lambda keeps one identity across recompositions.
    val onAttachmentSelected: (Int) -> Unit = remember(this) {
        { index ->
            postIntent(IctTaskComponent.Intent.OnAttachmentSelected(index))
        }
    }

    // getOrNull drops an index outside the current list instead of throwing. Keying on attachments
    // keeps the lambda reading the latest list.
    val onPrintAttachmentClick: (Int) -> Unit = remember(attachments, this) {
        { index ->
            val attachment = attachments.getOrNull(index)
            if (attachment != null) {
                postIntent(
                    IctTaskComponent.Intent.OnPrintAttachmentClick(
                        UiPrintAttachmentScreenParameters(
                            index,
                            attachment.name,
                            attachment.url,
                            attachment.url,
                            attachment.mimeType,
                            AttachmentType.defineByMimeType(attachment.mimeType)
                        )
                    )
                )
            }
        }
    }

    // An out-of-range index posts nothing. In range, only the index is sent, not the attachment.
    val onSendToPcClick: (Int) -> Unit = remember(attachments, this) {
        { index ->
            val attachment = attachments.getOrNull(index)
            if (attachment != null) {
                postIntent(
                    IctTaskComponent.Intent.OnSendToPcClick(index)
                )
            }
        }
    }

    val onDismiss: () -> Unit = remember(this) {
        {
            postIntent(IctTaskComponent.Intent.HideAttachedFilesBottomSheet)
        }
    }

    // Non-previewable files are checked first, so they report unavailability even with a URL. A
    // previewable file with a null URL matches no branch and does nothing.
    val onAttachedFileClick: (AttachedFile) -> Unit = remember(this) {
        { attachedFile ->
            when {
                !attachedFile.isPreviewable -> {
                    postIntent(IctTaskComponent.Intent.OnAttachmentPreviewUnavailable)
                }
                attachedFile.fileUrl != null -> {
                    postIntent(
                        IctTaskComponent.Intent.OnOpenPdfFile(attachedFile.fileName, attachedFile.fileUrl)
                    )
                }
            }
        }
    }

    SheetContent(
        attachedFiles = attachedFiles,
        selectedAttachmentIndex = selectedAttachmentIndex,
        onAttachmentSelected = onAttachmentSelected,
        onPrintAttachmentClick = onPrintAttachmentClick,
        onSendToPcClick = onSendToPcClick,
        onDismiss = onDismiss,
        onAttachedFileClick = onAttachedFileClick,
        isSendingToPc = isSendingToPc,
        isPrinting = isPrinting,
        isSendToPcEnabled = isSendToPcEnabled,
        snackbarHost = snackbarHost,
    )
}

@Composable
private fun IctTaskComponent.ShowTaskRejectBottomSheet() {
    // Skipping the partial state means expand() goes straight to full height.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The Unit key runs this once when the sheet enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        modalBottomSheetState.expand()
    }

    // The sheet stays open as long as this composable is shown. Dismissal only posts an intent.
    val showTaskRejectBottomSheet = true
    val onDismiss: () -> Unit = remember(this) {
        {
            postIntent(
                IctTaskComponent.Intent.HideTaskRejectBottomSheet(IctDismissSource.OUTSIDE)
            )
        }
    }
    HaloModalBottomSheet(
        sheetState = modalBottomSheetState,
        isOpen = showTaskRejectBottomSheet,
        onDismissRequest = onDismiss,
    ) {
        showTaskRejectBottomSheetContent(
            component = this@ShowTaskRejectBottomSheet,
            columnScope = this,
        )
    }
}
