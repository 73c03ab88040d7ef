/*
 * Draws the complaint form for a support request and sends the user's actions back to the
 * component. Content() reads the component's current State and passes it to the stateless
 * ScreenContent, turning most callbacks into Intents posted to the same component. ScreenContent
 * builds a scaffold with a top bar, a Cancel/Send bottom bar and a scrolling column. The column
 * holds the reason radio list, a required comment field, attachment actions, a row of attachment
 * tiles and a file size note. The column's scroll state is shared with the comment field, which
 * scrolls the column to its end on focus. The bottom spacer grows to the keyboard's height, so
 * that scroll can lift the field above the keyboard.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__cancel
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__send
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__asterisk
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__comment_reason
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__complaint_return_to_work
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__max_file_size_no_more_than_20_mb
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__reason_problem_not_solved
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__reason_text_is_not_clear
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__select_reason
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAddAttachments
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image.LegacyGalleryImageThumbnail
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiAttachment
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.locators.SupportRequestsDetailsLocators
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestComplaintReason

private const val ANY_MIME_TYPE = "*/*"

private const val PDF_MIME_TYPE = "application/pdf"

/**
 * Width and height of each tile in the attachments row; internal so other code in the module can
 * use the same size.
 */
internal val PhotoAttachmentSize = 80.dp

/**
 * Links the component to the UI: every screen value comes from uiState, and the lambdas below only
 * post Intents. Positions passed to AttachmentClick and AttachmentDeleteClick are indexes into
 * state.attachments as shown at that moment.
 */
@Composable
fun SupportRequestsComplaintComponent.Content() {
    ScreenMviComponentContent(this) {
        // Read once per run of this block, so the whole ScreenContent tree is drawn from a single
        // State snapshot.
        val state = uiState.value
        ScreenContent(
            state = state,
            messageHostState = messageHostState,
            onReasonSelect = { reason ->
                this@Content.postIntent(SupportRequestsComplaintComponent.Intent.ReasonSelect(reason))
            },
            attachmentClick = { position ->
                this@Content.postIntent(SupportRequestsComplaintComponent.Intent.AttachmentClick(position))
            },
            attachmentDeleteClick = { position ->
                this@Content.postIntent(
                    SupportRequestsComplaintComponent.Intent.AttachmentDeleteClick(position)
                )
            },
            onCommentChange = { text ->
                this@Content.postIntent(SupportRequestsComplaintComponent.Intent.CommentChange(text))
            },
            onAddFileClick = {
            },
            onAddPhotoClick = {
                this@Content.postIntent(SupportRequestsComplaintComponent.Intent.TakePhoto)
            },
            onCancelClick = {
                this@Content.postIntent(SupportRequestsComplaintComponent.Intent.Back)
            },
            onSendClick = {
                this@Content.postIntent(SupportRequestsComplaintComponent.Intent.SendClick)
            }
        )
    }
}

/**
 * Stateless screen body: it keeps no data of its own beyond scroll state, and every change must
 * come back through a new State. Callbacks only report the user's action; selection, comment text
 * and the attachment list are all read from state.
 */
