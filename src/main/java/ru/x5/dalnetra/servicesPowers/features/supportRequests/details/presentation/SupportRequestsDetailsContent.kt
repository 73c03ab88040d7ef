/*
 * Renders the support request details screen in Compose and turns each user action into an intent
 * posted to the details component. Content reads the component's state and builds one remembered
 * lambda per intent. ScreenContent applies the theme, and screenContentThemed works out the
 * comment count and whether commenting is allowed from the loaded request. It then shows the
 * confirmation dialog, the top bar, the bottom button bar and a body chosen by the loading state.
 * SuccessContent stacks the loaded sections. Clicks on request and resolution attachments report
 * the file's position in its list rather than an id from the data.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.components.SupportRequestDetailedPlaceholder
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestDetailedFull
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.components.CommentSectionComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.components.PersonInfoSectionComponent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_resolution
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.alert.LegacyAlert
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.StatusAndAdditionalInfoFlowRow
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.isSupportRequestSlaExpired
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.locators.SupportRequestsDetailsLocators
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestDetailed
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__created_date
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__sla_date
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__cancel
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__confirm
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__confirm_cancel_description
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__confirm_cancel_title
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__confirm_solve_description
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__confirm_solve_title
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_description
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_loading_error
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.error
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.draw.shadow
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__screen_title
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.components.PlaceholderBox
import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__cancel_action
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__solve_action
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__complaint_return_to_work_action
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__view_act
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__print_act

private const val HEADER_PLACEHOLDER_WIDTH = 50
private const val HEADER_PLACEHOLDER_FULL_WIDTH = 1f
private const val BADGE_OFFSET_X = 6
private const val BADGE_OFFSET_Y = 6

// Wires the details component's state and intents into the screen content.
@Composable
fun SupportRequestsDetailsComponent.Content() {
    // ScreenMviComponentContent receives the component and supplies the scope in which uiState and
    // messageHostState are read without qualification.
    ScreenMviComponentContent(this) {
        // The state snapshot is read once per run of this block, and every section below is drawn
        // from this one value.
        val state = uiState.value

        // Each handler is remembered with the component instance as key. Recompositions then pass
        // the same lambda objects down, which lets Compose skip children whose inputs have not
        // changed. A new component instance produces fresh lambdas that post to it.
        val onBack = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.Back) }
        }
        val onCommentsIconClick = remember(this@Content) {
            { this@Content.postIntent(SupportRequestsDetailsComponent.Intent.CommentsIconClick) }
        }
        // The Int passed here is the position of the tapped file in the request attachment list,
        // because AttachmentRow uses the index as attachmentId. For example, tapping the third
        // file posts SupportRequestAttachmentClick(2). The resolution handler below works the same
        // way for the resolution list.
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
        // Comment attachments arrive as whole UiAttachmentItemData objects from the comment
        // section, and only their attachmentId field is forwarded in the intent.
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

        // Every intent handler is passed by name, so no ScreenContent default no-op is used on the
        // real screen. The defaults only matter for callers that omit arguments.
        ScreenContent(
            state = state,
            messageHostState = messageHostState,
            onBackIconClick = onBack,
            onCommentsIconClick = onCommentsIconClick,
            onSupportRequestAttachmentClick = onRequestAttachmentClick,
            onResolutionAttachmentClick = onResolutionAttachmentClick,
            onCommentAttachmentClick = onCommentAttachmentClick,
            onReturnToWorkClick = onReturnToWorkClick,
            onSolveClick = onSolveClick,
            onCancelClick = onCancelClick,
            onConfirmSolve = onConfirmSolveApply,
            onConfirmCancel = onConfirmCancelApply,
            onDismissConfirm = onConfirmDismiss,
            onViewActClick = onViewActClick,
            onPrintActClick = onPrintActClick,
        )
    }
}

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
    // All Halo colors, spacings and typography read further down come from the theme set up here,
    // so nothing below may be called outside this wrapper.
    HaloTheme {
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

// Screen scaffold with the top bar, bottom actions, message host and a body that
// switches between the error, loading and loaded states.
@Composable
private fun screenContentThemed(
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
    onSupportRequestAttachmentClick: (index: Int) -> Unit,
    onResolutionAttachmentClick: (index: Int) -> Unit,
    onCommentAttachmentClick: (UiAttachmentItemData) -> Unit,
    onViewActClick: () -> Unit,
    onPrintActClick: () -> Unit,
) {
    // The count is remembered with the loadable state as key and recomputed only when a new
    // loadable value arrives. It feeds the top bar badge, and the same key is used by
    // canCreateComments below so the two always agree.
    val commentCountForTopBar = remember(state.uiSupportRequestDetailedFull) {
        if (state.uiSupportRequestDetailedFull is SupportRequestsDetailsComponent.LoadableState.Success) {
            (state.uiSupportRequestDetailedFull as SupportRequestsDetailsComponent.LoadableState.Success<UiSupportRequestDetailedFull>)
                .data.uiSupportRequestDetailed.commentCount
        } else {
            // Loading and Error both yield 0, which hides the top bar badge because TopBar enables
            // it only for counts above zero.
            0L
        }
    }
    // Comments stay reachable for a finished request only when it already has some.
    val canCreateComments = remember(state.uiSupportRequestDetailedFull) {
        // The state property is read through an explicit cast, repeated in the next branch,
        // instead of relying on the smart cast from the is check.
        if (state.uiSupportRequestDetailedFull is SupportRequestsDetailsComponent.LoadableState.Success) {
            val detailed = (state.uiSupportRequestDetailedFull as SupportRequestsDetailsComponent.LoadableState.Success<UiSupportRequestDetailedFull>)
                .data.uiSupportRequestDetailed
            val status = detailed.status
            val requestClosedOrCompleted = status == SupportRequestStatus.Done || status == SupportRequestStatus.Closed
            // Worked cases: status Done with 0 comments gives false; Closed with 3 comments gives
            // true; any other status gives true whatever the count. Together with the 0L fallback
            // above, commenting is never allowed while the badge is hidden for a request that is
            // not loaded.
            !requestClosedOrCompleted || commentCountForTopBar != 0L
        } else {
            false
        }
    }

    // The dialog is composed only while confirmDialog is non-null. Dismissing or confirming posts
    // an intent, and the dialog goes away only once the component clears the field in a later
    // state.
    state.confirmDialog?.let { kind ->
        ExplActionConfirmDialog(
            confirm = kind,
            onConfirmSolve = onConfirmSolve,
            onConfirmCancel = onConfirmCancel,
            onDismiss = onDismissConfirm,
        )
    }

    // The bottom bar and the body both depend on the same loadable state. Outside Success the
    // bottom bar slot stays empty, so there are no cancel, solve or return actions while loading
    // or after an error.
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
                ?.data?.uiSupportRequestDetailed?.let {
                    // The lambda parameter from let is unused. The bar reads the full state again,
                    // and the let only gates it on a loaded request.
                    ScreenContentButtonBar(
                        state = state,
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
            // Binding the loadable to a local val lets the Success branch use loadable.data
            // through a smart cast. The Box around it adds the theme's m8 spacing below the
            // scaffold's own bottom padding.
            when (val loadable = state.uiSupportRequestDetailedFull) {
                is SupportRequestsDetailsComponent.LoadableState.Success ->
                    SuccessContent(
                        uiSupportRequestDetailedFull = loadable.data,
                        canCreateComments = canCreateComments,
                        showActActions = state.showActActions,
                        isActFileBusy = state.isActFileBusy,
                        onSupportRequestAttachmentClick = onSupportRequestAttachmentClick,
                        onResolutionAttachmentClick = onResolutionAttachmentClick,
                        onCommentsButtonClick = onCommentsIconClick,
                        onCommentAttachmentClick = onCommentAttachmentClick,
                        onViewActClick = onViewActClick,
                        onPrintActClick = onPrintActClick,
                    )

                // Loading is matched by value rather than with is, so it is a single object, while
                // Success and Error are matched by type.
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

// Builds the fixed button bar of the screen: cancel and solve, or return-to-work.
@Composable
private fun ScreenContentButtonBar(
    state: SupportRequestsDetailsComponent.State,
    onCancelClick: () -> Unit,
    onSolveClick: () -> Unit,
    onReturnToWorkClick: () -> Unit,
) {
    // This cast is only used by the return-to-work branch. The safe call chain compared with ==
    // true treats a missing request or a null flag as false.
    val requestDetailed = state.uiSupportRequestDetailedFull as? SupportRequestsDetailsComponent.LoadableState.Success

    when {
        // Solve and cancel take priority. When either is allowed, the return-to-work button is not
        // shown even if the request's flag asks for it, as the when picks only its first matching
        // branch.
        state.canSolve || state.canCancel -> {
            HaloFixedButtonBar {
                // Both large buttons use weight(1F), so when both are allowed they share the bar's
                // width equally, with cancel on the left and solve on the right.
                if (state.canCancel) {
                    HaloSecondaryLargeButton(
                        modifier = Modifier
                            .weight(1F)
                            .testTag("SupportRequestsDetailsContent_CancelButton"),
                        onClick = onCancelClick,
                    ) {
                        Text(text = stringResource(Res.string.feature_support_requests_detailed__cancel_action))
                    }
                }

                // Solve uses the primary style while cancel uses the secondary one, so the two
                // actions look different even when both are shown.
                if (state.canSolve) {
                    HaloPrimaryLargeButton(
                        modifier = Modifier
                            .weight(1F)
                            .testTag("SupportRequestsDetailsContent_SolveButton"),
                        onClick = onSolveClick,
                    ) {
                        Text(text = stringResource(Res.string.feature_support_requests_detailed__solve_action))
                    }
                }
            }
        }

        // Кнопка возврата в работу показывается, только если заявку нельзя ни решить, ни отменить
        requestDetailed?.data?.uiSupportRequestDetailed?.showComplaintAndReturnToWorkButton == true -> {
            // When none of the branches match, the when emits nothing, and the bottom bar stays
            // empty for a loaded request.
            HaloFixedButtonBar {
                HaloSecondarySmallButton(
                    modifier = Modifier.fillMaxWidth().testTag("SupportRequestsDetailsContent_ReturnToWorkButton"),
                    onClick = onReturnToWorkClick,
                ) {
                    Text(text = stringResource(Res.string.feature_support_requests_detailed__complaint_return_to_work_action))
                }
            }
        }
    }
}

// Success-state content of the support request details screen: the scrolling column
// with the subject, resolution, request info, act buttons, comments and contacts.
@Composable
private fun SuccessContent(
    uiSupportRequestDetailedFull: UiSupportRequestDetailedFull,
    canCreateComments: Boolean,
    showActActions: Boolean,
    isActFileBusy: Boolean,
    onSupportRequestAttachmentClick: (attachmentPosition: Int) -> Unit,
    onResolutionAttachmentClick: (attachmentPosition: Int) -> Unit,
    onCommentsButtonClick: () -> Unit,
    onCommentAttachmentClick: (UiAttachmentItemData) -> Unit,
    onViewActClick: () -> Unit,
    onPrintActClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The four parts of the full model are unpacked once and passed to the sections, so each
    // section sees only the piece it draws.
    val uiSupportRequestDetailed = uiSupportRequestDetailedFull.uiSupportRequestDetailed
    val uiSupportRequestLastComment = uiSupportRequestDetailedFull.uiSupportRequestLastComment
    val uiSupportRequestAttachmentList = uiSupportRequestDetailedFull.uiSupportRequestAttachmentList
    val uiResolutionAttachmentList = uiSupportRequestDetailedFull.uiResolutionAttachmentList

    // The whole success body scrolls as one column, and the horizontal m8 padding is applied
    // inside the scroll so the edges scroll with the content.
    val scroll = rememberScrollState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .testTag("SupportRequestsDetailsContent_ContentScroll")
            .verticalScroll(scroll)
            .padding(horizontal = HaloTheme.spacings.m8),
    ) {
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        SubjectAndStatus(uiSupportRequestDetailed = uiSupportRequestDetailed)
        // The resolution block needs both a finished status (Done or Closed) and non-null
        // resolution text. A Done request with a null resolution shows no block, and its
        // resolution attachments are not shown either.
        if ((uiSupportRequestDetailed.status == SupportRequestStatus.Done || uiSupportRequestDetailed.status == SupportRequestStatus.Closed) && uiSupportRequestDetailed.resolution != null) {
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            ResolutionComponent(
                resolution = uiSupportRequestDetailed.resolution,
                uiResolutionAttachmentList = uiResolutionAttachmentList,
                onAttachmentClick = onResolutionAttachmentClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        AboutRequest(
            uiSupportRequestDetailed = uiSupportRequestDetailed,
            uiAttachmentList = uiSupportRequestAttachmentList,
            onAttachmentClick = onSupportRequestAttachmentClick,
        )
        // Both act buttons appear or disappear together under showActActions.
        if (showActActions) {
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
            // Both act buttons read isActFileBusy. While it is true, neither view nor print can be
            // tapped, so a second act request cannot start from this screen until the flag clears.
            HaloSecondaryLargeButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("SupportRequestsDetailsContent_ViewActButton"),
                enabled = !isActFileBusy,
                onClick = onViewActClick,
            ) {
                Text(stringResource(Res.string.feature_support_requests_detailed__view_act))
            }
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            HaloSecondaryLargeButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("SupportRequestsDetailsContent_PrintActButton"),
                enabled = !isActFileBusy,
                onClick = onPrintActClick,
            ) {
                Text(stringResource(Res.string.feature_support_requests_detailed__print_act))
            }
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
        // The comment section gets the same canCreateComments value as the top bar, so both entry
        // points to comments are allowed or blocked together.
        CommentSectionComponent(
            uiCommentData = uiSupportRequestLastComment,
            onButtonClick = onCommentsButtonClick,
            onFileClick = onCommentAttachmentClick,
            commentsCount = uiSupportRequestDetailed.commentCount,
            canCreateComments = canCreateComments,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        HorizontalDivider(thickness = 1.dp, color = HaloTheme.colors.outline)
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
        // Contact, creator, client and subscribers are passed straight from the request model.
        // PersonInfoSectionComponent decides what to draw for each of them.
        PersonInfoSectionComponent(
            contact = uiSupportRequestDetailed.contact,
            creator = uiSupportRequestDetailed.creator,
            client = uiSupportRequestDetailed.client,
            subscribers = uiSupportRequestDetailed.subscribers,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
    }
}

/**
 * Shows the optional subject line above the status row. When briefDescription is null only the m4
 * spacer and the status row remain.
 */
