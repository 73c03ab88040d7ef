/*
 * Renders the ICT task detail screen for IctTaskComponent from its UI state and turns each user
 * action into an Intent posted back to the component. Content picks either the error screen or the
 * full task content, then adds up to four bottom sheets: attached files, task reject, subtask
 * reject and POSM instruction. Each sheet is composed while its own state flag is true. Apart from
 * the open animation and the confirm-button rules, the sheets keep no local logic: selection,
 * comment text and dismissal all go back as intents, and the next recomposition shows the updated
 * state. Dismiss intents carry an IctDismissSource naming the control that closed the sheet.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctErrorScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctTaskScreenContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctBackSource
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.AttachedFile
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.SheetContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_reject_task_comment_placeholder
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_reject_task_dialog_cancel
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_reject_task_dialog_confirm
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_reject_task_dialog_subtitle
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_reject_task_dialog_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.lazy.items
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_reject_dialog_subtitle
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtask_reject_dialog_title
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.PosmBottomSheetContent
import androidx.compose.ui.tooling.preview.Preview

private const val MAX_DECLINE_COMMENT_LENGHT = 300

/**
 * Entry composable for the screen. Every callback below is created inside remember keyed on the
 * component, so child composables get the same lambda instances across recompositions. A different
 * component instance produces fresh lambdas that post to it.
 */
