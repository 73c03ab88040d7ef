/*
 * Renders a wrapping row of small outlined labels summarising a support request: its status, an
 * optional answer-required marker and one extra text. StatusAndAdditionalInfoFlowRow picks which
 * labels appear and in what order, then hands the status-specific extra text to
 * AdditionalInfoLabelIfRequired. That helper and AnswerRequiredLabel use identical single-line,
 * ellipsized, bordered styling. No state is shared; every label depends only on the parameters
 * passed in.
 */
package ru.x5.una.features.supportRequests.common.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.transparent
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Labels appear in a fixed order: status, answer-required, additional info. Each of the first two
 * is optional and is followed by its own 4dp spacer. expired is only forwarded to the status
 * label.
 */
@Composable
fun StatusAndAdditionalInfoFlowRow(
    status: SupportRequestStatus?,
    closureCode: String?,
    suspendReason: String?,
    answerRequired: Boolean,
    expired: Boolean = false,
) {
    // FlowRow moves labels to a new line when width runs out. verticalArrangement spaces those
    // wrapped lines apart, while horizontal gaps come from the explicit Spacers.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4)
    ) {
        status?.let {
            SupportStatusLabelComponent(status, expired = expired)
            Spacer(Modifier.width(UnaThemeV2.dimens.dp4))
        }
        if (answerRequired) {
            AnswerRequiredLabel()
            Spacer(Modifier.width(UnaThemeV2.dimens.dp4))
        }
        AdditionalInfoLabelIfRequired(
            closureCode = closureCode,
            status = status,
            suspendReason = suspendReason
        )
    }
}

/**
 * Returns no UI at all unless the status matches the kind of text supplied. For example, status
 * Done with closureCode "A" and suspendReason "B" shows "A". Status Waiting with closureCode "A"
 * and a null suspendReason shows nothing. A null status never shows a label.
 */
@Composable
fun AdditionalInfoLabelIfRequired(
    closureCode: String?,
    status: SupportRequestStatus?,
    suspendReason: String?,
    modifier: Modifier = Modifier
) {
    // Closure code for finished requests, suspend reason for waiting ones
    val text = if (closureCode != null &&
        (status == SupportRequestStatus.Done || status == SupportRequestStatus.Closed)
    ) closureCode
    else if (suspendReason != null && status == SupportRequestStatus.Waiting)
        suspendReason else null

    // When neither branch applies, text is null and the composable emits nothing, so callers need
    // no visibility check of their own.
    text?.let {
        Text(
            modifier = modifier
                .clip(UnaThemeV2.shapes.small)
                .background(
                    color = UnaThemeV2.colors.transparent,
                )
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = UnaThemeV2.colors.border
                    ),
                    shape = RectangleShape,
                )
                .padding(horizontal = UnaThemeV2.dimens.dp4, vertical = 3.dp),
            text = text,
            color = UnaThemeV2.colors.contentSecondary,
            style = UnaThemeV2.typography.labelTiny,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}


/**
 * Text comes from a fixed string resource, so callers cannot change it, only its modifier.
 */
@Composable
fun AnswerRequiredLabel(
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier
            .clip(UnaThemeV2.shapes.small)
            .background(
                color = UnaThemeV2.colors.transparent,
            )
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = UnaThemeV2.colors.border
                ),
                shape = RectangleShape,
            )
            .padding(horizontal = UnaThemeV2.dimens.dp4, vertical = 3.dp),
        text = stringResource(id = R.string.features_supportRequests_common__answer_required),
        color = UnaThemeV2.colors.contentSecondary,
        style = UnaThemeV2.typography.labelTiny,
        softWrap = false,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * With these parameters all three labels appear: the Waiting status, the answer-required marker
 * and the suspend reason "Test".
 */
@PreviewUiModes
@Composable
private fun Preview() {
    UnaThemeV2 {
        StatusAndAdditionalInfoFlowRow(
            status = SupportRequestStatus.Waiting,
            closureCode = null,
            suspendReason = "Test",
            answerRequired = true,
        )
    }
}
