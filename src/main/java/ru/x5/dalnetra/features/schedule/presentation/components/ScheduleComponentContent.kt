/*
 * Draws the work schedule screen from the state held by a ScheduleComponent and turns user actions
 * into intents posted back to it. The component's Content extension reads the current state and
 * passes it, together with a postIntent callback, to ScheduleContent. ScheduleContent shows a top
 * bar with a back button, then either an error view or the schedule body. The body stacks a month
 * selector, the month's schedule and an optional vacation row. No UI state is kept here: every
 * change comes back as a new state value from the component.
 */
package ru.x5.dalnetra.features.schedule.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import aura.features.schedule.presentation.generated.resources.Res
import aura.features.schedule.presentation.generated.resources.features_schedule__vacation
import aura.features.schedule.presentation.generated.resources.features_schedule__work_schedule

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.vacation
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.schedule.presentation.model.PageType
import ru.x5.dalnetra.features.schedule.presentation.model.UiSchedule
import ru.x5.dalnetra.features.schedule.presentation.ui.ScheduleMonthContent
import ru.x5.dalnetra.features.schedule.presentation.ui.SelectMonth
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.utils.error.UiError

/**
 * Entry point for the screen. Reading uiState.value inside the composable means the tree is
 * rebuilt with the new state each time the component publishes one. Every intent from the tree
 * goes through the single postIntent call.
 */
@Deprecated("")
@Composable
fun ScheduleComponent.Content() {
    ScreenMviComponentContent {
        ScheduleContent(
            state = uiState.value, onIntent = { postIntent(it) }
        )
    }
}

/**
 * The back button sends Intent.Back whether or not an error is shown, because the top bar sits
 * outside the error and data branch.
 */
@Composable
private fun ScheduleContent(
    state: ScheduleComponent.State, onIntent: (ScheduleComponent.Intent) -> Unit
) {
    Scaffold(topBar = {
        HaloTopBar(
            title = stringResource(Res.string.features_schedule__work_schedule),
            navigationIcon = {
                HaloIconButton(onClick = {
                    onIntent(ScheduleComponent.Intent.Back)
                }) {
                    Icon(imageVector = HaloIcons.X24.ArrowBack, contentDescription = null)
                }
            }
        )
    }) { paddingValues ->
        state.error?.let { error ->
            ErrorContent(
                error = error, modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues), onIntent = onIntent
            )
        } ?: run {
            // This runs only when state.error is null, so a state with an error never draws
            // state.data, even if data is present.
            Content(paddingValues, state = state.data, onIntent = onIntent)
        }
    }
}

/**
 * The Scaffold padding is applied last, inside the background and clip, so the surface colour
 * still fills the area behind the top bar's inset. The children start below that inset.
 */
@Composable
private fun Content(
    paddingValues: PaddingValues, state: UiSchedule, onIntent: (ScheduleComponent.Intent) -> Unit
) {
    Column(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .clip(RoundedCornerShape(16.dp, 16.dp, 16.dp, 16.dp))
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SelectMonth receives the whole UiSchedule and the intent callback, so month switching
        // goes through the component rather than local state.
        SelectMonth(
            state, onIntent
        )
        Box(
            modifier = Modifier.wrapContentHeight()
                .fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            // Both page types render the same ScheduleMonthContent. The month shown comes from the
            // data in state, not from this branch.
            when (state.type) {
                PageType.CURRENT_MONTH, PageType.NEXT_MONTH -> ScheduleMonthContent(
                    state
                )
            }
        }
        // The vacation row appears only when vacation is non-null. An empty string still draws the
        // icon and label with no value after them.
        state.vacation?.let {
            Vacation(it)
        }
    }
}

/**
 * Draws one row: an icon, a fixed label and the vacation text, spaced 5dp apart. Both texts get
 * the same top padding.
 */
@Composable
private fun Vacation(vacation: String) {
    Box(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m4)
            .fillMaxWidth(), contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = HaloIcons.X24.vacation, contentDescription = null, tint = HaloTheme.colors.outline
            )
            Text(
                text = stringResource(Res.string.features_schedule__vacation),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = HaloTheme.spacings.m1)
            )
            Text(
                text = vacation,
                color = HaloTheme.colors.outline,
                style = HaloTheme.typography.labelLargeProminent,
                modifier = Modifier.padding(top = HaloTheme.spacings.m1)
            )
        }
    }
}


/**
 * A null description gives an error state with an empty title. Its action sends Intent.ShowScreen,
 * leaving it to the component to produce a state without the error.
 */
@Composable
private fun ErrorContent(
    error: UiError, modifier: Modifier = Modifier, onIntent: (ScheduleComponent.Intent) -> Unit
) {
    HaloErrorState(title = error.description ?: "", modifier = modifier, onActionClick = {
        onIntent(ScheduleComponent.Intent.ShowScreen)
    })
}
