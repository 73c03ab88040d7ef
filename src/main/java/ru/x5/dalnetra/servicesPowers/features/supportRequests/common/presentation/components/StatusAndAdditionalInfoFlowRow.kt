/*
 * Shows a wrapping row of small outlined chips that summarise a support request: its status, an
 * answer-required marker, and one extra text chip. The row composable decides which chips appear
 * from its nullable and boolean inputs. The additional-info composable picks the closure code or
 * the suspend reason based on the status. Chips move to a new line when the width runs out.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evnetra.features.supportrequests.common.presentation.generated.resources.Res
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__answer_required

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus

@Composable
fun StatusAndAdditionalInfoFlowRow(
    status: SupportRequestStatus?,
    closureCode: String?,
    suspendReason: String?,
    answerRequired: Boolean,
    expired: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // FlowRow sets only vertical spacing here, so each horizontal gap comes from the spacer placed
    // after a chip.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // A null status leaves out both the status chip and its spacer. The expired flag is passed
        // only to the status chip.
        status?.let {
            SupportStatusLabelComponent(it, expired = expired)
            Spacer(Modifier.width(HaloTheme.spacings.m2))
        }

        // The answer-required chip and its trailing spacer appear only when the flag is true.
        if (answerRequired) {
            AnswerRequiredLabel()
            Spacer(Modifier.width(HaloTheme.spacings.m2))
        }

        // This is called every time and emits nothing when no label applies. For example, status
        // Done, closureCode "C1" and answerRequired false give a status chip, a spacer, then a
        // "C1" chip.
        AdditionalInfoLabelIfRequired(
            closureCode = closureCode,
            status = status,
            suspendReason = suspendReason
        )
    }
}

@Composable
fun AdditionalInfoLabelIfRequired(
    closureCode: String?,
    status: SupportRequestStatus?,
    suspendReason: String?,
    modifier: Modifier = Modifier
) {
    // Closure code for finished requests, otherwise the suspend reason for waiting ones
    var additionalInfoLabel: String? = null
    // The closure code is used only for Done or Closed, and the suspend reason only for Waiting.
    // Any other status, or a null value in the matching field, gives no chip. For example, Waiting
    // with a closure code but a null suspend reason shows nothing.
    if (closureCode != null && (status == SupportRequestStatus.Done || status == SupportRequestStatus.Closed)) {
        additionalInfoLabel = closureCode
    } else if (suspendReason != null && status == SupportRequestStatus.Waiting) {
        additionalInfoLabel = suspendReason
    }
    // With one line, no soft wrap and an ellipsis, long text is cut off inside the chip instead of
    // making the row taller.
    if (additionalInfoLabel != null) {
        Text(
            modifier = modifier
                .clip(HaloTheme.shapes.small)
                .background(HaloTheme.colors.transparent)
                .border(BorderStroke(1.dp, HaloTheme.colors.outline), RectangleShape)
                .padding(horizontal = HaloTheme.spacings.m2, vertical = 3.dp),
            text = additionalInfoLabel,
            style = HaloTheme.typography.labelTiny,
            color = HaloTheme.colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

@Composable
fun AnswerRequiredLabel(
    modifier: Modifier = Modifier,
) {
    // Uses the same chip styling as the additional-info label, with text taken from the localized
    // string resource.
    Text(
        modifier = modifier
            .clip(HaloTheme.shapes.small)
            .background(HaloTheme.colors.transparent)
            .border(BorderStroke(1.dp, HaloTheme.colors.outline), RectangleShape)
            .padding(horizontal = HaloTheme.spacings.m2, vertical = 3.dp),
        text = stringResource(Res.string.features_supportRequests_common__answer_required),
        style = HaloTheme.typography.labelTiny,
        color = HaloTheme.colors.onSurfaceVariant,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}

@Preview
@Composable
private fun Preview(){
    // Wraps its content in the theme's flow-column preview host.
    HaloThemeFlowColumnPreview {

    }
}