@Composable
private fun SubjectAndStatus(
    uiSupportRequestDetailed: UiSupportRequestDetailed,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The subject has no maxLines, so long text wraps across lines, and Ellipsis only takes
        // effect when the parent limits the height.
        uiSupportRequestDetailed.briefDescription?.let { briefDescription ->
            Text(
                text = briefDescription,
                modifier = Modifier.testTag("SupportRequestsDetailsContent_Subject"),
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        // Current time is taken once per composition entry for the SLA check
        val now = remember { LocalDateTime.now() }

        // The expired flag compares slaDate with the remembered now, so it reflects the time this
        // block entered composition rather than the current time while the screen stays open.
        StatusAndAdditionalInfoFlowRow(
            status = uiSupportRequestDetailed.status,
            closureCode = uiSupportRequestDetailed.closureCode,
            suspendReason = uiSupportRequestDetailed.suspendReason,
            answerRequired = uiSupportRequestDetailed.answerRequired,
            expired = isSupportRequestSlaExpired(sla = uiSupportRequestDetailed.slaDate, now = now),
            modifier = Modifier.testTag("SupportRequestsDetailsContent_Status"),
        )
    }
}

/**
 * Shows the resolution text as an alert with an empty leading icon slot and the resolution files
 * in a row beneath it.
 */
@Composable
private fun ResolutionComponent(
    resolution: String,
    uiResolutionAttachmentList: List<UiAttachmentFile>,
    onAttachmentClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The label comes from a string resource and the body is the raw resolution text. Both are
    // wrapped in AnnotatedString as the alert component expects.
    LegacyAlert(
        label = AnnotatedString(
            stringResource(Res.string.feature_support_requests_detailed__label_resolution),
        ),
        additionalText = AnnotatedString(resolution),
        modifier = modifier,
        leadingIcon = {},
        bottomContent = {
            AttachmentRow(
                uiResolutionAttachmentList,
                onAttachmentClick = onAttachmentClick,
                attachmentTag = SupportRequestsDetailsLocators::resolutionAttachment,
            )
        }
    )
}

/**
 * Shows the registration and SLA dates as title and value rows. Each row is dropped when its date
 * is null.
 */
@Composable
private fun Dates(uiSupportRequestDetailed: UiSupportRequestDetailed) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacers are emitted whether or not the dates exist. With both dates null, the block
        // still takes two m8 gaps of height.
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        // remember is keyed on the registration time, so the string is formatted again whenever a
        // request with a different registration time is passed in.
        val createdDateString = remember(uiSupportRequestDetailed.registrationTime) {
            uiSupportRequestDetailed.registrationTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
        }
        // A null registrationTime makes the let return null, and only this check decides whether
        // the created-date row appears.
        if (createdDateString != null) {
            LegacyHorizontalField(
                title = stringResource(Res.string.feature_support_requests_detailed__created_date),
                text = createdDateString
            )
        }

        // This gap sits between the two rows even when the created-date row above was skipped.
        Spacer(Modifier.height(HaloTheme.spacings.m8))

        // Keyed on slaDate like the created date. A null slaDate hides only this field.
        val slaDateString = remember(uiSupportRequestDetailed.slaDate) {
            uiSupportRequestDetailed.slaDate?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
        }
        // Both rows use the same formatter, so the created and SLA values always share one text
        // layout.
        if (slaDateString != null) {
            LegacyHorizontalField(
                title = stringResource(Res.string.feature_support_requests_detailed__sla_date),
                text = slaDateString
            )
        }
    }
}

