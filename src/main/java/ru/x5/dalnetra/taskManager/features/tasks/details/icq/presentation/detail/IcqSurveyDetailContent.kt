/*
 * Renders the survey detail screen from the component's uiState. A Scaffold shows a top bar, a
 * footer and a body that switches on loadState between a loader, an error view with retry, and the
 * loaded survey with its optional attachments and reject sheets. Every user action becomes an
 * Intent passed to postIntent on the component. Sheet visibility, selections and busy flags are
 * read from uiState and never set here, so each change goes through the component and returns as
 * new state. Callbacks are wrapped in remember keyed on the component, so each lambda keeps the
 * same identity across recompositions.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.common_retry
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_detail_continue
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_detail_load_error
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_detail_reject
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_detail_start

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.markup.html.MarkupContent
import ru.x5.dalnetra.aura.common.markup.html.MarkupStyle
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.IcqSurveyHeaderProgress
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.IcqTopBar
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.IcqSurveyDetailComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiSurvey
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * The reject and start buttons both use this weight, so they split the width left after the
 * fixed-size attachments trigger into two equal halves.
 */
private const val FOOTER_BUTTON_WEIGHT = 1f
private val TRIGGER_BUTTON_SIZE = 60.dp

/**
 * Reads uiState.value once and takes survey from that same read, so the footer, body and sheets
 * below all work from one consistent state. The same snackbar host is passed to both sheets as
 * well as to the scaffold, so messages can still show while a sheet covers the screen.
 */
