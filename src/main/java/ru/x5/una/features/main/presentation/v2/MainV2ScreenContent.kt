/*
 * Lays out the version 2 main screen inside a pull-to-refresh box as one vertically scrolling
 * column. The column holds the top bar with its icon buttons, the store button, the caller's
 * statistics slot, and then the tasks and processes sections. All data comes from one
 * MainV2UiState read per recomposition, and every interaction leaves as a callback. Apart from the
 * pull-to-refresh and scroll states, the composable keeps nothing of its own. A section whose
 * state is null is simply not composed, and the statistics-only flag stops the column before
 * either section.
 */
package ru.x5.una.features.main.presentation.v2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import ru.x5.una.features.main.presentation.R
import ru.x5.una.features.main.presentation.v2.components.AdministrationTaskGroupsCell
import ru.x5.una.features.main.presentation.v2.components.ElevatedButton
import ru.x5.una.features.main.presentation.v2.components.EmptyState
import ru.x5.una.features.main.presentation.v2.components.LoadingErrorState
import ru.x5.una.features.main.presentation.v2.components.ProcessCard
import ru.x5.una.features.main.presentation.v2.components.ProcessPlaceholderCard
import ru.x5.una.features.main.presentation.v2.components.TopBarHeader
import ru.x5.una.features.main.presentation.v2.model.MainV2UiState
import ru.x5.una.features.main.presentation.v2.model.ProcessesState
import ru.x5.una.features.main.presentation.v2.model.TasksState
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.tasks.common.ui.TaskCardV2Compact
import ru.x5.una.ui.components.progress.UnaPullToRefreshBox
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/**
 * The main screen (version 2): the user's header with search and store team, the selected store,
 * the statistics, and (for the main store only) the tasks and the primary processes.
 */