@Composable
fun IctTaskComponent.Content(
    modifier: Modifier = Modifier
) {
    // All screen content is drawn inside BaseScreenComponentContent, and uiState.value is read
    // directly at each use on every recomposition instead of being copied into a local.
    BaseScreenComponentContent {
        // The error state replaces the whole task content. The bottom-sheet flags are checked
        // after this if/else, so a sheet can still appear over the error screen.
        if (uiState.value.isError) {
            // Back from the error screen is tagged ERROR_SCREEN, while the toolbar back in the
            // other branch is tagged TOOLBAR, so one intent type reports where the back press came
            // from.
            IctErrorScreen(
                onRetryClick = remember(this@Content) { { postIntent(Intent.OnRetryClick) } },
                onBackClick = remember(this@Content) {
                    { postIntent(Intent.OnBackClicked(IctBackSource.ERROR_SCREEN)) }
                }
            )
        } else {
            // The whole state object is passed as state along with many of its fields one by one.
            // Photo-hint and photo-click callbacks forward only the imageUrl of the clicked item,
            // plus the subtask id where the callback receives one.
            IctTaskScreenContent(
                description = uiState.value.description,
                taskInfoState = uiState.value.taskInfoState,
                numberOfTask = uiState.value.numberOfTask,
                state = uiState.value,
                executionTimeMinutes = uiState.value.executionTimeMinutes,
                modifier = modifier,
                taskAttachedPhotos = uiState.value.taskAttachedPhotos,
                photoHints = uiState.value.photoHints,
                taskPhotoAttachment = uiState.value.taskPhotoAttachment,
                onTaskPhotoAttachClick = remember(this@Content) { { postIntent(Intent.OnTaskPhotoAttachClick) } },
                subtasks = uiState.value.subtasks,
                expandedSubtaskIds = uiState.value.expandedSubtaskIds,
                onToggleSubtaskExpand = remember(this@Content) { { postIntent(Intent.OnSubtaskToggleClick(it)) } },
                onCompleteSubtask = remember(this@Content) {
                    { postIntent(Intent.OnCompleteSubtaskClick(it)) }
                },
                onCannotCompleteSubtask = remember(this@Content) {
                    { postIntent(Intent.OnCannotCompleteSubtaskClick(it)) }
                },
                onAttachPhotoToSubtask = remember(this@Content) {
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
                onSubtaskImageClick = remember(this@Content) { { url, index -> postIntent(Intent.OnSubtaskDescriptionImageClick(url, index)) } },
                onDescriptionLinkClick = remember(this@Content) { { url -> postIntent(Intent.OnDescriptionLinkClick(url)) } },
                onTaskAttachedPhotoDelete = remember(this@Content) { { photoId -> postIntent(Intent.OnDeleteTaskAttachment(photoId)) } },
                snackbarHost = snackbar,
                completeEnabled = uiState.value.completeEnabled,
                buttonsToRender = uiState.value.buttonsToRender,
                taskFinished = uiState.value.isTaskFinished,
                isTaskNew = uiState.value.isTaskNew,
                taskRejectionComment = uiState.value.taskRejectionComment,
                onRejectClick = remember(this@Content) { { postIntent(Intent.ShowTaskRejectBottomSheet) } }
            )
        }
        // Each sheet flag is checked on its own, so if the state sets several flags at once, all
        // of those sheets are composed, in this order.
        if (uiState.value.showAttachedFilesBottomSheet) {
            // The same snackbar host as the main content goes into the files sheet, so snackbars
            // can be shown while the sheet is open.
            ShowAttachedFilesBottomSheet(
                attachments = uiState.value.attachments,
                selectedAttachmentIndex = uiState.value.selectedAttachmentIndex,
                isSendingToPc = uiState.value.isSendingToPc,
                isPrinting = uiState.value.isPrinting,
                isSendToPcEnabled = uiState.value.isSendToPcEnabled,
                snackbarHost = snackbar
            )
        }
        if (uiState.value.showTaskRejectBottomSheet) {
            ShowTaskRejectBottomSheet()
        }
        if (uiState.value.showSubtaskRejectBottomSheet) {
            // Unlike the other sheets, this one is a plain function, so the component is passed in
            // explicitly.
            ShowSubtaskRejectBottomSheet(this@Content)
        }
        if (uiState.value.showPosmBottomSheet) {
            // The instruction may be null and is passed through unchanged.
            ShowPosmBottomSheet(
                instruction = uiState.value.instruction
            )
        }
    }
}

/**
 * Builds the attached-files sheet. Domain attachments are mapped to AttachedFile rows, and the
 * sheet's select, print, send-to-PC, open and dismiss events are turned into intents. The selected
 * index and the sending and printing flags come from component state, so the sheet only reports
 * changes and displays what it is given.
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
    // The mapping is recomputed only when a list unequal to the previous one arrives. Size is
    // always 0 and imageUrl always null, so rows get no size or thumbnail from the domain model.
    val attachedFiles = remember(attachments) {
        attachments.map { attachment ->
            AttachedFile(
                fileName = attachment.name,
                size = 0,
                imageUrl = null,
                fileUrl = attachment.url,
                isPreviewable = attachment.isPreviewable,
                isPrintable = attachment.isPrintable,
                isXls = attachment.isXls,
            )
        }
    }

    // Keyed only on the component because the lambda uses nothing but the index it receives.
    val onAttachmentSelected: (Int) -> Unit = remember(this) {
        { index ->
            postIntent(IctTaskComponent.Intent.OnAttachmentSelected(index))
        }
    }

    // Keyed on attachments as well as the component because the lambda captures the list; without
    // that key it would keep resolving indices against the first list it saw. An index outside the
    // list makes getOrNull return null and nothing is posted; for example, index 3 on a three-item
    // list does nothing.
    val onPrintAttachmentClick: (Int) -> Unit = remember(attachments, this) {
        { index ->
            val attachment = attachments.getOrNull(index)
            if (attachment != null) {
                // The attachment url is passed in two argument positions, and the attachment type
                // is derived from the MIME type by AttachmentType.defineByMimeType.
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

    // The index is checked against the current list in the same way as for printing, but only the
    // index itself is posted.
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

    // Reports any dismissal of this sheet with HideAttachedFilesBottomSheet, which carries no
    // dismiss source.
    val onDismiss: () -> Unit = remember(this) {
        {
            postIntent(IctTaskComponent.Intent.HideAttachedFilesBottomSheet)
        }
    }

    // Preview support is checked first. A non-previewable file always posts
    // OnAttachmentPreviewUnavailable, even when it has a URL. A previewable file with a URL posts
    // OnOpenPdfFile whatever its isXls flag. A previewable file with a null URL matches no branch,
    // so the click does nothing.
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

    // The sheet's OK button is wired to the print handler, so OK means print for the selected
    // index.
    SheetContent(
        files = attachedFiles,
        selectedIndex = selectedAttachmentIndex,
        onSelectedIndexChange = onAttachmentSelected,
        onOkButtonClick = onPrintAttachmentClick,
        onSendToPcClick = onSendToPcClick,
        onDismiss = onDismiss,
        onOpenFileClick = onAttachedFileClick,
        isSending = isSendingToPc,
        isPrinting = isPrinting,
        isSendToPcEnabled = isSendToPcEnabled,
        snackbarHost = snackbarHost,
    )
}

@Composable
private fun IctTaskComponent.ShowTaskRejectBottomSheet() {
    // skipPartiallyExpanded = true lets the sheet be only fully expanded or hidden, with no
    // half-open stop.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on Unit, this effect runs once each time the sheet enters composition. The sheet
    // leaves composition when showTaskRejectBottomSheet turns false, so each reopening gets a
    // fresh sheet state and expands again.
    LaunchedEffect(Unit) {
        modalBottomSheetState.expand()
    }

    // Any dismiss request from the sheet itself, such as a scrim tap, a swipe down or system back,
    // is reported as OUTSIDE. Only the Cancel button inside the content uses CANCEL_BUTTON.
    val onDismiss: () -> Unit = remember(this) {
        {
            postIntent(
                IctTaskComponent.Intent.HideTaskRejectBottomSheet(IctDismissSource.OUTSIDE)
            )
        }
    }
    HaloModalBottomSheet(
        sheetState = modalBottomSheetState,
        onDismissRequest = onDismiss,
    ) {
        // The component is passed explicitly because inside this content lambda the receiver is
        // ColumnScope, not IctTaskComponent.
        ShowTaskRejectBottomSheetContent(
            component = this@ShowTaskRejectBottomSheet,
        )
    }
}

// Content of the task reject bottom sheet: the reason list, the comment field and the action buttons.
@Composable
internal fun ColumnScope.ShowTaskRejectBottomSheetContent(
    component: IctTaskComponent,
) {
    // Collects component.state so that this content recomposes on its own whenever the flow emits,
    // separately from the uiState reads in Content.
    val state by component.state.collectAsState()
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.ict_reject_task_dialog_title),
            style = HaloTheme.typography.titleExtraLarge,
        )
        Text(
            text = stringResource(Res.string.ict_reject_task_dialog_subtitle),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant
        )
        // weight with fill = false lets the list take only the height its rows need. When there
        // are many reasons it shrinks to leave room for the comment field and buttons below it.
        LazyColumn(
            modifier = Modifier.weight(weight = 1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)
        ) {
            // Rows are keyed by reason id, so ids must be unique within rejectReasons, because
            // LazyColumn throws on duplicate keys. An empty list draws no rows, so no reason can
            // be picked here.
            items(
                count = state.rejectReasons.size,
                key = { state.rejectReasons[it].id })
            {
                val reason = state.rejectReasons[it]
                // Selection is matched by id, not by object equality, so a reason re-created with
                // the same id stays selected.
                val isSelected = state.selectedRejectReason?.id == reason.id
                HaloRadioButtonListSelect(
                    onClick = {
                        component.postIntent(IctTaskComponent.Intent.SelectRejectReason(reason))
                    },
                    selected = isSelected
                ) {
                    Text(reason.title)
                }
            }
        }
        // The comment field appears only for an isOther reason. Picking any other reason hides the
        // field, and the confirm rule below then ignores the comment.
        state.selectedRejectReason?.let { selectedReason ->
            if (selectedReason.isOther) {
                val comment = state.rejectReasonComment
                // The counter turns red above 300 characters. The field does not cut input, so a
                // 301-character comment is still forwarded and shows as 301/300 in the error
                // color.
                val isErrorMaxLength = comment.length > 300
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The field is controlled. It shows whatever the state holds, each keystroke
                    // posts RejectReasonCommentChange, and the new text appears only after the
                    // component updates the state.
                    HaloTextField(
                        value = comment,
                        modifier = Modifier.fillMaxWidth(),
                        onValueChange = {
                            component.postIntent(IctTaskComponent.Intent.RejectReasonCommentChange(it))
                        },
                        placeholder = {
                            Text(stringResource(Res.string.ict_reject_task_comment_placeholder))
                        },
                    )
                    Text(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                        text = "${comment.length}/300",
                        style = HaloTheme.typography.bodySmall,
                        color = if (isErrorMaxLength) {
                            HaloTheme.colors.error
                        } else {
                            HaloTheme.colors.outlineVariant
                        }
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel closes the sheet with the CANCEL_BUTTON source. It does not itself clear the
            // selected reason or the comment.
            HaloSecondaryLargeButton(
                onClick = {
                    component.postIntent(IctTaskComponent.Intent.HideTaskRejectBottomSheet(IctDismissSource.CANCEL_BUTTON))
                },
                modifier = Modifier.weight(weight = 1f),
                colors = HaloSecondaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                )
            ) {
                Text(stringResource(Res.string.ict_reject_task_dialog_cancel))
            }
            val selectedRejectReason = state.selectedRejectReason
            // The "other" reason needs a non-blank comment that fits the length limit.
            val rejectButtonEnable = selectedRejectReason?.let {
                // Worked cases: no reason selected gives false through the elvis operator. An
                // other reason with the comment "   " is blank and gives false. A 300-character
                // comment gives true and a 301-character one gives false. Any non-other reason
                // gives true whatever the comment holds.
                if (it.isOther) {
                    state.rejectReasonComment.isNotBlank()
                            && state.rejectReasonComment.length <= 300
                } else {
                    true
                }
            } ?: false
            // Posts ConfirmTaskReject with no arguments; the chosen reason and comment are not
            // passed from here.
            HaloPrimaryLargeButton(
                onClick = {
                    component.postIntent(IctTaskComponent.Intent.ConfirmTaskReject)
                },
                modifier = Modifier.weight(weight = 1f),
                enabled = rejectButtonEnable,
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.error,
                    contentColor = HaloTheme.colors.onError,
                    disabledContainerColor = HaloTheme.colors.surfaceContainer,
                )
            ) {
                Text(stringResource(Res.string.ict_reject_task_dialog_confirm))
            }
        }
    }
}

/**
 * Posts SelectRejectReason for the given reason, the same intent the list rows above post inline.
 */
private fun selectRejectReason(
    component: IctTaskComponent,
    reason: TaskRejectReason,
) {
    component.postIntent(IctTaskComponent.Intent.SelectRejectReason(reason))
}



/**
 * Hosts the subtask reject sheet. It uses the same full-expand pattern as the task sheet: it opens
 * fully on entering composition, and a reopening after the flag turns false starts from a fresh
 * sheet state.
 */
@Composable
private fun ShowSubtaskRejectBottomSheet(
    component: IctTaskComponent,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Open the sheet fully as soon as it enters the composition
    LaunchedEffect(Unit) {
        sheetState.expand()
    }

    // Remembered per component, this callback reports dismissals from the sheet itself with the
    // OUTSIDE source.
    val rejectSubtaskBottomSheetState =
        remember(component) {
            {
                component.postIntent(
                    IctTaskComponent.Intent.HideSubtaskRejectBottomSheet(IctDismissSource.OUTSIDE)
                )
            }
        }

    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = rejectSubtaskBottomSheetState,
    ) {
        // The component is passed on explicitly because the receiver inside the sheet's content
        // lambda is ColumnScope.
        showSubtaskRejectBottomSheetContent(component)
    }
}