/**
 * Draws a horizontal list of attachment chips. Each chip's data, click and test tag are all keyed
 * by the item's position in the given list.
 */
@Composable
private fun AttachmentRow(
    uiAttachmentList: List<UiAttachmentFile>,
    onAttachmentClick: (fileIndex: Int) -> Unit,
    attachmentTag: (fileIndex: Int) -> String,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // For each item, attachmentId is set to the index, and missing name, path or mimeType
        // become empty strings. The url field is filled from path as well. An empty list emits no
        // chips, but the caller's spacers around the row still apply.
        itemsIndexed(uiAttachmentList) { index, uiAttachmentFile ->
            LegacyAttachmentItem(
                data = UiAttachmentItemData(
                    attachmentId = index,
                    fileName = uiAttachmentFile.name.orEmpty(),
                    path = uiAttachmentFile.path.orEmpty(),
                    url = uiAttachmentFile.path.orEmpty(),
                    mimeType = uiAttachmentFile.mimeType.orEmpty(),
                    type = uiAttachmentFile.type,
                ),
                onClick = { onAttachmentClick(index) },
                modifier = Modifier
                    .testTag(attachmentTag(index)),
            )
        }
    }
}

/**
 * Shows the dates, the description heading and text, the request attachments and a closing
 * divider, in that order.
 */