@Composable
internal fun MainV2ScreenContent(
    uiState: State<MainV2UiState>,
    statisticsContent: @Composable () -> Unit,
    onProfileClick: () -> Unit,
    onProfileDataClick: () -> Unit,
    onSearchClick: () -> Unit,
    onStoreTeamClick: () -> Unit,
    onChooseStore: () -> Unit,
    onAllTasksClick: () -> Unit,
    onTaskClick: (String) -> Unit,
    onAddTaskClick: () -> Unit,
    onTasksReloadClick: () -> Unit,
    onAllProcessesClick: () -> Unit,
    onPlaygroundClick: () -> Unit,
    onProcessClick: (UiProcessType) -> Unit,
    onProcessReloadClick: () -> Unit,
    onAdministrationTasksClick: () -> Unit,
    onEmployeesTaskClick: () -> Unit,
    onPullToRefresh: (Boolean) -> Unit,
) {
    // Reading value during composition subscribes the screen to the State, so any change in
    // MainV2UiState recomposes it.
    val state = uiState.value
    // The same pull-to-refresh state is shared by the box and the effect below.
    val pullToRefreshState = rememberPullToRefreshState()
    // The effect restarts every time isRefreshing changes. hideRefreshIndicator receives the State
    // itself rather than the value read above.
    LaunchedEffect(state.isRefreshing) { hideRefreshIndicator(pullToRefreshState, uiState) }

    // A pull always calls onPullToRefresh with true. The box's indicator follows
    // state.isRefreshing.
    UnaPullToRefreshBox(
        modifier = Modifier.fillMaxSize(),
        isRefreshing = state.isRefreshing,
        onRefresh = { onPullToRefresh(true) },
        state = pullToRefreshState,
    ) {
        // The paddings come after verticalScroll, so the status-bar inset and the bottom space are
        // part of the scrolled content. The bottom space is the navigation bar height plus the
        // dp16 offset, so the last section can scroll clear of the bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .statusBarsPadding()
                .padding(bottom = UnaTheme.dimens.size.navigationBarHeight + UnaTheme.dimens.offset.dp16),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
        ) {
            // The header has weight 1f, so it takes all the width the two icon buttons leave.
            Row(
                modifier = Modifier.padding(start = UnaTheme.dimens.offset.side, top = UnaTheme.dimens.offset.dp8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TopBarHeader(
                    username = state.userInfo.username,
                    firstName = state.userInfo.firstName,
                    lastName = state.userInfo.lastName,
                    photoUrl = state.userInfo.photoUrl,
                    awardState = state.awardsState,
                    isAwardsAvailable = state.isAchievementsGranted,
                    onTodayShiftState = state.userInfo.state,
                    onUserProfileClick = onProfileClick,
                    onProfileDataClick = onProfileDataClick,
                    onPlaygroundClick = onPlaygroundClick,
                    modifier = Modifier.weight(1f),
                    isLoadingData = state.userInfo.isLoadingData,
                )
                // Search and store team are fixed trailing actions of the top row.
                IconButton(onClick = onSearchClick) { UnaTheme.icons.x24.search.Icon() }
                IconButton(onClick = onStoreTeamClick) { UnaTheme.icons.x24.persons.Icon() }
            }
            // The store button appears only when a store is set. It shows the store's name, and a
            // tap calls onChooseStore.
            state.store?.let { store ->
                ElevatedButton(
                    modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.side),
                    text = AnnotatedString(store.name),
                    icon = UnaTheme.icons.x24.chevronRight,
                    onClick = onChooseStore,
                )
            }
            // The statistics slot is composed in both modes, before the statistics-only check.
            statisticsContent()
            // In statistics-only mode, an empty-state text replaces the lower sections.
            // return@Column then ends the column's content, so neither tasks nor processes are
            // composed.
            if (state.onlyStatistics) {
                EmptyState(
                    text = stringResource(R.string.features_main__only_statistics),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = UnaTheme.dimens.offset.side),
                )
                return@Column
            }
            // Only administration tasks get a create button next to the tasks title. Upcoming
            // tasks get just the title and the all link.
            state.tasksState?.let { tasksState ->
                SectionTitle(stringResource(R.string.features_main__tasks), onAllTasksClick) {
                    if (tasksState is TasksState.AdministrationTasksState) {
                        ElevatedButton(
                            text = AnnotatedString(stringResource(R.string.features_main__create)),
                            icon = UnaTheme.icons.x24.add,
                            onClick = onAddTaskClick,
                        )
                    }
                }
                TasksSection(tasksState, onTaskClick, onTasksReloadClick, onAdministrationTasksClick, onEmployeesTaskClick)
            }
            // Processes have no extra header actions, so an empty slot is passed.
            state.processesState?.let { processesState ->
                SectionTitle(stringResource(R.string.features_main__processes), onAllProcessesClick) {}
                ProcessesSection(processesState, onProcessClick, onProcessReloadClick)
            }
        }
    }
}

/**
 * A section's title with its own actions and the "all" link that opens the whole list.
 */
@Composable
private fun SectionTitle(title: String, onAllClick: () -> Unit, actions: @Composable () -> Unit) {
    // The weighted Spacer pushes the actions and the all link to the end, leaving the title at the
    // start.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = UnaTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = AnnotatedString(title),
            style = UnaTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
        )
        Spacer(modifier = Modifier.weight(1f))
        actions()
        // Only the all text and its chevron are clickable, not the whole title row.
        Row(modifier = Modifier.clickable(onClick = onAllClick), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.features_main__all),
                style = UnaTheme.typography.labelLarge,
                color = UnaTheme.colors.accent,
            )
            UnaTheme.icons.x24.chevronRight.Icon(tint = UnaTheme.colors.accent)
        }
    }
}

/**
 * Draws the tasks by their state's kind. Administration tasks appear as two group counters, and
 * upcoming tasks as a column of compact cards. In both kinds a loading error replaces everything
 * with the reload state. The administration counters stay visible and shimmer while isLoading is
 * set.
 */