// Content of the subtask reject bottom sheet: the reason list, the comment field
// for the "other" reason, and the action buttons.
@Composable
internal fun ColumnScope.showSubtaskRejectBottomSheetContent(component: IctTaskComponent) {
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.ict_subtask_reject_dialog_title),
            style = HaloTheme.typography.titleExtraLarge,
        )
        Text(
            text = stringResource(Res.string.ict_subtask_reject_dialog_subtitle),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        // collectAsState is called here and again further down. Each call reads the current value
        // of the same component.state flow, so all reads in one recomposition see the same state.
        val subtaskRejectReasons = component.state.collectAsState().value.subtaskRejectReasons
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            modifier = Modifier.weight(1f, fill = false),
        ) {
            // Keys are reason ids, so subtaskRejectReasons must not contain duplicate ids.
            items(
                count = subtaskRejectReasons.size,
                key = { subtaskRejectReasons[it].id })
            { index ->
                val reason = subtaskRejectReasons[index]
                // A row is selected when its id matches the selected subtask reason's id. Clicks
                // go through selectSubtaskRejectReason, which posts SelectSubtaskRejectReason.
                HaloRadioButtonListSelect(
                    selected = component.state.collectAsState().value.selectedSubtaskRejectReason?.id == reason.id,
                    onClick = {
                        component.selectSubtaskRejectReason(reason)
                    },
                    titleContent = { Text(reason.title) }
                )
            }
        }
        component.state.collectAsState().value.selectedSubtaskRejectReason?.let { reason ->
            if (reason.isOther) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // As with the task sheet, the field is controlled: it shows the state's
                // subtaskRejectReasonComment and forwards each change as
                // SubtaskRejectReasonCommentChange without cutting it.
                val text = component.state.collectAsState().value.subtaskRejectReasonComment
                HaloTextField(
                    value = text,
                    onValueChange = { newValue ->
                        component.postIntent(Intent.SubtaskRejectReasonCommentChange(newValue))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = {
                        Text("Другое:")
                    }
                )
                // Same 300-character limit as the task sheet, with the check written the other way
                // round: up to 300 uses the outline color, and 301 or more uses the error color.
                Text(
                    text = "${text.length}/300",
                    modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                    color = if (text.length <= 300) HaloTheme.colors.outlineVariant else HaloTheme.colors.error,
                    style = HaloTheme.typography.bodySmall
                )
            }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel closes the sheet with the CANCEL_BUTTON source, in the same way as the task
            // sheet.
            HaloSecondaryLargeButton(
                onClick = {
                    component.postIntent(
                        Intent.HideSubtaskRejectBottomSheet(
                            IctDismissSource.CANCEL_BUTTON
                        )
                    )
                },
                modifier = Modifier.weight(1f),
                colors = HaloSecondaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                ),
                content = {
                    Text("Отмена")
                }
            )
            // Same rule as the task sheet in one expression: enabled when a reason is selected and
            // it is either not other or has a non-blank comment of at most 300 characters. The
            // isOther == true comparison treats a null reason as not other, but the first
            // condition has already ruled out null.
            HaloPrimaryLargeButton(
                onClick = {
                    component.postIntent(
                        Intent.ConfirmSubtaskReject
                    )
                },
                modifier = Modifier.weight(1f),
                enabled = component.state.collectAsState().value.selectedSubtaskRejectReason != null
                        && (!(component.state.collectAsState().value.selectedSubtaskRejectReason?.isOther == true)
                        || (component.state.collectAsState().value.subtaskRejectReasonComment.isNotBlank() && component.state.collectAsState().value.subtaskRejectReasonComment.length <= 300)),
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.error,
                    contentColor = HaloTheme.colors.onError,
                    disabledContainerColor = HaloTheme.colors.surfaceContainer,
                ),
                content = {
                    Text("Отмена задачи")
                }
            )
        }
    }
}

