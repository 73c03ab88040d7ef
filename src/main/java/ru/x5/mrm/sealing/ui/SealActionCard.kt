/*
 * Draws a Compose card for one seal action, with three stacked parts. The top row shows the cover
 * letter number and an icon for the action type. A status row appears only while the action is
 * pending. The bottom row shows the formatted date and time and a seal count badge. SealActionCard
 * takes every value from UiSealAction and hands the type to the private Icon extension, which
 * picks the glyph and tint. AppTheme supplies all colors, dimensions, typography and icons, so the
 * card must be composed inside it, as the preview does.
 */
package ru.x5.mrm.sealing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.sealing.ui.model.UiSealAction
import ru.x5.mrm.sealing.ui.model.UiSealActionType

@Composable
fun SealActionCard(
    sealAction: UiSealAction,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before background and padding, so any size or click modifier
    // passed in wraps the whole padded surface.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the number all the width the icon leaves free. With one line and an
            // ellipsis, a long number is cut short instead of pushing the icon out of the row.
            Text(
                text = stringResource(R.string.seal_cover_letter_number, sealAction.number.getOrDummy()),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1Medium,
            )

            // For ISSUE this draws nothing, so the row then holds only the number text.
            sealAction.type.Icon()
        }

        // The card has two rows when isPending is false and three when it is true.
        if (sealAction.isPending) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    icon = AppTheme.icons.x16.cloudCrossed,
                    tint = AppTheme.colors.attention,
                )

                Text(
                    text = stringResource(R.string.seal_control_pending_status_label),
                    color = AppTheme.colors.attention,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body2,
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // If date is null, the let block is skipped and getOrDummy is called on null.
            // Otherwise it is called on the formatted date string.
            Text(
                text = sealAction.date?.let {
                    // Keying remember on the date means format runs again only when the date
                    // changes, not on every recomposition. The two results fill the two
                    // placeholders of the date resource.
                    val formattedDate = remember(it) {
                        it.format(DateTimePattern.DD_MM_YY)
                    }
                    val formattedTime = remember(it) {
                        it.format(DateTimePattern.HH_MM)
                    }

                    stringResource(R.string.seal_cover_letter_date, formattedDate, formattedTime)
                }.getOrDummy(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
            )

            // sealCount is passed twice: first to pick the plural form for the current locale,
            // then as the format argument. So a count of 1 picks the "one" form and prints 1.
            Text(
                text = pluralStringResource(R.plurals.seal_count, sealAction.sealCount, sealAction.sealCount),
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.background5,
                        shape = RoundedCornerShape(AppTheme.dimens.offset.dp2),
                    )
                    .padding(
                        horizontal = AppTheme.dimens.offset.dp4,
                        vertical = AppTheme.dimens.offset.dp2,
                    ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}

/**
 * Maps each action type to an icon and tint: INSTALL gets a closed lock in the positive color,
 * REMOVE an open lock in the info color.
 */
@Composable
private fun UiSealActionType.Icon() {
    when (this) {
        UiSealActionType.INSTALL -> {
            Icon(
                icon = AppTheme.icons.x24.lockPad,
                tint = AppTheme.colors.positive,
            )
        }

        UiSealActionType.REMOVE -> {
            Icon(
                icon = AppTheme.icons.x24.lockPadOpened,
                tint = AppTheme.colors.info,
            )
        }

        UiSealActionType.ISSUE -> {
            // No icon is shown for ISSUE
        }
    }
}

@Preview
@Composable
private fun SealActionCardPreview() = AppTheme {
    // The preview feeds the fixed sample UiSealAction.Preview through the same code path as real
    // data.
    SealActionCard(
        sealAction = UiSealAction.Preview,
    )
}
