/*
 * Renders a support request's status as a small rounded label. SupportStatusLabelComponent picks a
 * (background, text) color pair for the status and swaps in an SLA-expired pair when the caller
 * passes expired. It then draws the text from the private text function on a clipped, padded
 * background. isSupportRequestSlaExpired produces that flag from an optional deadline and the
 * current time. The preview shows each named status plus three expired variants.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import evnetra.features.supportrequests.common.presentation.generated.resources.Res
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__request_status_assigned
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__request_status_closed
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__request_status_done
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__request_status_new
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__request_status_waiting
import evnetra.features.supportrequests.common.presentation.generated.resources.features_supportRequests_common__request_status_work_in_progress

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus

/**
 * Shows the component inside the theme wrapper so every palette, including the expired overrides,
 * can be checked side by side.
 */
@Preview
@Composable
private fun SupportStatusLabelPreview() {
    HaloThemeFlowColumnPreview {
        SupportStatusLabelComponent(SupportRequestStatus.New)

        SupportStatusLabelComponent(SupportRequestStatus.Assigned)

        SupportStatusLabelComponent(SupportRequestStatus.WorkInProgress)

        SupportStatusLabelComponent(SupportRequestStatus.Waiting)

        SupportStatusLabelComponent(SupportRequestStatus.Closed)

        SupportStatusLabelComponent(SupportRequestStatus.Done)

        SupportStatusLabelComponent(
            SupportRequestStatus.New,
            expired = true,
        )

        SupportStatusLabelComponent(
            SupportRequestStatus.WorkInProgress,
            expired = true,
        )

        SupportStatusLabelComponent(
            SupportRequestStatus.Waiting,
            expired = true,
        )
    }
}

/**
 * Returns true only when a deadline exists and now is strictly after it. A null sla yields false,
 * and now equal to sla is not expired; for example, sla 10:00 with now 10:01 gives true.
 */
fun isSupportRequestSlaExpired(
    sla: LocalDateTime?,
    now: LocalDateTime,
): Boolean =
    sla?.let { now > it } ?: false

@Composable
fun SupportStatusLabelComponent(
    supportRequestStatus: SupportRequestStatus,
    modifier: Modifier = Modifier,
    expired: Boolean = false,
) {
    // Each pair is (background, text). The else branch catches OtherStatus, which has no palette
    // of its own.
    val statusColors = when (supportRequestStatus) {
        SupportRequestStatus.New ->
            Color(STATUS_NEW_BACKGROUND_HEX) to HaloTheme.colors.ext.color1Highest

        SupportRequestStatus.Assigned ->
            HaloTheme.colors.ext.color5Low to HaloTheme.colors.ext.color5High

        SupportRequestStatus.WorkInProgress ->
            HaloTheme.colors.ext.color2Lowest to HaloTheme.colors.ext.color2Highest

        SupportRequestStatus.Waiting ->
            HaloTheme.colors.ext.color4Highest to HaloTheme.colors.onPrimary

        // Done and Closed share one pair, so on screen they differ only by their text.
        SupportRequestStatus.Done, SupportRequestStatus.Closed ->
            HaloTheme.colors.surfaceDim to HaloTheme.colors.onSurfaceVariant

        else ->
            HaloTheme.colors.onSurfaceVariant to HaloTheme.colors.onPrimary
    }

    // An expired SLA overrides the regular status colors
    val expiredColors = when (expired) {
        // Waiting gets onPrimary text on a strong color3 background. Every other status, including
        // Done, Closed and OtherStatus, gets a light color3 background with strong color3 text.
        // statusColors is still computed first even though it is discarded here.
        true -> {
            when (supportRequestStatus) {
                SupportRequestStatus.Waiting ->
                    HaloTheme.colors.ext.color3Highest to HaloTheme.colors.onPrimary

                else ->
                    HaloTheme.colors.ext.color3Lowest to HaloTheme.colors.ext.color3Highest
            }
        }

        else -> statusColors
    }

    // The first element of the chosen pair is the background and the second is the text color.
    val (backgroundColor, textColor) = expiredColors

    // Order matters here. Clipping before background makes the fill follow the small shape, and
    // padding after background keeps the padded area filled.
    Text(
        text = text(supportRequestStatus),
        modifier = modifier
            .clip(HaloTheme.shapes.small)
            .background(backgroundColor)
            .padding(
                horizontal = HaloTheme.spacings.m2,
                vertical = 3.dp,
            ),
        color = textColor,
        style = HaloTheme.typography.labelTiny,
    )
}

@Composable
private fun text(
    supportRequestStatus: SupportRequestStatus,
): String {
    // Named statuses map to string resources, while OtherStatus shows its own otherStatus string
    // as given. With no else branch, adding a new status subtype requires a new branch here.
    return when (supportRequestStatus) {
        SupportRequestStatus.Assigned -> stringResource(Res.string.features_supportRequests_common__request_status_assigned)
        SupportRequestStatus.Closed -> stringResource(Res.string.features_supportRequests_common__request_status_closed)
        SupportRequestStatus.Done -> stringResource(Res.string.features_supportRequests_common__request_status_done)
        SupportRequestStatus.New -> stringResource(Res.string.features_supportRequests_common__request_status_new)
        is SupportRequestStatus.OtherStatus -> supportRequestStatus.otherStatus
        SupportRequestStatus.Waiting -> stringResource(Res.string.features_supportRequests_common__request_status_waiting)
        SupportRequestStatus.WorkInProgress -> stringResource(Res.string.features_supportRequests_common__request_status_work_in_progress)
    }
}

/**
 * This raw color value is used only for the New background; every other color comes from
 * HaloTheme.
 */
private const val STATUS_NEW_BACKGROUND_HEX = 0xFFE9F5FE
