/*
 * Renders the local inventory schedule screen: a top bar with back navigation, a week calendar,
 * and a horizontal pager with one page per day schedule child. The Content extension adapts the
 * component by reading its uiState and turning each UI callback into an Intent posted back to it.
 * The stateless LocalInventoryScheduleComponentContent keeps the pager in sync both ways: a change
 * to state.pageNumber animates the pager, and each page the pager settles on is reported through
 * onScrollSchedule. The preview supplies a fixed state with zero pages.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__title

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun LocalInventoryScheduleComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = this) {
        // Pages are matched to children by position. Page i shows the i-th entry of
        // dayScheduleComponents in the map's iteration order, taken from a list rebuilt each time
        // a page composes. pagerSize comes from the same map, so every index the pager asks for
        // exists while the map is unchanged.
        LocalInventoryScheduleComponentContent(
            state = uiState.value,
            snackbarHost = snackbar,
            modifier = modifier,
            dayScheduleComponent = { index ->
                dayScheduleComponents.values.toList()[index].Content(modifier = Modifier.fillMaxSize())
            },
            pagerSize = dayScheduleComponents.size,
            onDayClick = { postIntent(LocalInventoryScheduleComponent.Intent.DayClick(it)) },
            onTodayReturnClick = { postIntent(LocalInventoryScheduleComponent.Intent.ReturnToday) },
            onLeftButtonClick = { postIntent(LocalInventoryScheduleComponent.Intent.PreviousWeek) },
            onRightButtonClick = { postIntent(LocalInventoryScheduleComponent.Intent.NextWeek) },
            onBackClick = { postIntent(LocalInventoryScheduleComponent.Intent.BackClicked) },
            onScrollSchedule = { postIntent(LocalInventoryScheduleComponent.Intent.NextPageScroll(it)) },
        )
    }
}

@Composable
fun LocalInventoryScheduleComponentContent(
    state: LocalInventoryScheduleComponent.State,
    pagerSize: Int,
    snackbarHost: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onDayClick: (date: LocalDate) -> Unit,
    onTodayReturnClick: () -> Unit,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    onBackClick: () -> Unit,
    onScrollSchedule: (Int) -> Unit,
    dayScheduleComponent: @Composable (Int) -> Unit,
) {
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(HaloTheme.colors.surfaceContainerLowest),
        topBar = {
            TopBar(
                onBackButtonClick = onBackClick,
            )
        },
        snackbarHost = snackbarHost
    ) { contentPadding ->
        val pagerState = rememberPagerState(
            initialPage = state.pageNumber,
            pageCount = { pagerSize },
        )

        // The effect restarts whenever pageNumber changes and scrolls the pager with animation to
        // that page. initialPage above only takes effect on first composition, because
        // rememberPagerState keeps its state after that. For example, a change of pageNumber from
        // 3 to 4 animates one page forward.
        LaunchedEffect(state.pageNumber) {
            pagerState.animateScrollToPage(state.pageNumber)
        }

        // Report the page each time the pager settles on a page
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the current settledPage when collection starts, then again only
            // when the value changes. The starting page is therefore reported once, and mid-swipe
            // positions are never reported. A swipe from page 2 to 3 yields a single emission of 3
            // once the animation ends.
            snapshotFlow {
                pagerState.settledPage
            }.collect {
                // Because the effect is keyed only on pagerState, this is the onScrollSchedule
                // lambda captured when the effect first started. Later recompositions that pass a
                // new lambda do not restart the effect.
                onScrollSchedule(it)
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surfaceContainerLowest)
                .padding(paddingValues = contentPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            // The calendar holds no state of its own. It draws entirely from state and sends every
            // click to the callbacks, which the Content extension turns into intents.
            LocalInventoryScheduleWeekCalendar(
                state = state,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                onDayClick = onDayClick,
                onTodayReturnClick = onTodayReturnClick,
                onLeftButtonClick = onLeftButtonClick,
                onRightButtonClick = onRightButtonClick,
            )
            // The pager takes the height left under the calendar through weight(1f). Each page
            // index goes to dayScheduleComponent, so the caller decides what a page shows.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) {
                dayScheduleComponent(it)
            }
        }
    }
}

@Composable
fun LocalInventoryScheduleWeekCalendar(
    state: LocalInventoryScheduleComponent.State,
    onDayClick: (clickedDate: LocalDate) -> Unit,
    onTodayReturnClick: () -> Unit,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passes the State fields through to WeekCalendar unchanged. currentWeek becomes weekNumber,
    // and returnTodayButtonVisible becomes returnTodayVisible.
    WeekCalendar(
        weekNumber = state.currentWeek,
        startWeek = state.startWeek,
        selectedDate = state.selectedDay,
        startRangeDate = state.startRangeDate,
        endRangeDate = state.endRangeDate,
        returnTodayVisible = state.returnTodayButtonVisible,
        modifier = modifier,
        onTodayReturnClick = onTodayReturnClick,
        onLeftButtonClick = onLeftButtonClick,
        onRightButtonClick = onRightButtonClick,
        onDayClick = onDayClick,
    )
}

@Composable
fun TopBar(
    onBackButtonClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    HaloTopBar(
        modifier = modifier,
        title = stringResource(Res.string.features_local_inventory_schedule__title),
        navigationIcon = {
            if (onBackButtonClick != null) {
                // The back button is composed only when a callback is given. With null, the
                // navigation slot stays empty. The test tag lets UI tests find the button.
                HaloIconButton(
                    modifier = Modifier.testTag(tag = "LocalInventoryScheduleComponentContent_BackButton"),
                    onClick = onBackButtonClick,
                ) {
                    // contentDescription is null, so the icon has no accessibility label of its
                    // own.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            }
        },
    )
}

@Preview
@Composable
private fun LocalInventoryScheduleComponentContentPreview() {
    HaloTheme {
        // pagerSize is 0, so the pager has no pages and never calls dayScheduleComponent. Only the
        // top bar and the week calendar appear, built from the fixed dates given here.
        LocalInventoryScheduleComponentContent(
            state = LocalInventoryScheduleComponent.State(
                currentWeek = 11,
                pageNumber = 0,
                selectedDay = LocalDate(2026, 3, 15),
                returnTodayButtonVisible = false,
                startWeek = LocalDate(2026, 3, 9),
                startRangeDate = LocalDate(2026, 1, 15),
                endRangeDate = LocalDate(2026, 6, 15),
            ),
            pagerSize = 0,
            snackbarHost = {},
            onDayClick = {},
            onTodayReturnClick = {},
            onLeftButtonClick = {},
            onRightButtonClick = {},
            onBackClick = {},
            onScrollSchedule = {},
            dayScheduleComponent = {},
        )
    }
}
