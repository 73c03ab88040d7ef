/*
 * Lays out a horizontal switcher: a fixed square slot on each side that can hold a clickable arrow
 * button with an optional badge on its corner, and a center column that takes the remaining width
 * and stacks caller-supplied title and description content. Both arrows report through the single
 * onArrowClick callback, tagged ArrowAction.Previous or ArrowAction.Next, so the caller keeps the
 * current position and decides what each step means. The center reacts to taps only when
 * onBoxClick is given. Two previews render sample configurations.
 */
package ru.dalnetra.x5.taskManager.common.ui.rowSwitcher

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowRight
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Side length in dp shared by both side slots, their arrow buttons and the center column's height,
 * so the row is 48dp tall with a 48dp slot at each end.
 */
private const val BUTTON_SIZE = 48

@Composable
fun RowSwitcher(
    modifier: Modifier = Modifier,
    showLeftBadge: Boolean,
    showLeftArrow: Boolean,
    showRightBadge: Boolean,
    showRightArrow: Boolean,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    onArrowClick: (ArrowAction) -> Unit,
    onBoxClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The outer slot keeps its size even when the arrow is hidden, so the center column keeps
        // the same width and position whatever the arrow flags are.
        Box(
            modifier = Modifier.size(BUTTON_SIZE.dp)
        ) {
            if (showLeftArrow){
                Box(modifier = Modifier
                    .size(BUTTON_SIZE.dp)
                    .clip(HaloTheme.shapes.large)
                    .background(color = HaloTheme.colors.surfaceContainerLow)
                    .clickable {
                        onArrowClick(ArrowAction.Previous)
                    }) {
                    HaloIcons.X16.arrowLeft.Icon(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
                // The badge is composed only inside the arrow branch, so showLeftBadge does
                // nothing while showLeftArrow is false. It comes after the button, so it is drawn
                // on top of it at the top-start corner.
                if (showLeftBadge) {
                    Box(
                        modifier = Modifier
                            .background(color = HaloTheme.colors.background, shape = CircleShape)
                            .padding(HaloTheme.spacings.m1)
                            .align(Alignment.TopStart)
                    ) {
                        HaloBadge(HaloBadgeState.CustomString(""))
                    }

                }
            }
        }

        // weight(1f) gives the column all the width left after the two 48dp slots. Padding comes
        // before clip, so the rounded clip and the click ripple cover only the inner area, not the
        // horizontal gutters beside the arrows.
        val updatedModifier = Modifier
            .weight(1f)
            .height(BUTTON_SIZE.dp)
            .padding(horizontal = HaloTheme.spacings.m4)
            .clip(shape = HaloTheme.shapes.xSmall)
            .align(Alignment.CenterVertically)

        // With a null onBoxClick no clickable modifier is added, so the center gets no ripple and
        // no click semantics at all, rather than an empty handler.
        Column(
            modifier = if (onBoxClick != null) {
                updatedModifier.clickable {
                    onBoxClick()
                }
            } else {
                updatedModifier
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            title()
            description()
        }

        Box(
            modifier = Modifier.size(BUTTON_SIZE.dp)
        ) {
            // Mirrors the left slot, but the button sends ArrowAction.Next instead of
            // ArrowAction.Previous.
            if (showRightArrow){
                Box(modifier = Modifier
                    .size(BUTTON_SIZE.dp)
                    .clip(HaloTheme.shapes.large)
                    .background(color = HaloTheme.colors.surfaceContainerLow)
                    .clickable {
                        onArrowClick(ArrowAction.Next)
                    }) {
                    HaloIcons.X16.arrowRight.Icon(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }

                // As on the left, the badge exists only when the right arrow is shown, here
                // anchored at top-end. Only this badge carries a test tag, so UI tests can find
                // the right badge but not the left one.
                if (showRightBadge) {
                    Box(
                        modifier = Modifier
                            .background(color = HaloTheme.colors.background, shape = CircleShape)
                            .padding(HaloTheme.spacings.m1)
                            .align(Alignment.TopEnd)
                            .testTag("RowSwitcherRightBadge")
                    ) {
                            HaloBadge(HaloBadgeState.CustomString(""))
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun RowSwitcherPreview() {
    // Shows both arrows with a badge only on the left, a clickable center, and a single-line,
    // ellipsized, centered title.
    RowSwitcher(
        showLeftBadge = true,
        showLeftArrow = true,
        showRightBadge = false,
        showRightArrow = true,
        title = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m5),
                text = "Сегодня",
                style = HaloTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = HaloTheme.colors.onSurface
            )
        },
        description = { Text("11.01.25") },
        onArrowClick = {},
        onBoxClick = {},
    )
}

@Composable
@Preview
private fun RowSwitcherPreview2() {
    // Omits onBoxClick and hides the left arrow, so the left slot stays as empty space and
    // showLeftBadge = true draws nothing there.
    RowSwitcher(
        showLeftBadge = true,
        showLeftArrow = false,
        showRightBadge = true,
        showRightArrow = true,
        title = { Text("Завтра") },
        description = { Text("12.01.25") },
        onArrowClick = {},
    )
}