// Selection handler of the subtask reject bottom sheet: forwards the chosen reason to the component.
private fun IctTaskComponent.selectSubtaskRejectReason(
    reason: TaskRejectReason
): Unit {
    // Posts the subtask selection intent. The explicit return Unit changes nothing beyond the
    // declared Unit result.
    postIntent(IctTaskComponent.Intent.SelectSubtaskRejectReason(reason))
    return Unit
}

private fun IctTaskComponent.getMockAttachedFiles(): List<AttachedFile> {
    return listOf(
        AttachedFile(
            "Инструкция_по_выполнению.pdf",
            2048,
            null,
            "https://docs.example/pdf/test.pdf",
        ),
        AttachedFile(
            "Памятка_для_кассира.pdf",
            1536,
            null,
            "https://docs.example/pdf/test.pdf",
        ),
        AttachedFile(
            "Схема_размещения.jpg",
            3072,
            "https://placehold.co/80x80/AAAAAA/FFFFFF.png",
            "https://docs.example/pdf/test.pdf",
        ),
    )
}

/**
 * Shows the POSM instruction sheet. The OK button and an outside dismissal post the same
 * HidePosmBottomSheet intent, told apart only by OK_BUTTON versus OUTSIDE.
 */
@Composable
private fun IctTaskComponent.ShowPosmBottomSheet(
    instruction: String?
): Unit {
    // These two callbacks are not wrapped in remember, so new lambda instances are created on
    // every recomposition of this function.
    PosmBottomSheetContent(
        instruction = instruction,
        onOkButtonClick = { postIntent(IctTaskComponent.Intent.HidePosmBottomSheet(IctDismissSource.OK_BUTTON)) },
        onDismiss = { postIntent(IctTaskComponent.Intent.HidePosmBottomSheet(IctDismissSource.OUTSIDE)) }
    )
    return Unit
}

