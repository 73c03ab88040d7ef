/*
 * Draws a two-tab switcher between the current and next month of a schedule. Both the selected tab
 * and its look come from state.type, and a click only sends a ClickCurrentMonth or ClickNextMonth
 * intent to onIntent, so the highlight moves only once the caller passes back a new state. Tab
 * titles are read in PageType.entries order. Index 0 labels the current-month tab and index 1 the
 * next-month tab. Unselected tabs use UnselectedMonth, whose flag picks which side of the pill
 * gets rounded corners.
 */
package ru.x5.dalnetra.features.schedule.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.schedule.presentation.components.ScheduleComponent
import ru.x5.dalnetra.features.schedule.presentation.model.PageType
import ru.x5.dalnetra.features.schedule.presentation.model.UiSchedule

/**
 * Used with softWrap = false and ellipsis overflow, so a long month title is cut to one line
 * instead of growing the tab.
 */
private const val DEFAULT_POSITION_MAX_LINES = 1

@Composable
fun SelectMonth(
    state: UiSchedule,
    onIntent: (ScheduleComponent.Intent) -> Unit
) {
    // stringResource is composable, so the titles are resolved here during composition, one per
    // PageType entry, in declaration order.
    val tabTitles: List<String> = PageType.entries.map { stringResource(it.titleId) }

    Box(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The divider and indicator are empty lambdas, so nothing marks the selection except the
        // custom tab content chosen below.
        SecondaryTabRow(
            selectedTabIndex = state.type.position,
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .wrapContentSize()
                .padding(horizontal = HaloTheme.spacings.m12, vertical = HaloTheme.spacings.m12),
            divider = {},
            containerColor = HaloTheme.colors.surface,
            indicator = {}
        ) {

            Tab(
                selected = state.type == PageType.CURRENT_MONTH,
                onClick = {
                    onIntent(ScheduleComponent.Intent.ClickCurrentMonth)
                },
                modifier = Modifier.background(HaloTheme.colors.surface),
                // Interaction source that ignores all interactions, so the tab shows no ripple or press state
                interactionSource = object : MutableInteractionSource {
                    override val interactions: Flow<Interaction> = emptyFlow()
                    override suspend fun emit(interaction: Interaction) {}
                    // Drops the interaction but reports it as accepted.
                    override fun tryEmit(interaction: Interaction): Boolean = true
                },
            ) {
                // Элемент разметки, который можно кастомизировать
                if (state.type == PageType.CURRENT_MONTH)
                    // The current-month tab always takes the first title, whatever its selection
                    // state.
                    SelectedMonth(tabTitles[0], true)
                else
                    UnselectedMonth(tabTitles[0], false)
            }

            Tab(
                selected = state.type == PageType.NEXT_MONTH,
                onClick = {
                    onIntent(ScheduleComponent.Intent.ClickNextMonth)
                },
                modifier = Modifier.background(HaloTheme.colors.surface),
                interactionSource = object : MutableInteractionSource {
                    // Each tab gets its own no-op interaction source, so neither tab shows a
                    // ripple or press state.
                    override val interactions: Flow<Interaction> = emptyFlow()
                    override suspend fun emit(interaction: Interaction) {}
                    override fun tryEmit(interaction: Interaction): Boolean = true
                },
            ) {
                // The boolean passed here is the reverse of the current-month tab's, in both
                // branches.
                if (state.type == PageType.NEXT_MONTH)
                    SelectedMonth(tabTitles[1], false)
                else
                    UnselectedMonth(tabTitles[1], true)
            }
        }
    }
}

@Composable
private fun UnselectedMonth(
    text: String,
    isCurrentMonth: Boolean,
    modifier: Modifier = Modifier,
) {
    // The 1 dp top and 5 dp bottom padding are applied before clipping, so the shaded pill sits
    // inside the tab slightly above centre.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = 1.dp,
                end = 0.dp,
                bottom = 5.dp
            )
            .clip(
                RoundedCornerShape(
                    topStart = if (isCurrentMonth) 0.dp else 12.dp,
                    topEnd = if (isCurrentMonth) 12.dp else 0.dp,
                    bottomEnd = if (isCurrentMonth) 12.dp else 0.dp,
                    bottomStart = if (isCurrentMonth) 0.dp else 12.dp,
                )
            )
            .background(HaloTheme.colors.surfaceContainer),
        contentAlignment = Alignment.TopCenter
    ) {
        // The vertical padding comes from the theme spacing m8 and sets the pill's height around
        // the label.
        Text(
            modifier = Modifier.padding(vertical = HaloTheme.spacings.m8),
            text = text,
            maxLines = DEFAULT_POSITION_MAX_LINES,
            overflow = TextOverflow.Ellipsis,
            color = HaloTheme.colors.onSurface,
            softWrap = false,
            style = HaloTheme.typography.labelLarge
        )
    }
}