@Composable
fun IcqSurveyDetailComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        val currentState = uiState.value
        val survey = currentState.survey

        Scaffold(
            modifier = modifier
                .fillMaxSize()
                .testTag("IcqSurveyDetailContent_Screen"),
            topBar = {
                IcqTopBar(
                    onBackClick = remember(this@Content) { 
                        { this@Content.postIntent(Intent.BackClicked) }
                    },
                )
            },

            bottomBar = {
                if (survey != null && currentState.loadState is DataState.Success) {
                    // The footer appears only when loading succeeded and a survey exists. While
                    // loading, after an error, or if Success somehow carries no survey, no start
                    // or reject buttons are shown.
                    IcqDetailFooter(
                        survey = survey,
                        actionsEnabled = currentState.actionsEnabled,
                        isStarting = currentState.isStarting,
                        onStart = remember(this@Content) { 
                            { this@Content.postIntent(Intent.StartClicked) }
                        },
                        onReject = remember(this@Content) { 
                            { this@Content.postIntent(Intent.OpenRejectSheetClicked) }
                        },
                        onOpenAttachments = remember(this@Content) { 
                            { this@Content.postIntent(Intent.OpenAttachmentsSheetClicked) }
                        },
                    )
                }
            },
            snackbarHost = { snackbar() },
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // The else branch covers Success and any other DataState subtype. The sheets sit
                // inside this branch, so if loadState goes back to Loading or Error they leave
                // composition even when showAttachmentsSheet or showRejectSheet is still true.
                when (val loadState = currentState.loadState) {
                    is DataState.Loading -> HaloLoader(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .testTag("IcqSurveyDetailContent_Loader"),
                    )

                    is DataState.Error -> IcqDetailErrorState(
                        onRetry = remember(this@Content) { 
                            { this@Content.postIntent(Intent.Retry) }
                        },
                    )

                    else -> {
                        // With a null survey outside Loading and Error, the body stays empty
                        // rather than failing.
                        if (survey != null) { IcqSurveyDetailLoaded(
                            survey = survey,
                            onDescriptionImageClick = remember(this@Content) { 
                                { localPath: String -> this@Content.postIntent(Intent.OpenDescriptionImage(localPath)) }
                            },
                            taskInfo = {
                                TaskInfoComponentContent(
                                    state = currentState.taskInfoState,
                                ) {
                                    // The progress indicator is given to TaskInfoComponentContent
                                    // as trailing content, so it is drawn inside the task info
                                    // block at the top of the scrolled column.
                                    IcqSurveyHeaderProgress(
                                        status = survey.status,
                                        progressPercentage = survey.progressPercentage,
                                        testTag = "IcqSurveyDetailContent_Progress",
                                    )
                                }
                            },
                        ) }
                        
                        // Printing is turned off while isAttachmentBusy is true. Selecting and
                        // opening an attachment stay wired whatever the busy flag, and the
                        // selected attachment is tracked by URL in the component's state.
                        if (survey != null && currentState.showAttachmentsSheet) { IcqAttachmentsSheet(
                            attachments = survey.attachments,
                            selectedUrl = currentState.selectedAttachmentUrl,
                            printEnabled = !currentState.isAttachmentBusy,
                            onSelect = remember(this@Content) { 
                                { attachmentUrl: String -> 
                                    this@Content.postIntent(Intent.SelectAttachment(attachmentUrl))
                                }
                            },
                            onOpen = remember(this@Content) { 
                                { attachmentUrl: String -> 
                                    this@Content.postIntent(Intent.AttachmentClicked(attachmentUrl))
                                }
                            },
                            onPrint = remember(this@Content) { 
                                { this@Content.postIntent(Intent.PrintSelectedClicked) }
                            },
                            onDismiss = remember(this@Content) { 
                                { this@Content.postIntent(Intent.DismissAttachmentsSheet) }
                            },
                            snackbarHost = { snackbar() },
                        ) }
                        
                        // requiresText is true only when a reason is selected and that reason
                        // needs text; a null selection gives false. isRejectHiding goes in as
                        // hideRequested, and onHideComplete posts RejectSheetHidden, so closing is
                        // two steps: the component asks the sheet to hide, and the sheet reports
                        // back once it has finished.
                        if (survey != null && currentState.showRejectSheet) { IcqRejectSheet(
                            reasons = survey.rejectionReasons,
                            selectedReasonId = currentState.selectedRejectReasonId,
                            reasonText = currentState.rejectReasonText,
                            requiresText = currentState.selectedRejectReason?.requiresText == true,
                            canConfirm = currentState.canConfirmReject,
                            isRejecting = currentState.isRejecting,
                            hideRequested = currentState.isRejectHiding,
                            snackbarHost = { snackbar() },
                            onSelect = remember(this@Content) { 
                                { reasonId: String -> 
                                    this@Content.postIntent(Intent.SelectRejectReason(reasonId))
                                }
                            },
                            onTextChange = remember(this@Content) { 
                                { text: String -> 
                                    this@Content.postIntent(Intent.RejectReasonTextChanged(text))
                                }
                            },
                            onConfirm = remember(this@Content) { 
                                { this@Content.postIntent(Intent.ConfirmRejectClicked) }
                            },
                            onDismiss = remember(this@Content) { 
                                { source: IcqDismissSource -> 
                                    this@Content.postIntent(Intent.DismissRejectSheet(source))
                                }
                            },
                            onHideComplete = remember(this@Content) { 
                                { this@Content.postIntent(Intent.RejectSheetHidden) }
                            },
                        ) }
                    }
                }
            }
        }
    }
}

/**
 * Scrollable body of the loaded state. The task info block always comes first, and the markup
 * description follows only when there is one. Arrangement.spacedBy puts a gap only between
 * children, so a survey with no description shows just the task info and no trailing gap.
 */
@Composable
private fun IcqSurveyDetailLoaded(
    survey: UiSurvey,
    onDescriptionImageClick: (String) -> Unit,
    taskInfo: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m16),
        horizontalAlignment = Alignment.Start,
    ) {
        taskInfo()

        // Null, empty or whitespace-only descriptions are skipped. A description of "  " therefore
        // renders nothing instead of an empty markup block.
        survey.description?.takeIf { it.isNotBlank() }?.let { description ->
            MarkupContent(
                html = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m16)
                    .testTag("IcqSurveyDetailContent_Description"),
                style = MarkupStyle.default(
                    textStyle = HaloTheme.typography.bodyMedium.copy(
                        color = HaloTheme.colors.onSurfaceVariant,
                    ),
                ),
                onImageClick = remember(onDescriptionImageClick) { 
                    { path: String, _: Int ->
                        if (path != "file:///icq/description-image-unavailable") {
                            onDescriptionImageClick(path)
                        }
                    }
                },
            )
        }
    }
}

