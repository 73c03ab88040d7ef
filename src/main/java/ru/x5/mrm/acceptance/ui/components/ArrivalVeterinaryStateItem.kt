/*
 * Draws a tappable badge for a veterinary status: a status icon, an uppercase label in the status
 * color and a trailing info icon, wrapped in a rich tooltip that shows a longer description.
 * UNKNOWN and EMPTY return before anything is composed, so they leave no trace in the layout. Two
 * separate `when` expressions map the same status to the badge content and to the tooltip text, so
 * adding a status means updating both. The tooltip state and coroutine scope are remembered per
 * call site, and the click handler uses that scope to run the suspending `show()`. A light/dark
 * preview lays out every status in a column.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.x5.mrm.acceptance.domain.VeterinaryStatusType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * Takes the status to show and a modifier that is applied to the outer `TooltipBox`, not to the
 * inner row. The badge's height, clip, click target and padding are fixed inside and cannot be
 * changed by the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArrivalVeterinaryStateItem(
    veterinaryStatusType: VeterinaryStatusType,
    modifier: Modifier = Modifier,
) {
    // Returns before any `remember` call, so hidden statuses take no tooltip state and no space.
    if (veterinaryStatusType == VeterinaryStatusType.UNKNOWN ||
        veterinaryStatusType == VeterinaryStatusType.EMPTY
    ) return

    // Holds the scope for `tooltipState.show()`; it is cancelled when this item leaves
    // composition, which also stops a pending show.
    val coroutineScope = rememberCoroutineScope()
    // Kept across recompositions, so an open tooltip stays open while the badge redraws.
    val tooltipState = rememberTooltipState()

    TooltipBox(
        positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
        tooltip = {
            RichTooltip(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.dp4),
                shape = AppTheme.shapes.small,
                colors = TooltipDefaults.richTooltipColors(
                    containerColor = AppTheme.colors.backdropSnackbarBackground,
                ),
            ) {
                // Description text for each status. Any status not listed falls to the not-exist
                // description; UNKNOWN and EMPTY never reach here because of the early return.
                Text(
                    text = stringResource(
                        when (veterinaryStatusType) {
                            VeterinaryStatusType.ERROR -> R.string.vsd_error_description
                            VeterinaryStatusType.ACCIDENT -> R.string.vsd_accident_description
                            VeterinaryStatusType.MANUAL_SELECTION -> R.string.vsd_manual_selection_description
                            VeterinaryStatusType.REQUEST -> R.string.vsd_request_description
                            VeterinaryStatusType.EXIST -> R.string.vsd_exist_description
                            else -> R.string.vsd_not_exist_description
                        },
                    ),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textWhite,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        state = tooltipState,
        modifier = modifier,
    ) {
        // Clipping before `clickable` keeps the ripple inside the small rounded shape, and the
        // padding after it makes the padded area part of the tap target.
        Row(
            modifier = Modifier
                .height(AppTheme.dimens.size.buttonHeightCompact)
                .clip(AppTheme.shapes.small)
                // Tapping the badge opens the description tooltip
                .clickable(
                    onClick = {
                        coroutineScope.launch {
                            // `show()` suspends until the tooltip is dismissed, so it must run in
                            // a coroutine rather than directly in the click lambda.
                            tooltipState.show()
                        }
                    },
                )
                .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Destructures into icon, tint and label resource id. ERROR and the fallback share the
            // cross icon and negative color. ACCIDENT, MANUAL_SELECTION and REQUEST share the
            // question icon and attention color and differ only by label. EXIST alone gets the
            // check icon and positive color.
            val (icon, color, text) = when (veterinaryStatusType) {
                VeterinaryStatusType.ERROR -> Triple(
                    AppTheme.icons.x16.crossPolygonFilled,
                    AppTheme.colors.negative,
                    R.string.vsd_error,
                )

                VeterinaryStatusType.ACCIDENT -> Triple(
                    AppTheme.icons.x16.questionPolygonFilled,
                    AppTheme.colors.attention,
                    R.string.vsd_accident,
                )

                VeterinaryStatusType.MANUAL_SELECTION -> Triple(
                    AppTheme.icons.x16.questionPolygonFilled,
                    AppTheme.colors.attention,
                    R.string.vsd_manual_selection,
                )

                VeterinaryStatusType.REQUEST -> Triple(
                    AppTheme.icons.x16.questionPolygonFilled,
                    AppTheme.colors.attention,
                    R.string.vsd_request,
                )

                VeterinaryStatusType.EXIST -> Triple(
                    AppTheme.icons.x16.checkPolygonFilled,
                    AppTheme.colors.positive,
                    R.string.vsd_exist,
                )

                else -> Triple(
                    AppTheme.icons.x16.crossPolygonFilled,
                    AppTheme.colors.negative,
                    R.string.vsd_not_exist,
                )
            }
            // The same color tints both the status icon and the label, so they always match.
            Icon(
                icon = icon,
                tint = color,
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.dp6))
            Text(
                text = stringResource(text).uppercase(),
                style = AppTheme.typography.overline,
                color = color,
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.dp6))
            // The info icon marks the badge as tappable for details. Its tint is fixed and does
            // not follow the status color.
            Icon(
                icon = AppTheme.icons.x16.info,
                tint = AppTheme.colors.iconAdditional,
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun ArrivalVeterinaryStateItemPreview() {
    AppTheme {
        Surface(color = AppTheme.colors.surface) {
            Column(
                modifier = Modifier.padding(16.dp),
            ) {
                ArrivalVeterinaryStateItem(veterinaryStatusType = VeterinaryStatusType.ERROR)
                ArrivalVeterinaryStateItem(veterinaryStatusType = VeterinaryStatusType.ACCIDENT)
                ArrivalVeterinaryStateItem(veterinaryStatusType = VeterinaryStatusType.MANUAL_SELECTION)
                ArrivalVeterinaryStateItem(veterinaryStatusType = VeterinaryStatusType.REQUEST)
                ArrivalVeterinaryStateItem(veterinaryStatusType = VeterinaryStatusType.EXIST)
                // UNKNOWN and EMPTY render nothing, so the preview shows five badges for seven
                // calls.
                ArrivalVeterinaryStateItem(veterinaryStatusType = VeterinaryStatusType.UNKNOWN)
                ArrivalVeterinaryStateItem(veterinaryStatusType = VeterinaryStatusType.EMPTY)
            }
        }
    }
}
