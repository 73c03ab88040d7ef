/*
 * Renders the week-picker slot of a health analytics screen from a three-way load state. A Box
 * inset 16dp from the start shows a shimmer placeholder while loading, nothing on error, or a
 * SelectionListButton once content is ready. The button displays caller-supplied text and forwards
 * taps to the caller's callback. The placeholder imitates the button's shape: a shimmer label and
 * a tinted chevron tile drawn over a wider shimmer background.
 */
package ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.ui.dataTable.SelectionListButton
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state.HealthWeeksState
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The week text comes from selectedText, not from the state, so the caller must derive it; it is
 * shown only in the Content case.
 */
@Composable
fun HealthWeekBlock(
    state: HealthWeeksState,
    selectedText: String,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    onSelectionButton: () -> Unit
) {
    Box(
        modifier = modifier
            .padding(start = 16.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        when (state) {
            is HealthWeeksState.Loading -> {
                ButtonLoading()
            }

            is HealthWeeksState.Error -> {
                // Nothing is shown on error
            }

            is HealthWeeksState.Content -> {
                // The 44dp height matches the placeholder's height, so the slot keeps its height
                // when loading finishes.
                SelectionListButton(
                    onClick = onSelectionButton,
                    text = selectedText,
                    widgetType = widgetType,
                    modifier = Modifier.height(44.dp)
                )
            }
        }
    }
}

@Composable
private fun ButtonLoading() {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // Box stacks children in order, so this 114dp shimmer is the background and the Row below
        // is drawn centered on top of it.
        HaloAnimatedShimmerBox(
            Modifier
                .width(114.dp)
                .height(44.dp)
        )
        Row(
            modifier = Modifier
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes after width, so the 8dp end padding sits inside the 56dp width instead
            // of adding a gap beyond it.
            HaloAnimatedShimmerBox(
                Modifier
                    .width(56.dp)
                    .height(12.dp)
                    .padding(end = 8.dp)
            )
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = HaloTheme.colors.surfaceContainerLowest,
                        shape = HaloTheme.shapes.medium
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A null content description marks the chevron as decorative for accessibility
                // services.
                Image(
                    HaloIcons.X16.Chevron1Down,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(HaloTheme.colors.outlineVariant)
                )
            }
        }
    }
}

/**
 * Only the loading placeholder is previewed, wrapped in HaloTheme because it reads theme colors
 * and shapes.
 */
@Preview
@Composable
private fun WeekLoadingPreview() {
    HaloTheme {
        ButtonLoading()
    }
}
