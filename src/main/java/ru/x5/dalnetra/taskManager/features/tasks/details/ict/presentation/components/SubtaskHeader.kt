/*
 * Draws the header row of one subtask: a left column with an optional status badge stacked above
 * the numbered title, and a square area on the right with a chevron that rotates between the
 * collapsed and expanded states. The composable holds no state of its own, so the caller owns
 * isExpanded and any click handling, which it can pass in through modifier. The previews render it
 * under HaloTheme for several combinations of status and expansion.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_collapse_button
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_expand_button
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

@Composable
fun SubtaskHeader(
    number: Int,
    title: String,
    status: SubtaskStatus,
    isExpanded: Boolean,
    modifier: Modifier = Modifier
) {
    // The angle eases from 0 to 180 degrees over 200 ms whenever isExpanded flips, turning the
    // down chevron to point up while expanded. On first composition it starts at the target value,
    // so a header that is already expanded appears without animating.
    val arrowRotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        animationSpec = tween(durationMillis = 200),
        label = "subtask_arrow_rotation"
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights split the width left after the spacer between this column (8f) and the icon box
        // (1f) in an 8:1 ratio, so the title gets about 89% of it.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .weight(8f),
        ) {
            // The badge is shown only for final statuses
            if (status == SubtaskStatus.COMPLETED || status == SubtaskStatus.EXPIRED || status == SubtaskStatus.CANNOT_COMPLETE) {
                // The badge sits in the same Column as the title, so it appears directly above it.
                // PENDING and IN_PROGRESS show the title alone.
                SubtaskStatusBadge(status)
            }

            // The position is prefixed to the title, so number 2 with title "X" gives "2. X".
            Text(
                text = "$number. $title",
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface
            )
        }

        Spacer(modifier = Modifier.width(HaloTheme.spacings.m10))

        val backgroundColor = HaloTheme.colors.surfaceContainerHigh

        // Row fixes the width of a weighted child, so the box's width comes from its 1f share and
        // size is coerced to it. Only the 40.dp height is kept as given.
        Box(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = HaloTheme.shapes.large
                )
                .size(40.dp)
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Center alignment on the icon overrides the box's TopStart content alignment. The
            // description names the action the current state offers: collapse while expanded,
            // expand otherwise.
            Icon(
                imageVector = HaloIcons.X24.Chevron1Down,
                contentDescription = if (isExpanded) {
                    stringResource(Res.string.ict_collapse_button)
                } else {
                    stringResource(Res.string.ict_expand_button)
                },
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(HaloTheme.spacings.m6)
                    .rotate(arrowRotation),
                tint = HaloTheme.colors.outlineVariant
            )
        }
    }
}

/**
 * Covers the collapsed chevron with no badge.
 */
@Preview
@Composable
private fun HeaderPendingCollapsedPreview() {
    HaloTheme {
        SubtaskHeader(
            number = 1,
            title = "Выезд на мероприятие",
            status = SubtaskStatus.PENDING,
            isExpanded = false
        )
    }
}

/**
 * This is the only preview in the expanded state, so it shows the rotated chevron.
 */
@Preview
@Composable
private fun HeaderInProgressExpandedPreview() {
    HaloTheme {
        SubtaskHeader(
            number = 2,
            title = "Выезд на мероприятие",
            status = SubtaskStatus.IN_PROGRESS,
            isExpanded = true,
        )
    }
}

/**
 * The COMPLETED, EXPIRED and CANNOT_COMPLETE previews each exercise the badge branch.
 */
@Preview
@Composable
private fun HeaderCompletedCollapsedPreview() {
    HaloTheme {
        SubtaskHeader(
            number = 4,
            title = "Выезд на мероприятие",
            status = SubtaskStatus.COMPLETED,
            isExpanded = false,
        )
    }
}

@Preview
@Composable
private fun HeaderExpiredCollapsedPreview() {
    HaloTheme {
        SubtaskHeader(
            number = 1,
            title = "Выезд на мероприятие",
            status = SubtaskStatus.EXPIRED,
            isExpanded = false
        )
    }
}

@Preview
@Composable
private fun HeaderCannotCompletePreview() {
    HaloTheme {
        SubtaskHeader(
            number = 3,
            title = "Выезд на мероприятие",
            status = SubtaskStatus.CANNOT_COMPLETE,
            isExpanded = false,
        )
    }
}
