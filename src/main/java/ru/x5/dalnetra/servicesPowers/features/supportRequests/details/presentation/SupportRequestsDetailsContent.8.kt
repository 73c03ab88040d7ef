package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__cancel
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__confirm
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__confirm_cancel_description
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__confirm_cancel_title
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__confirm_solve_description
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__confirm_solve_title
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_description
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_loading_error
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.error
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.locators.SupportRequestsDetailsLocators
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestDetailed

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

        Text(
            text = stringResource(Res.string.feature_support_requests_detailed__label_description),
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            style = HaloTheme.typography.titleSmall
        )
        // A null description drops both the text and its 4-step spacer. The description label
        // above it still shows, followed directly by the m12 gap.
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
        // The whole attachment list is passed as is, and the locator builder goes in as a function
        // reference. A click reports back through onAttachmentClick with an Int argument.
        AttachmentRow(
            attachmentList = uiAttachmentList,
            onAttachmentClick = onAttachmentClick,
            tag = SupportRequestsDetailsLocators::requestAttachment
        )
        Spacer(Modifier.height(HaloTheme.spacings.m8))

        HorizontalDivider(
            thickness = 1.dp,
            color = HaloTheme.colors.outline
        )
    }
}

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

@Composable
private fun ExplActionConfirmDialog(
    confirm: SupportRequestsDetailsComponent.ExplActionConfirm,
    onConfirmSolve: () -> Unit,
    onConfirmCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The `when` has no else branch, so it must cover every ExplActionConfirm variant. A new
    // variant will not compile until it gets its own title, description and callback here.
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
    // The close request and the dismiss button both call onDismiss, so closing the dialog and
    // pressing cancel behave the same. The confirm button calls only the chosen callback, never
    // onDismiss, so hiding the dialog after a confirm is left to the caller.
    HaloDialog(
        HaloDialogState.empty(
            onCloseRequest = onDismiss,
            title = title,
            text = description,
            buttons = listOf(
                HaloDialogState.Button(
                    text = stringResource(Res.string.feature_support_requests_detailed__cancel),
                    onClick = onDismiss,
                    isPrimary = false,
                    locator = "ExplActionConfirmDialog_DismissButton",
                    true
                ),
                HaloDialogState.Button(
                    text = stringResource(Res.string.feature_support_requests_detailed__confirm),
                    onClick = onConfirm,
                    isPrimary = true,
                    locator = "ExplActionConfirmDialog_ConfirmButton",
                    true
                )
            ),
            locator = "ExplActionConfirmDialog_Title"
        )
    )
}