/**
 * Fixed bottom bar holding an optional attachments trigger, then the reject and start buttons.
 * Reject depends only on actionsEnabled, while start is also disabled during isStarting. As a
 * result, a start in progress blocks a second start but leaves reject available if actions stay
 * enabled.
 */
@Composable
private fun IcqDetailFooter(
    survey: UiSurvey,
    actionsEnabled: Boolean,
    isStarting: Boolean,
    onStart: () -> Unit,
    onReject: () -> Unit,
    onOpenAttachments: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloFixedButtonBar(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
    ) {
        // The trigger appears only when there are attachments, and its badge shows the list size.
        // For example, three attachments give a badge reading "3"; with none, the two action
        // buttons take the whole width.
        if (survey.attachments.isNotEmpty()) {
            IcqAttachmentsTriggerButton(
                count = survey.attachments.size,
                onClick = onOpenAttachments,
            )
        }
        HaloSecondaryLargeButton(
            onClick = onReject,
            enabled = actionsEnabled,
            modifier = Modifier
                .weight(FOOTER_BUTTON_WEIGHT)
                .testTag("IcqSurveyDetailContent_RejectButton"),
            colors = HaloSecondaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.errorContainer,
                contentColor = HaloTheme.colors.onErrorContainer,
            ),
        ) {
            Text(stringResource(Res.string.icq_detail_reject))
        }
        HaloPrimaryLargeButton(
            onClick = onStart,
            modifier = Modifier
                .weight(FOOTER_BUTTON_WEIGHT)
                .testTag("IcqSurveyDetailContent_StartButton"),
            enabled = actionsEnabled && !isStarting,
        ) {
            // The label reads continue when canContinue is true and start otherwise. Wrapping is
            // off and lines are capped at one, so a long translation is kept on a single line
            // instead of growing the button's height.
            Text(
                text = if (survey.canContinue) {
                    stringResource(Res.string.icq_detail_continue)
                } else {
                    stringResource(Res.string.icq_detail_start)
                },
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}

/**
 * Square tile, clipped to the theme's large shape, that posts the attachments intent when tapped.
 * It nests an inner box sized by the m16 spacing, where the icon is centered and the count badge
 * is pinned to the top-end corner. The badge is sized by the m8 spacing and clipped to xxLarge so
 * it is drawn as a small rounded marker.
 */
@Composable
private fun IcqAttachmentsTriggerButton(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(TRIGGER_BUTTON_SIZE)
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(onClick = onClick)
            .testTag("IcqAttachments_Trigger"),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .size(HaloTheme.spacings.m16)
                .align(Alignment.Center),
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                imageVector = HaloIcons.X24.document,
                modifier = Modifier.align(Alignment.Center),
                tint = HaloTheme.colors.onSurface,
                contentDescription = null,
            )
            Box(
                modifier = Modifier
                    .size(HaloTheme.spacings.m8)
                    .clip(HaloTheme.shapes.xxLarge)
                    .background(HaloTheme.colors.error)
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center,
            ) {
                // The count is shown as given with no upper limit. A count of 12 prints "12"
                // inside the fixed-size badge.
                Text(
                    text = count.toString(),
                    color = HaloTheme.colors.onError,
                    style = HaloTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Full-size error view with the load error message and a retry button, centered both ways. In
 * Content, onRetry posts Intent.Retry. The loader or loaded content then follows from the next
 * loadState the component emits.
 */
@Composable
private fun IcqDetailErrorState(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(HaloTheme.spacings.m16)
            .testTag("IcqSurveyDetailContent_ErrorState"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(Res.string.icq_detail_load_error),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )
        HaloPrimaryLargeButton(
            onClick = onRetry,
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m16)
                .testTag("IcqSurveyDetailContent_RetryButton"),
        ) {
            Text(stringResource(Res.string.common_retry))
        }
    }
}
