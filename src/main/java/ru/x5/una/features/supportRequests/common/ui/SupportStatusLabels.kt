/*
 * Renders a support request's status as a small coloured text pill. The component first picks a
 * background and content colour pair for the status, then replaces that pair when the request is
 * expired. It draws the status text on the background, clipped to the theme's small shape. The
 * text is a localized string for known statuses, or the raw string carried by OtherStatus. A
 * preview shows each known status normally and expired, side by side.
 */
package ru.x5.una.features.supportRequests.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.additionalBlue

/**
 * The expired flag changes only the colours; the label text stays the same.
 */
@Composable
fun SupportStatusLabelComponent(
    supportRequestStatus: SupportRequestStatus,
    modifier: Modifier = Modifier,
    expired: Boolean = false,
) {
    val statusNewBackgroundColor = Color(STATUS_NEW_BACKGROUND_HEX)
    // The else branch catches any status not listed above, such as OtherStatus, and gives it white
    // text on a secondary-content background.
    val (backgroundColor, contentColor) = when (supportRequestStatus) {
        SupportRequestStatus.New -> statusNewBackgroundColor to UnaThemeV2.colors.additionalBlue
        SupportRequestStatus.Assigned -> UnaThemeV2.colors.infoBackground to UnaThemeV2.colors.info
        SupportRequestStatus.WorkInProgress -> UnaThemeV2.colors.positiveBackground to UnaThemeV2.colors.positive
        SupportRequestStatus.Waiting -> UnaThemeV2.colors.attention to UnaThemeV2.colors.contentWhite
        SupportRequestStatus.Closed,
        SupportRequestStatus.Done -> UnaThemeV2.colors.backgroundLevel1 to UnaThemeV2.colors.contentSecondary
        else -> UnaThemeV2.colors.contentSecondary to UnaThemeV2.colors.contentWhite
    }.let { (backgroundColor, contentColor) ->
        if (expired && supportRequestStatus == SupportRequestStatus.Waiting) {
            UnaThemeV2.colors.negative to UnaThemeV2.colors.contentWhite
        } else if (expired) {
            UnaThemeV2.colors.negativeBackground to UnaThemeV2.colors.negative
        } else {
            backgroundColor to contentColor
        }
    }
    // Clip comes before background so the fill takes the rounded shape, and padding comes after so
    // the space sits inside the coloured area.
    Text(
        text = supportRequestStatus.text(),
        modifier = modifier
            .clip(UnaThemeV2.shapes.small)
            .background(backgroundColor)
            .padding(
                horizontal = UnaThemeV2.dimens.dp4,
                vertical = 3.dp,
            ),
        color = contentColor,
        style = UnaThemeV2.typography.labelTiny,
    )
}

@Composable
private fun SupportRequestStatus.text(): String = when (this) {
    SupportRequestStatus.Assigned -> stringResource(R.string.features_supportRequests_common__request_status_assigned)
    SupportRequestStatus.Closed -> stringResource(R.string.features_supportRequests_common__request_status_closed)
    SupportRequestStatus.Done -> stringResource(R.string.features_supportRequests_common__request_status_done)
    SupportRequestStatus.New -> stringResource(R.string.features_supportRequests_common__request_status_new)
    is SupportRequestStatus.OtherStatus -> otherStatus
    SupportRequestStatus.Waiting -> stringResource(R.string.features_supportRequests_common__request_status_waiting)
    SupportRequestStatus.WorkInProgress -> stringResource(R.string.features_supportRequests_common__request_status_work_in_progress)
}

@Preview(showBackground = true)
@Composable
private fun SupportStatusLabelPreview() {
    UnaThemeV2 {
        Column {
            // OtherStatus is not in this list, so the preview never shows the fallback colours.
            listOf(
                SupportRequestStatus.New,
                SupportRequestStatus.Assigned,
                SupportRequestStatus.WorkInProgress,
                SupportRequestStatus.Waiting,
                SupportRequestStatus.Done,
                SupportRequestStatus.Closed,
            ).forEach {
                Row {
                    SupportStatusLabelComponent(supportRequestStatus = it)
                    Spacer(modifier = Modifier.width(15.dp))
                    SupportStatusLabelComponent(supportRequestStatus = it, expired = true)
                }
            }
        }
    }
}

/**
 * Packed ARGB value for Color(Long), used only as the New status background.
 */
private const val STATUS_NEW_BACKGROUND_HEX = 0xFFE9F5FE