@Composable
internal fun ScreenContent(
    state: SupportRequestsComplaintComponent.State,
    messageHostState: AuraMessageHostState,
    onReasonSelect: (UiSupportRequestComplaintReason) -> Unit,
    attachmentClick: (Int) -> Unit,
    attachmentDeleteClick: (Int) -> Unit,
    onCommentChange: (String) -> Unit,
    onAddFileClick: () -> Unit,
    onAddPhotoClick: () -> Unit,
    onCancelClick: () -> Unit,
    onSendClick: () -> Unit
) {
    // The loader wraps the whole scaffold and is shown while state.isLoading is true, so loading
    // needs no separate layout branch.
    LegacyFullScreenLoader(visible = state.isLoading) {
        Scaffold(
            modifier = Modifier.testTag("SupportRequestsComplaintContent_Screen"),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.feature_support_requests_detailed__complaint_return_to_work),
                    navigationIcon = {
                        IconButton(
                            modifier = Modifier.testTag("SupportRequestsComplaintContent_CloseButton"),
                            onClick = onCancelClick,
                            content = { Icon(imageVector = HaloIcons.X24.close) },
                        )
                    }
                )
            },
            bottomBar = {
                BottomBar(
                    isSendButtonEnabled = state.isSendButtonEnabled,
                    onCancelClick = onCancelClick,
                    onSendClick = onSendClick
                )
            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            contentColor = HaloTheme.colors.surface,
            content = { paddingValues ->
                val scrollState = rememberScrollState()

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The column does not apply the scaffold's padding as a modifier, so this
                    // spacer stands in for the top bar's height plus m8. Because it sits inside
                    // the scroll, the top gap scrolls away with the content instead of staying
                    // fixed.
                    Spacer(
                        modifier = Modifier.fillMaxWidth()
                            .height(paddingValues.calculateTopPadding() + HaloTheme.spacings.m8)
                    )
                    Text(
                        text = stringResource(Res.string.feature_support_requests_detailed__select_reason),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m8),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge,
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m8),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Rows follow the declaration order of the enum entries. A reason is shown
                        // as selected only when it equals state.selectedReason, and the row and
                        // its radio button post the same reason. Tapping the already selected
                        // reason posts it again; what happens then is up to the component.
                        UiSupportRequestComplaintReason.entries.forEach { reason ->
                            LegacyListItem(
                                title = AnnotatedString(reason.text),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag(SupportRequestsDetailsLocators.Complaint.reason(reason.name)),
                                trailingIcon = {
                                    HaloRadioButton(
                                        selected = state.selectedReason == reason,
                                        onClick = { onReasonSelect.invoke(reason) }
                                    )
                                },
                                onClick = { onReasonSelect.invoke(reason) }
                            )
                        }
                    }

                    // The same hint serves as both label and placeholder: a red asterisk marks the
                    // comment as required, then a space, then the reason text in the default
                    // colour.
                    val hint = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = HaloTheme.colors.error,
                            )
                        ) {
                            append(stringResource(Res.string.feature_support_requests_detailed__asterisk))
                        }
                        append(" ")
                        append(stringResource(Res.string.feature_support_requests_detailed__comment_reason))
                    }

                    // The scope is tied to this composition, so a scroll started on focus is
                    // cancelled if the screen leaves composition.
                    val coroutineScope = rememberCoroutineScope()

                    HaloTextField(
                        text = state.comment.orEmpty(),
                        onTextChange = onCommentChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m8)
                            .onFocusChanged { focusState ->
                                // Keep the comment field in view while it is being edited
                                if (focusState.isFocused) {
                                    // maxValue is the end of the column, below the attachments and
                                    // the bottom spacer. Because that spacer takes the keyboard's
                                    // height while it is up, scrolling to the end brings the field
                                    // above the keyboard.
                                    coroutineScope.launch {
                                        scrollState.animateScrollTo(scrollState.maxValue)
                                    }
                                }
                            }
                            .testTag("SupportRequestsComplaintContent_CommentField"),
                        label = { Text(text = hint) },
                        placeholder = { Text(text = hint) },
                    )

                    // LocalInspectionMode is true in previews and tooling, so the attachment
                    // actions are left out there and drawn only at runtime.
                    if (!LocalInspectionMode.current) {
                        LegacyAddAttachments(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8)
                                .testTag("SupportRequestsComplaintContent_AttachmentsActions"),
                            onAddPhotoClick = onAddPhotoClick,
                            onAddFileClick = onAddFileClick
                        )
                    }

                    // The row and its extra spacer appear only when there are attachments. The gap
                    // above the row is then this m12 spacer plus the column's m8 spacing.
                    if (state.attachments.isNotEmpty()) {
                        Spacer(Modifier.height(HaloTheme.spacings.m12))

                        // The row scrolls sideways on its own, inside the vertical scroll. Its
                        // content padding keeps the first and last tiles aligned with the m8
                        // margins of the other sections.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                            content = {
                                itemsIndexed(state.attachments) { index, attachment ->
                                    AttachmentItem(
                                        attachment = attachment,
                                        onCloseClick = {
                                            attachmentDeleteClick(index)
                                        },
                                        onClick = {
                                            attachmentClick(index)
                                        },
                                        size = PhotoAttachmentSize
                                    )
                                }
                            }
                        )
                    }

                    // The icon and text are top-aligned, so the icon stays next to the first line
                    // if the size note wraps.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m8),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                        verticalAlignment = Alignment.Top
                    ) {
                        HaloIcons.X16.info.Icon(
                            tint = HaloTheme.colors.onSurfaceVariant
                        )
                        Text(
                            text = stringResource(Res.string.feature_support_requests_detailed__max_file_size_no_more_than_20_mb),
                            modifier = Modifier.fillMaxWidth(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall
                        )
                    }

                    // While the keyboard is shown, reserve room for it instead of the scaffold's bottom padding
                    val imeVisible = rememberImeVisible()
                    // While the keyboard is visible, the spacer uses the keyboard inset instead of
                    // the scaffold's bottom padding, which is the bottom bar's height. For
                    // example, with a 300dp keyboard and an 80dp bar, the spacer is 300dp + m8,
                    // not 80dp + m8.
                    val bottomPadding = if (imeVisible) {
                        WindowInsets.ime.asPaddingValues().calculateBottomPadding() + HaloTheme.spacings.m8
                    } else {
                        paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8
                    }

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(bottomPadding)
                    )
                }
            }
        )
    }
}