@Composable
private fun AboutRequest(
    uiSupportRequestDetailed: UiSupportRequestDetailed,
    uiAttachmentList: List<UiAttachmentFile>,
    onAttachmentClick: (attachment: Int) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Dates(uiSupportRequestDetailed)
        Spacer(Modifier.height(HaloTheme.spacings.m12))

        // The description heading is always shown. When description is null only the heading and
        // the spacing below it remain.
        Text(
            text = stringResource(Res.string.feature_support_requests_detailed__label_description),
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            style = HaloTheme.typography.titleSmall
        )
        // The m4 gap is inside the let, so it is added only together with the description text.
        uiSupportRequestDetailed.description?.let { text ->
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            Text(
                text = text,
                modifier = Modifier.testTag("SupportRequestsDetailsContent_Description"),
                color = HaloTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                style = HaloTheme.typography.bodyMedium
            )
        }
        Spacer(Modifier.height(HaloTheme.spacings.m12))
        // Request attachments get test tags from requestAttachment, while resolution attachments
        // use resolutionAttachment, so tags from the two rows do not collide even though both are
        // keyed by index.
        AttachmentRow(
            uiAttachmentList = uiAttachmentList,
            onAttachmentClick = onAttachmentClick,
            attachmentTag = SupportRequestsDetailsLocators::requestAttachment
        )
        Spacer(Modifier.height(HaloTheme.spacings.m8))

        HorizontalDivider(
            thickness = 1.dp,
            color = HaloTheme.colors.outline
        )
    }
}

