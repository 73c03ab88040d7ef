/*
 * Renders the success state of a support request's details as a single column that scrolls
 * vertically, with its sections stacked from top to bottom. The caller passes the full detailed
 * model plus flags for comment creation, act actions and act-file busy state. Every user
 * interaction goes back out through the callbacks with no local state beyond scroll position. Two
 * blocks are conditional: the resolution appears only for finished requests that carry one, and
 * the act buttons appear only when the caller asks for them.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.components.CommentSectionComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.components.PersonInfoSectionComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestDetailedFull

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
    // Unpacks the four parts of the full model once, so the sections below read them by short
    // names; the last comment and both attachment lists pass through unchanged.
    val uiSupportRequestDetailed = uiSupportRequestDetailedFull.uiSupportRequestDetailed
    val uiSupportRequestLastComment = uiSupportRequestDetailedFull.uiSupportRequestLastComment
    val uiSupportRequestAttachmentList = uiSupportRequestDetailedFull.uiSupportRequestAttachmentList
    val uiResolutionAttachmentList = uiSupportRequestDetailedFull.uiResolutionAttachmentList

    // The remembered scroll state keeps the position across recompositions.
    val scroll = rememberScrollState()
    // The test tag lets UI tests find the scrolling column. Because verticalScroll comes before
    // padding in the chain, the horizontal padding lies inside the scrolled content.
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
        // Both conditions must hold. For example, a Done request whose resolution is null skips
        // the spacer as well as the component, so no empty gap is left. An open request with a
        // resolution also shows nothing here.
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
        // The two act buttons and their spacers appear or vanish together. They share
        // isActFileBusy, so while an act file operation is in progress both view and print are
        // disabled at once.
        if (showActActions) {
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
            HaloSecondaryLargeButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("SupportRequestsDetailsContent_ViewActButton"),
                enabled = !isActFileBusy,
                onClick = onViewActClick,
            ) {
                Text(stringResource(R.string.view_act))
            }
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            HaloSecondaryLargeButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("SupportRequestsDetailsContent_PrintActButton"),
                enabled = !isActFileBusy,
                onClick = onPrintActClick,
            ) {
                Text(stringResource(R.string.print_act))
            }
        }
        // The comment count comes from the detailed model, separately from the last comment, so
        // the section can show a total even though only one comment is passed. canCreateComments
        // alone decides whether creating a comment is offered.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
        CommentSectionComponent(
            comment = uiSupportRequestLastComment,
            onCommentsButtonClick = onCommentsButtonClick,
            onCommentAttachmentClick = onCommentAttachmentClick,
            commentCount = uiSupportRequestDetailed.commentCount,
            isCreateCommentAvailable = canCreateComments,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        // A fixed one-pixel-density divider in the outline color separates the comments from the
        // people section.
        HorizontalDivider(thickness = 1.dp, color = HaloTheme.colors.outline)
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
        // The model's contact is passed as executor and its creator as responsibleContact. The
        // names differ between model and component, so this mapping must be kept when editing
        // either side.
        PersonInfoSectionComponent(
            executor = uiSupportRequestDetailed.contact,
            responsibleContact = uiSupportRequestDetailed.creator,
            uiSupportRequestClient = uiSupportRequestDetailed.client,
            uiSupportRequestSubscribers = uiSupportRequestDetailed.subscribers,
        )
        // The trailing spacer adds a bottom margin after the last section, inside the scrolled
        // area.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
    }
}
