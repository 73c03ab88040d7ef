/*
 * Renders a horizontal strip of award thumbnails, choosing between loading placeholders, an error
 * message, an empty-state hint and the real thumbnails. AwardThumbnails picks the branch. The
 * loading and populated branches hand their children to AwardThumbnailsRow, whose custom measure
 * policy overlaps each child with the previous one. When there are more awards than
 * MAX_AWARD_COUNT, the last visible slot becomes a circular counter of the awards that don't fit.
 */
package ru.x5.una.features.awards.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import kotlin.math.max

import ru.x5.una.features.awards.presentation.R
import ru.x5.una.features.awards.presentation.model.UiAward
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
internal fun AwardThumbnails(
    awards: List<UiAward>,
    modifier: Modifier = Modifier,
    isLoadingData: Boolean = false,
    isLoadingError: Boolean = false
) {
    // Branch order decides priority: loading beats error, and error beats the empty check, so an
    // empty list while loading still shows placeholders.
    when {
        isLoadingData -> AwardThumbnailsRow(modifier) {
            repeat(LOADING_AWARDS_COUNT) {
                // A null URL with the loading flag draws a placeholder; LOADING_AWARDS_COUNT of
                // them (3) fill the row.
                AwardThumbnail(awardUrl = null, isLoadingData = true)
            }
        }

        isLoadingError -> Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            UnaTheme.icons.x24.warningFilled.Icon(
                tint = UnaTheme.colors.contentWhiteSecondary,
            )
            Spacer(Modifier.width(UnaTheme.dimens.offset.dp4))
            Text(
                text = stringResource(R.string.features_awards__awards_not_loaded),
                color = UnaTheme.colors.contentWhiteSecondary,
                style = UnaTheme.typography.bodySmall,
            )
        }

        awards.isEmpty() -> Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            UnaTheme.icons.x24.starFilled.Icon(
                tint = UnaTheme.colors.contentWhiteSecondary,
            )
            Spacer(Modifier.width(UnaTheme.dimens.offset.dp4))
            Text(
                text = stringResource(R.string.features_awards__awards_will_be_here),
                color = UnaTheme.colors.contentWhiteSecondary,
                style = UnaTheme.typography.bodySmall,
            )
        }

        else -> AwardThumbnailsRow(modifier) {
            // Only indexes up to MAX_AWARD_COUNT - 1 emit anything, so the row never holds more
            // than six children however long the list is.
            awards.forEachIndexed { index, award ->
                when {
                    // Indexes 0 to 4 always show their own picture.
                    index < MAX_AWARD_COUNT.dec() -> AwardThumbnail(award.pictureUrl, Modifier)
                    index == MAX_AWARD_COUNT.dec() -> {
                        // With exactly six awards the sixth slot shows its picture; with seven or
                        // more it becomes the counter.
                        if (awards.size <= MAX_AWARD_COUNT) {
                            AwardThumbnail(award.pictureUrl, Modifier)
                        } else {
                            // Last slot shows how many awards don't fit into the row
                            Surface(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(UnaTheme.dimens.size.awardThumbnailSize),
                                color = UnaTheme.colors.contentWhite,
                                shadowElevation = UnaTheme.elevations.level1
                            ) {
                                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                    // The counter covers this slot's award plus every hidden one:
                                    // 8 awards give 8 - 6 + 1 = 3. It is at least 2 here, because
                                    // this branch needs more than six awards.
                                    val stubThumbnailCount = awards.size.minus(MAX_AWARD_COUNT).inc()
                                    // Counts up to 9 get a "+" prefix, 10 to 99 are shown bare,
                                    // and anything larger collapses to a lone "+".
                                    Text(
                                        text = when (stubThumbnailCount) {
                                            in 1..9 -> "+${stubThumbnailCount}"
                                            in 10..99 -> "$stubThumbnailCount"
                                            else -> "+"
                                        },
                                        color = ColorBlackContentPrimary,
                                        style = UnaTheme.typography.labelMedium,
                                    )
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Lays out children in a row, each one overlapping the previous by [offset].
 */
@Composable
private fun AwardThumbnailsRow(
    modifier: Modifier = Modifier,
    offset: Dp = UnaTheme.dimens.offset.dp6,
    content: @Composable () -> Unit
) {
    // Remembered per offset, so the policy is rebuilt only when the overlap changes.
    val measurePolicy = remember(offset) {
        MeasurePolicy { measurables, constraints ->
            var totalWidth = 0
            var totalHeight = 0

            // Each child is measured with the parent's full constraints, and every child after the
            // first subtracts the offset from the total width: three 40px children with a 6px
            // offset give 40 + 34 + 34 = 108.
            val placeables = measurables.mapIndexed { index, measurable ->
                measurable.measure(constraints).also { placeable ->
                    totalWidth += placeable.width - (index.takeIf { it != 0 }
                        ?.let { offset.toPx().toInt() } ?: 0)
                    // Row height is that of the tallest child.
                    totalHeight = max(totalHeight, placeable.height)
                }
            }

            // Placement steps x the same way as the width sum, so the last child ends exactly at
            // totalWidth.
            layout(totalWidth, totalHeight) {
                var x = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(x, 0)
                    // The offset is converted to pixels and truncated each time, matching the
                    // truncation used while measuring.
                    x += placeable.width - offset.toPx().toInt()
                }
            }
        }
    }

    Layout(
        modifier = modifier,
        content = content,
        measurePolicy = measurePolicy,
    )
}

@PreviewUiModes
@Composable
private fun AwardThumbnailsRowPreview() {
    UnaTheme {
    }
}

private const val LOADING_AWARDS_COUNT = 3
/**
 * Number of visible slots, including the counter slot.
 */
private const val MAX_AWARD_COUNT = 6

/**
 * Packed ARGB value passed to Color, used only for the counter text.
 */
private const val BLACK_CONTENT_PRIMARY_COLOR = 0xFF222429
private val ColorBlackContentPrimary = Color(BLACK_CONTENT_PRIMARY_COLOR)