@Composable
private fun TasksSection(
    tasksState: TasksState,
    onTaskClick: (String) -> Unit,
    onReloadClick: () -> Unit,
    onAdministrationTasksClick: () -> Unit,
    onEmployeesTaskClick: () -> Unit,
) {
    // Full width and side padding, shared by every branch.
    val modifier = Modifier.fillMaxWidth().padding(horizontal = UnaTheme.dimens.offset.side)
    when (tasksState) {
        is TasksState.AdministrationTasksState ->
            if (tasksState.loadingError != null) {
                LoadingErrorState(modifier = modifier, onClick = onReloadClick)
            } else {
                AdministrationTaskGroupsCell(
                    administrationTasksCount = tasksState.administrationTasksCount,
                    employeeTasksCount = tasksState.employeeTasksCount,
                    isCountersShimmerVisible = tasksState.isLoading,
                    modifier = modifier,
                    onAdministrationTasksClick = onAdministrationTasksClick,
                    onEmployeeTasksClick = onEmployeesTaskClick,
                )
            }

        is TasksState.UpcomingTasksState -> when {
            // For upcoming tasks the checks run in order: error, then empty list, then cards. An
            // empty list shows the no-tasks text.
            tasksState.isLoadingError != null -> LoadingErrorState(modifier = modifier, onClick = onReloadClick)
            tasksState.tasks.isEmpty() -> EmptyState(
                text = stringResource(R.string.features_main__no_tasks_yet),
                modifier = modifier,
            )

            else -> Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8)) {
                // Each card opens its task by id. showPlaceholders draws that card's placeholders
                // while its own data loads.
                tasksState.tasks.forEach { task ->
                    TaskCardV2Compact(
                        name = task.name,
                        departmentName = task.departmentName,
                        priority = task.priority,
                        state = task.state,
                        deadline = task.deadline,
                        onClick = { onTaskClick(task.id) },
                        modifier = Modifier.fillMaxWidth(),
                        showPlaceholders = task.isLoadingData,
                    )
                }
            }
        }
    }
}

/**
 * The processes three to a row (placeholders while they load), as wide as the screen allows.
 */
@Composable
private fun ProcessesSection(
    processesState: ProcessesState,
    onProcessClick: (UiProcessType) -> Unit,
    onReloadClick: () -> Unit,
) {
    val modifier = Modifier.fillMaxWidth().padding(horizontal = UnaTheme.dimens.offset.side)
    // The error is checked first. The empty text needs loading to have finished, so a load in
    // progress always reaches the grid below.
    when {
        processesState.loadingError != null -> LoadingErrorState(modifier = modifier, onClick = onReloadClick)
        !processesState.isLoading && processesState.processes.isEmpty() -> EmptyState(
            text = stringResource(R.string.features_main__no_processes_yet),
            modifier = modifier,
        )

        else -> BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // The available width loses both side paddings and the two dp4 gaps between three
            // cells, then is split three ways. For example, maxWidth 360 dp with side 16 dp and
            // dp4 4 dp gives (360 − 32 − 8) / 3 ≈ 106.7 dp.
            val cellSize = (maxWidth - UnaTheme.dimens.offset.side * 2 - UnaTheme.dimens.offset.dp4 * 2) / 3
            // While loading, a fixed three-by-three grid of Unit items is used. Otherwise the
            // processes are chunked into rows of three, so seven processes give rows of 3, 3 and
            // 1, and the last cell keeps the same width at the row's start.
            val rows: List<List<Any>> = if (processesState.isLoading) List(3) { List(3) { Unit } } else processesState.processes.chunked(3)
            Column(verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4)) {
                // The row's height is the largest minimum intrinsic height of its cells, and every
                // cell fills it, so all cards in a row are equally tall.
                rows.forEach { row ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .padding(horizontal = UnaTheme.dimens.offset.side),
                        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
                    ) {
                        row.forEach { item ->
                            val cellModifier = Modifier.width(cellSize).fillMaxHeight()
                            // Anything that is not a UiProcess, such as the loading Units, becomes
                            // a placeholder. A real card reports its process type on click.
                            if (item is UiProcess) {
                                ProcessCard(modifier = cellModifier, process = item, onClick = { onProcessClick(item.type) })
                            } else {
                                ProcessPlaceholderCard(cellModifier)
                            }
                        }
                    }
                }
            }
        }
    }
}