/**
 * Shows the loading error as an empty state with the error icon. The caller centers it inside the
 * body box with its align modifier.
 */
@Composable
private fun ErrorContent(modifier: Modifier = Modifier) {
    HaloEmptyState(
        text = stringResource(Res.string.feature_support_requests_detailed__label_loading_error),
        modifier = modifier
            .fillMaxWidth()
            .testTag("SupportRequestsDetailsContent_ErrorState"),
        icon = HaloIcons.X24.error
    )
}

/**
 * Shows a two-button confirmation for solving or cancelling the request, with texts and the
 * confirm action picked by the kind.
 */
@Composable
private fun ExplActionConfirmDialog(
    confirm: SupportRequestsDetailsComponent.ExplActionConfirm,
    onConfirmSolve: () -> Unit,
    onConfirmCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The when has no else branch and its result is destructured, so it compiles only because
    // Solve and Cancel cover every ExplActionConfirm value. Each branch pairs its own title and
    // description with its own confirm callback.
    val (title, description, onConfirm) = when (confirm) {
        SupportRequestsDetailsComponent.ExplActionConfirm.Solve -> Triple(
            stringResource(Res.string.feature_support_requests_detailed__confirm_solve_title),
            stringResource(Res.string.feature_support_requests_detailed__confirm_solve_description),
            onConfirmSolve
        )

        SupportRequestsDetailsComponent.ExplActionConfirm.Cancel -> Triple(
            stringResource(Res.string.feature_support_requests_detailed__confirm_cancel_title),
            stringResource(Res.string.feature_support_requests_detailed__confirm_cancel_description),
            onConfirmCancel
        )
    }
    // The dismiss button and onDismissRequest both call onDismiss, so closing the dialog from
    // outside acts the same as tapping the secondary button. The dismiss button is listed first
    // and the confirm button second.
    HaloDialog(
        HaloDialogState.empty(
            onDismissRequest = onDismiss,
            title = title,
            description = description,
            buttons = listOf(
                HaloDialogState.Button(
                    text = stringResource(Res.string.feature_support_requests_detailed__cancel),
                    onClick = onDismiss,
                    isPrimary = false,
                    testTag = "ExplActionConfirmDialog_DismissButton",
                    scaleTextToFit = true
                ),
                HaloDialogState.Button(
                    text = stringResource(Res.string.feature_support_requests_detailed__confirm),
                    onClick = onConfirm,
                    isPrimary = true,
                    testTag = "ExplActionConfirmDialog_ConfirmButton",
                    scaleTextToFit = true
                )
            ),
            titleTestTag = "ExplActionConfirmDialog_Title"
        )
    )
}