/**
 * Draws the reject button row with the primary button disabled, showing its surfaceContainer
 * disabled color next to an active secondary button. Both callbacks are empty.
 */
@Composable
private fun RejectButtonsDisabledPreview(): Unit {
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.fillMaxWidth()) {
        HaloSecondaryLargeButton(
            onClick = {},
            modifier = Modifier.weight(1.0f),
            colors = HaloSecondaryLargeButtonDefaults.colors(
                HaloTheme.colors.surfaceContainerLow,
                HaloTheme.colors.onSurface,
            ),
            content = { Text(text = "Отмена") },
        )
        HaloPrimaryLargeButton(
            onClick = {},
            modifier = Modifier.weight(1.0f),
            enabled = false,
            colors = HaloPrimaryLargeButtonDefaults.colors(
                HaloTheme.colors.error,
                HaloTheme.colors.onError,
                HaloTheme.colors.surfaceContainer,
            ),
            content = { Text(text = "Отклонить") },
        )
    }
    return Unit
}

/**
 * Preview of the same two-button row with both buttons enabled, using the error container for the
 * primary button and empty click handlers.
 */
@Preview
@Composable
private fun RejectButtonsEnabledPreview() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        HaloSecondaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = {},
            colors = HaloSecondaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
                contentColor = HaloTheme.colors.onSurface
            ),
        ) {
            Text(text = "Отказаться")
        }

        HaloPrimaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = {},
            colors = HaloPrimaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.error,
                contentColor =  HaloTheme.colors.onError,
                disabledContainerColor = HaloTheme.colors.surfaceContainer
            ),
        ) {
            Text(text = "Обратная связь")
        }
    }
}