/**
 * Two buttons of equal weight share the bar width. Cancel is always enabled and uses the same
 * callback as the top bar's close icon. Send follows isSendButtonEnabled, so the rule for when
 * sending is allowed lives in the component's State.
 */
@Composable
private fun BottomBar(
    isSendButtonEnabled: Boolean,
    onCancelClick: () -> Unit,
    onSendClick: () -> Unit
) {
    HaloFixedButtonBar {
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HaloSecondarySmallButton(
                modifier = Modifier
                    .weight(1f)
                    .testTag("SupportRequestsComplaintContent_CancelButton"),
                onClick = onCancelClick,
                content = {
                    Text(text = stringResource(Res.string.feature_support_requests_detailed__cancel))
                },
            )

            HaloSecondarySmallButton(
                modifier = Modifier
                    .weight(1f)
                    .testTag("SupportRequestsComplaintContent_SendButton"),
                onClick = onSendClick,
                enabled = isSendButtonEnabled,
                content = {
                    Text(text = stringResource(Res.string.feature_support_requests_detailed__send))
                },
            )
        }
    }
}

private val UiSupportRequestComplaintReason.text: String
    @Composable
    get() = when (this) {
        UiSupportRequestComplaintReason.PROBLEM_NOT_SOLVED -> stringResource(Res.string.feature_support_requests_detailed__reason_problem_not_solved)
        UiSupportRequestComplaintReason.TEXT_IS_NOT_CLEAR -> stringResource(Res.string.feature_support_requests_detailed__reason_text_is_not_clear)
    }

/**
 * Reads the keyboard's bottom inset in pixels for the current density, and treats any value above
 * zero as "keyboard shown". Nothing is remembered: the inset is read again on each recomposition,
 * so the result follows the keyboard as it opens and closes.
 */
@Composable
private fun rememberImeVisible(): Boolean {
    val density = LocalDensity.current
    val imeBottom = WindowInsets.ime.getBottom(density)

    return imeBottom > 0
}

@Composable
private fun SupportRequestComplaintBottomSheetPreview() = HaloTheme {
}

// One attachment tile of the complaint: a photo shows as a thumbnail with a close icon in its corner,
// a file as its item with a close button beside it. A tap opens it, the close icon deletes it.
@Composable
private fun AttachmentItem(
    attachment: UiAttachment,
    onCloseClick: () -> Unit,
    onClick: () -> Unit,
    size: Dp,
) {
    // A Photo is drawn as a thumbnail whose corner icon deletes it. A File is drawn as an
    // attachment item with a separate close button. In both cases a tap on the body calls onClick.
    when (attachment) {
        is UiAttachment.Photo -> LegacyGalleryImageThumbnail(
            onClick = onClick,
            path = attachment.path,
            imageSize = size,
            action = LegacyGalleryImageThumbnail.Action.Icon(
                icon = HaloIcons.X16.Close,
                onClick = onCloseClick,
            ),
        )
        is UiAttachment.File -> Row(verticalAlignment = Alignment.CenterVertically) {
            // Null name, path and MIME type become empty strings, and the file's path is also
            // given as its url.
            LegacyAttachmentItem(
                data = UiAttachmentItemData(
                    attachmentId = 0,
                    fileName = attachment.file.name.orEmpty(),
                    path = attachment.file.path.orEmpty(),
                    url = attachment.file.path.orEmpty(),
                    mimeType = attachment.file.mimeType.orEmpty(),
                    type = attachment.file.type,
                ),
                onClick = onClick,
            )
            // The close button sits outside the item, so its tap calls onCloseClick and not the
            // item's onClick.
            HaloIconButton(onClick = onCloseClick) {
                HaloIcons.X16.Close.Icon()
            }
        }
    }
}