/**
 * Top bar with a back button, a one-line title and a comments action whose badge shows the comment
 * count.
 */
@Composable
private fun TopBar(
    supportRequestId: Long,
    commentCount: Long,
    canCreateComments: Boolean,
    onBackIconClick: () -> Unit,
    onCommentsIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The id's digits are appended directly to the resource string, with no separator added by
    // this code. Any spacing has to come from the resource text itself.
    val title = stringResource(Res.string.feature_support_requests_detailed__screen_title) + supportRequestId

    HaloTopBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onBackIconClick,
                modifier = Modifier.testTag("SupportRequestsDetailsContent_BackButton"),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        content = {
            Text(
                modifier = Modifier.testTag("SupportRequestsDetailsContent_Title"),
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        actions = {
            // Without permission to comment the action button stays visible but does nothing
            val commentsActionClick =
                if (canCreateComments) {
                    // When commenting is allowed, the component's handler is used as it is and
                    // posts CommentsIconClick.
                    onCommentsIconClick
                } else {
                    // The empty handler is remembered so the no-op keeps the same lambda instance
                    // across recompositions.
                    remember { {} }
                }

            TopBarActionButtonBadge(
                enabled = commentCount > 0,
                commentCount = commentCount,
            ) {
                // The icon button is always enabled. Whether a tap does anything depends only on
                // commentsActionClick chosen above.
                IconButton(
                    onClick = commentsActionClick,
                    modifier = Modifier.testTag("SupportRequestsDetailsContent_CommentsAction"),
                    content = {
                        Icon(
                            modifier = Modifier.size(24.dp),
                            imageVector = Icons.AutoMirrored.Filled.Chat,
                            contentDescription = null,
                        )
                    },
                )
            }
        },
    )
}

/**
 * Stacks a number badge over its content at the top of a box sized to the content. With enabled
 * false only the content is drawn.
 */
@Composable
fun TopBarActionButtonBadge(commentCount: Long, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The content is emitted before the badge, so the badge is drawn on top of it.
        content()
        if (enabled) {
            // The badge is aligned to the top center of the box, then shifted 6.dp right and 6.dp
            // down, with a 3.dp circular shadow. The Long count is converted with toInt before it
            // is shown.
            HaloBadge(
                state = HaloBadgeState.Number(commentCount.toInt()),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(x = 6.dp, y = 6.dp)
                    .shadow(
                        elevation = 3.dp,
                        shape = CircleShape,
                    ),
                colors = HaloBadgeDefaults.whiteColor(),
            )
        }
    }
}

// Placeholder row for the top bar: two placeholder boxes pushed to opposite edges.
@Composable
private fun LoadingRowForTopBar() {
    // The bottom m4 padding is applied before the horizontal m8 padding. Both are added around the
    // full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = HaloTheme.spacings.m4)
            .padding(horizontal = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Each box is 50.dp wide and m8 tall, so the two boxes have the same size.
        PlaceholderBox(Modifier.width(50.dp).height(HaloTheme.spacings.m8))

        // The weighted spacer takes all remaining width, so the second box ends at the row's right
        // padding whatever the screen width.
        Spacer(Modifier.weight(1f))
        PlaceholderBox(Modifier.width(50.dp).height(HaloTheme.spacings.m8))
    }
}
