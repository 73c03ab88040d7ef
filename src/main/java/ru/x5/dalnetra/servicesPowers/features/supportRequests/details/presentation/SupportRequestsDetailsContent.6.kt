package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_resolution
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.alert.LegacyAlert
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.StatusAndAdditionalInfoFlowRow
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.isSupportRequestSlaExpired
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.locators.SupportRequestsDetailsLocators
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestDetailed

/**
 * The test tags below must stay in sync with any UI tests that look them up.
 */
@Composable
private fun SubjectAndStatus(
    uiSupportRequestDetailed: UiSupportRequestDetailed,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null subject is skipped without a placeholder. The spacer below is still drawn, so the
        // status row keeps its top gap.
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

        // The SLA flag uses the remembered time, so if the deadline passes while this screen stays
        // composed, the row keeps showing the status from when it was entered.
        StatusAndAdditionalInfoFlowRow(
            statusCode = uiSupportRequestDetailed.status,
            closureCode = uiSupportRequestDetailed.closureCode,
            suspendReason = uiSupportRequestDetailed.suspendReason,
            iCanAnswer = uiSupportRequestDetailed.answerRequired,
            isSlaExpired = uiSupportRequestDetailed.slaDate.isSupportRequestSlaExpired(now),
            modifier = Modifier.testTag("SupportRequestsDetailsContent_Status"),
        )
    }
}

@Composable
private fun ResolutionComponent(
    resolution: String,
    uiResolutionAttachmentList: List<UiAttachmentFile>,
    onAttachmentClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The resolution text is the alert body and its attachments go in the expandable slot. The
    // icon slot is left empty.
    LegacyAlert(
        title = AnnotatedString(
            stringResource(Res.string.feature_support_requests_detailed__label_resolution),
        ),
        text = AnnotatedString(resolution),
        modifier = modifier,
        icon = {},
        iconColor = HaloTheme.colors.secondary,
        expandable = {
            AttachmentRow(
                uiResolutionAttachmentList,
                onAttachmentClick = onAttachmentClick,
                onClick = remember { SupportRequestsDetailsLocators::ResolutionAttachmentClick },
            )
        }
    )
}
