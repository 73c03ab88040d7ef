/*
 * Renders the task list screen in Compose as extension composables on TasksListComponent, reading
 * its uiState and turning every tap, text change and sheet action into an Intent passed to
 * postIntent. Effects from the component go to the RootNavigation injected through Koin. The top
 * bar is either the archive bar or the main bar with create, archive and search actions. The body
 * places the filter bottom sheet above a box that shows either an error with retry or the list
 * section. The list section stacks tabs, filter chips or their shimmer, then skeleton cards or a
 * paged LazyColumn, with an animated empty state drawn over it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.tasks.taskslist.presentation.generated.resources.Res
import evmebex.features.tasks.taskslist.presentation.generated.resources.archive_title
import evmebex.features.tasks.taskslist.presentation.generated.resources.clear_filters
import evmebex.features.tasks.taskslist.presentation.generated.resources.clear_search
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_tasks_description
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_tasks_description_for_applied_filters
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_tasks_description_for_archive
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_tasks_description_for_search
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_tasks_title
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_tasks_title_for_applied_filters
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_tasks_title_for_archive
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_tasks_title_for_search
import evmebex.features.tasks.taskslist.presentation.generated.resources.here_real_order_will_be_when_you_create_it
import evmebex.features.tasks.taskslist.presentation.generated.resources.loading_error
import evmebex.features.tasks.taskslist.presentation.generated.resources.refresh
import evmebex.features.tasks.taskslist.presentation.generated.resources.tab_administration
import evmebex.features.tasks.taskslist.presentation.generated.resources.tab_for_employee
import evmebex.features.tasks.taskslist.presentation.generated.resources.title
import evmebex.features.tasks.taskslist.presentation.generated.resources.you_will_be_the_first_for_admin

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.pagination.presentation.PagingAppendList
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloTabs
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Archive
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.EmojiSmile
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListTabsInfo
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui.FiltersBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui.TaskCard
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui.TaskListFiltersChips
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui.TasksListCardShimmer
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui.TasksListFiltersChipsShimmer
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton.Companion.isVisible

/**
 * Minimum query length for the search-specific empty state: with the query "ab" and no results,
 * the empty state falls through to the archive, employee or admin branches instead.
 */
private const val QUERY_MIN_LENGTH = 3

// The list's effects go to the root navigator, as the task block's do: the digital core button
// opens the trigger creation with the result callback, any other the task creation.
private fun RootNavigation.navigate(effect: TasksListComponent.Effect) = when (effect) {
    is TasksListComponent.Effect.NavigateToTaskCreation -> navigateToTaskManager(
        if (effect.typeCreateButton == TypeCreateButton.DIGITAL_CORE_TASK) {
            // The result callback from the effect travels inside the route, so the trigger
            // creation flow can hand its result back to the list; the plain task creation route
            // carries nothing.
            TaskManagerRoute.CreateTrigger(effect.onResultCreation)
        } else {
            TaskManagerRoute.CreateTask
        },
    )
}
/**
 * Number of placeholder cards that Loading stacks while the skeleton is visible.
 */
private const val SHIMMERING_CARD_COUNT = 3

/**
 * Screen entry point; inside BaseScreenComponentContent's block it wires effects to navigation,
 * reads the state once per recomposition and hands it down to the Scaffold slots.
 */
@Composable
internal fun TasksListComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Keeps the receiver under a name, so calls inside nested lambdas with their own receivers,
    // such as the run blocks below, still reach the component explicitly.
    val component = this
    BaseScreenComponentContent(component) {
        val auraNavigator = koinInject<RootNavigation>()
        // Every effect the component emits is handed to the navigate extension above, so
        // navigation never happens directly from click handlers.
        UiEffect { effect: TasksListComponent.Effect ->
            auraNavigator.navigate(effect)
        }

        // Delegated read of uiState; a new state recomposes this block and passes the fresh value
        // to the top bar and the content.
        val state by uiState

        // For the top bar, takeIf yields the state only when isArchived, and
        // ArchiveListTopBarSection returns Unit, which is non-null, so the elvis branch with the
        // main bar runs only when the list is not archived.
        Scaffold(
            modifier = modifier,
            topBar = {
                state.takeIf { it.isArchived }?.run { component.ArchiveListTopBarSection() }
                    ?: run {
                        // The create button appears only when the state's create button type
                        // reports itself visible through the imported isVisible extension.
                        component.TopBarSection(
                            query = state.appBarQuery,
                            isSearchActive = state.isSearchActive,
                            withCreateButton = state.typeCreateTaskButton.isVisible(),
                        )
                    }
            },
            bottomBar = {},
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            component.ContentLayout(state, paddingValues)
        }
    }
}

/**
 * Archive variant of the top bar: a title and a back button that posts the same BackClick as the
 * main bar, with no create, archive or search actions.
 */
@Composable
private fun TasksListComponent.ArchiveListTopBarSection() {
    HaloTopBar(
        title = stringResource(Res.string.archive_title),
        modifier = Modifier.testTag("TasksListContent_ArchiveTopBar"),
        navigationIcon = {
            IconButton(
                modifier = Modifier.testTag("TasksListContent_ArchiveBackButton"),
                onClick = { postIntent(TasksListComponent.Intent.BackClick) },
                content = { Icon(imageVector = HaloIcons.X24.ArrowLeft, contentDescription = null) },
            )
        },
    )
}

/**
 * Main top bar: back, an optional create action, then archive and search actions. The search field
 * lives in the extension slot and is shown only while isSearchActive; each keystroke posts
 * SearchQueryChange, and closing it posts ChangeSearchVisibility(false).
 */
@Composable
private fun TasksListComponent.TopBarSection(
    query: String,
    isSearchActive: Boolean,
    withCreateButton: Boolean
) {
    HaloTopBar(
        title = stringResource(Res.string.title),
        navigationIcon = {
            HaloIconButton(
                modifier = Modifier.testTag("TasksListContent_BackButton"),
                onClick = { postIntent(TasksListComponent.Intent.BackClick) },
                content = { Icon(imageVector = HaloIcons.X24.ArrowLeft, contentDescription = null) },
            )
        },
        actions = {
            if (withCreateButton) {
                // Drawn only when withCreateButton is true; a tap posts TaskCreateClick, which the
                // component may answer with the navigation effect handled above.
                HaloIconButton(
                    onClick = { postIntent(TasksListComponent.Intent.TaskCreateClick) },
                    content = { Icon(imageVector = HaloIcons.X24.Plus, contentDescription = null) },
                    modifier = Modifier.testTag("TasksListContent_CreateTaskButton")
                )
            }
            HaloIconButton(
                onClick = { postIntent(TasksListComponent.Intent.ArchivedTasksClick) },
                content = { Icon(imageVector = HaloIcons.X24.Archive, contentDescription = null) },
                modifier = Modifier.testTag("TasksListContent_ArchiveButton"),
            )
            HaloIconButton(
                onClick = { postIntent(TasksListComponent.Intent.ChangeSearchVisibility(true)) },
                content = { Icon(imageVector = HaloIcons.X24.Search, contentDescription = null) },
                modifier = Modifier.testTag("TasksListContent_SearchButton"),
            )
        },
        extension = {
            HaloTopBarSearchExtension(
                input = query,
                onInputChange = { postIntent(TasksListComponent.Intent.SearchQueryChange(it)) },
                onClose = { postIntent(TasksListComponent.Intent.ChangeSearchVisibility(false)) },
            )
        },
        showExtension = isSearchActive
    )
}

/**
 * Body of the Scaffold: applies its padding, composes the bottom sheet section first, then fills
 * the rest with either the error state or the list section.
 */
@Composable
fun TasksListComponent.ContentLayout(
    state: TasksListComponent.State,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues),
    ) {
        BottomSheetContent(state)
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            when {
                // An error takes precedence over everything else in the body: tabs, chips, list
                // and empty states are not drawn, and the retry button posts RefreshTasks(true).
                state.isError -> {
                    ErrorContent(
                        modifier = Modifier.align(Alignment.Center),
                        onClick = { postIntent(TasksListComponent.Intent.RefreshTasks(true)) }
                    )
                }

                else -> {
                    SuccessContent(
                        state = state,
                    )
                }
            }
        }
    }
}

/**
 * Centered loading error message with a refresh button; what the button does is decided by the
 * caller's onClick.
 */
@Composable
private fun ErrorContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    HaloErrorState(modifier = modifier) {
        Text(
            text = stringResource(Res.string.loading_error),
            textAlign = TextAlign.Center,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
        HaloPrimarySmallButton(
            onClick = onClick,
            enabled = true,
        ) {
            Text(text = stringResource(Res.string.refresh))
        }
    }
}

/**
 * Owns the modal sheet state for the filters. skipPartiallyExpanded makes the sheet open straight
 * to its full height. Opening is driven by state.showBottomSheet, while closing from Apply or
 * Cancel goes through close().
 */
@Composable
private fun TasksListComponent.BottomSheetContent(state: TasksListComponent.State) {
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Hides the sheet first, then reports the dismissal
    fun close() {
        scope.launch {
            bottomSheetState.hide()
            postIntent(TasksListComponent.Intent.DismissBottomSheet)
        }
    }

    // Keyed on showBottomSheet, so it reruns only when the flag changes, and it only ever shows
    // the sheet; hiding is left to close() and to the sheet's own dismissal.
    LaunchedEffect(state.showBottomSheet) {
        if (state.showBottomSheet) {
            bottomSheetState.show()
        }
    }

    // The sheet is composed only while a draft filter exists. Apply posts ApplyClick before
    // starting close(), so the filter is applied first and the dismissal is reported after the
    // hide animation. Cancel only closes. onDismiss posts DismissBottomSheet directly without
    // calling hide.
    state.draftFilter?.let {
        FiltersBottomSheet(
            filter = it,
            query = state.filterQuery,
            sheetState = bottomSheetState,
            onQueryChange = { query -> postIntent(TasksListComponent.Intent.FilterSearchQueryChange(query)) },
            onCheckAllClick = { isChecked -> postIntent(TasksListComponent.Intent.CheckAllClick(isChecked)) },
            onWithoutAllClick = { isChecked -> postIntent(TasksListComponent.Intent.WithoutAllClick(isChecked)) },
            onClickItem = { id, isChecked ->
                postIntent(TasksListComponent.Intent.ClickFilterItem(id, isChecked))
            },
            onApplyClick = {
                postIntent(TasksListComponent.Intent.ApplyClick)

                close()
            },
            onCancelClick = {
                close()
            },
            onDismiss = { postIntent(TasksListComponent.Intent.DismissBottomSheet) }
        )
    }
}

/**
 * Empty means no items with nothing still in flight. Empty items while hidden pages are resolving
 * gives false here and true in isSkeletonVisible, so the empty state does not flash before the
 * skeleton is replaced.
 */
private fun TasksListComponent.State.isEmpty(): Boolean {
    return pagingState.items.isEmpty() && !isLoading && !isResolvingHiddenPages
}

/**
 * Loading always shows the skeleton, even over items that are already loaded. Resolving hidden
 * pages shows it only while the list is empty. With empty items, exactly one of this and isEmpty
 * is true.
 */
private fun TasksListComponent.State.isSkeletonVisible(): Boolean {
    return isLoading || (isResolvingHiddenPages && pagingState.items.isEmpty())
}

@Composable
private fun TasksListComponent.SuccessContent(
    state: TasksListComponent.State,
    modifier: Modifier = Modifier,
) {
    // One list state shared by PagingAppendList and the LazyColumn, so both see the same scroll
    // position and the scroll-to-top below moves the visible list.
    val listState = rememberLazyListState()
    // When needToScrollUp turns true, the list animates to the first item and then posts
    // ResetScrollFlag. Clearing the flag lets a later request change the key again; without it,
    // the effect would not rerun.
    LaunchedEffect(state.needToScrollUp) {
        if (state.needToScrollUp) {
            listState.animateScrollToItem(index = 0)
            postIntent(TasksListComponent.Intent.ResetScrollFlag)
        }
    }

    // Only start padding is applied here; end padding comes from each child (tabs, shimmer cards),
    // so the LazyColumn itself runs to the right edge.
    Box(
        modifier = modifier
            .padding(
                start = HaloTheme.spacings.m8,
            )
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Tabs appear only when tabsInfo is non-null.
            state.tabsInfo?.let { tabsInfo ->
                TabsSection(
                    tabsInfo = tabsInfo,
                )
            }
            // The chip row is hidden only when infoCenter is exactly true; null and false both
            // show it.
            if (state.infoCenter != true) {
                // While filters load, the shimmer stands in for the chips, whatever the filters or
                // archive state are.
                if (state.isFiltersLoading) {
                    TasksListFiltersChipsShimmer(
                        modifier = Modifier
                            .padding(
                                start = HaloTheme.spacings.m8,
                                bottom = HaloTheme.spacings.m8,
                            ),
                    )
                } else {
                    if (state.isArchived && state.pagingState.items.isEmpty()) {
                        // Пустой архив — без строки и чипов фильтров
                    } else if (state.filters.isNotEmpty()) {
                        // Chips are drawn only when there is at least one filter. Chip taps post
                        // FilterChipClick with the filter type, the select icon posts ClearFilter,
                        // and the my-tasks chip posts MyTasksChipClick.
                        TaskListFiltersChips(
                            myTasksChipInfo = state.myTasksFilterChip,
                            filters = state.filters,
                            modifier = Modifier.padding(
                                bottom = HaloTheme.spacings.m4,
                            ),
                            myTaskChipClick = { postIntent(TasksListComponent.Intent.MyTasksChipClick) },
                            onClick = { filterType ->
                                postIntent(TasksListComponent.Intent.FilterChipClick(filterType))
                            },
                            onSelectIconClick = { type -> postIntent(TasksListComponent.Intent.ClearFilter(type)) },
                        )
                    }
                }
            }
            // The skeleton replaces the whole paged list rather than being appended to it.
            if (state.isSkeletonVisible()) {
                Loading()
            } else {
                // PagingAppendList receives the paging state and the shared list state and calls
                // onAppend, which posts AppendTasks, to ask the component for the next page.
                PagingAppendList(
                    pagingUiState = state.pagingState,
                    lazyListState = listState,
                    onAppend = { postIntent(TasksListComponent.Intent.AppendTasks) },
                ) { event, items ->
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState,
                    ) {
                        // One card per loaded task; the archive flag is passed so the card can
                        // render its archived form, and a tap posts TaskCardClick with that task.
                        items(items) { task ->
                            TaskCard(
                                cardInfo = task,
                                isArchived = state.isArchived,
                                onClick = { postIntent(TasksListComponent.Intent.TaskCardClick(task)) },
                            )
                        }
                    }
                }
            }
        }
        // Drawn over the column in the same box and centered, fading in and out as isEmpty
        // changes.
        AnimatedVisibility(
            visible = state.isEmpty(),
            modifier = Modifier.align(Alignment.Center),
        ) {
            val emptyModifier = Modifier.align(Alignment.Center)
            // Branch order sets the precedence: applied filters, then a search query of at least
            // QUERY_MIN_LENGTH, then archive, then a present my-tasks chip, else the admin
            // message. For example, an archived list searched for "abc" with no filters shows the
            // search state, not the archive one.
            when {
                state.hasAppliedFilters() -> ForEnabledFiltersEmptyContent(
                    modifier = emptyModifier,
                    onButtonClick = { postIntent(TasksListComponent.Intent.ClearAllFilters) },
                )
                state.appBarQuery.length >= QUERY_MIN_LENGTH -> {
                    ForSearchEmptyContent(
                        modifier = emptyModifier,
                        onButtonClick = { postIntent(TasksListComponent.Intent.ClearSearchQuery) },
                    )
                }
                state.isArchived -> ArchivedEmptyContent(
                    modifier = emptyModifier,
                )
                state.myTasksFilterChip != null -> ForEmployeeEmptyContent(
                    modifier = emptyModifier,
                    onButtonClick = { postIntent(TasksListComponent.Intent.RefreshTasks(true)) },
                )
                else -> ForAdminEmptyContent(
                    modifier = emptyModifier,
                )
            }
        }
    }
}

/**
 * Empty archive: archive icon, title and description, with no action button.
 */
@Composable
private fun ArchivedEmptyContent(
    modifier: Modifier = Modifier,
) {
    HaloEmptyState(
        modifier = modifier.testTag("TasksListContent_ArchivedEmptyState"),
        icon = HaloIcons.X24.Archive,
        content = {
            ContentForEmpty(
                title = stringResource(Res.string.empty_tasks_title_for_archive),
                description = stringResource(Res.string.empty_tasks_description_for_archive),
            )
        },
    )
}

/**
 * Empty list in the remaining case: smile icon and text only, with no button.
 */
@Composable
private fun ForAdminEmptyContent(
    modifier: Modifier = Modifier,
) {
    HaloEmptyState(
        modifier = modifier,
        icon = HaloIcons.X24.EmojiSmile,
        content = {
            ContentForEmpty(
                title = stringResource(Res.string.you_will_be_the_first_for_admin),
                description = stringResource(Res.string.here_real_order_will_be_when_you_create_it),
            )
        },
    )
}

/**
 * Empty result under applied filters, laid out with the error state container; its button is wired
 * by the caller to ClearAllFilters.
 */
@Composable
private fun ForEnabledFiltersEmptyContent(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    HaloErrorState(
        modifier = modifier,
    ) {
        ContentForEmpty(
            title = stringResource(Res.string.empty_tasks_title_for_applied_filters),
            description = stringResource(Res.string.empty_tasks_description_for_applied_filters),
            buttonText = stringResource(Res.string.clear_filters),
            onButtonClick = onButtonClick
        )
    }
}

/**
 * Empty search result in the error state container; the caller wires its button to
 * ClearSearchQuery.
 */
@Composable
private fun ForSearchEmptyContent(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    HaloErrorState(
        modifier = modifier,
    ) {
           ContentForEmpty(
               title = stringResource(Res.string.empty_tasks_title_for_search),
               description = stringResource(Res.string.empty_tasks_description_for_search),
               buttonText = stringResource(Res.string.clear_search),
               onButtonClick = onButtonClick
           )
    }
}

/**
 * Empty list when the my-tasks chip is present; its refresh button is wired by the caller to
 * RefreshTasks(true).
 */
@Composable
private fun ForEmployeeEmptyContent(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    HaloEmptyState(
        modifier = modifier,
        icon = HaloIcons.X24.EmojiSmile,
        content = {
            ContentForEmpty(
                title = stringResource(Res.string.empty_tasks_title),
                description = stringResource(Res.string.empty_tasks_description),
                buttonText = stringResource(Res.string.refresh),
                onButtonClick = onButtonClick
            )
        }
    )
}

/**
 * Shared body of the empty states: a centered title and description, plus a button only when
 * buttonText is non-null; the default onButtonClick does nothing.
 */
@Composable
private fun ContentForEmpty(
    title: String,
    description: String,
    buttonText: String? = null,
    onButtonClick: () -> Unit = { }
) {
    Text(
        text = title,
        textAlign = TextAlign.Center,
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleLarge,
    )
    Text(
        text = description,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.bodyLarge,
    )

    buttonText?.let {
        HaloPrimarySmallButton(
            onClick = onButtonClick,
            enabled = true,
        ) {
            Text(text = it)
        }
    }
}

/**
 * Two fixed tabs, where index 0 is administration and index 1 is the employee tab.
 * tabsInfo.selectedTab drives both the indicator and each cell's selected flag, and each tab label
 * carries its task count in a muted color.
 */
@Composable
fun TasksListComponent.TabsSection(
    tabsInfo: TasksListTabsInfo,
    modifier: Modifier = Modifier,
) {
    val counterColor = HaloTheme.colors.onSurfaceVariant

    HaloTabs(
        modifier = modifier
            .padding(
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6,
            ),
        selectedTabIndex = tabsInfo.selectedTab,
    ) {
        // The label is built with withColoredSuffix; for example, a count of "12" renders the tab
        // title followed by " 12", with only the count part colored.
        HaloTabCell(
            modifier = Modifier.testTag("TasksListContent_TabAdmin"),
            text = {
                Text(
                    modifier = Modifier.testTag("TasksListContent_AdminTabCounter"),
                    text = stringResource(Res.string.tab_administration).withColoredSuffix(
                        suffix = tabsInfo.adminTaskCount,
                        suffixColor = counterColor,
                    )
                )
            },
            selected = tabsInfo.selectedTab == 0,
            onClick = { postIntent(TasksListComponent.Intent.AdminTabClick) },
        )

        HaloTabCell(
            modifier = Modifier.testTag("TasksListContent_TabEmployee"),
            text = {
                Text(
                    modifier = Modifier.testTag("TasksListContent_EmployeeTabCounter"),
                    text = stringResource(Res.string.tab_for_employee).withColoredSuffix(
                        suffix = tabsInfo.employeeTaskCount,
                        suffixColor = counterColor,
                    )
                )
            },
            selected = tabsInfo.selectedTab == 1,
            onClick = { postIntent(TasksListComponent.Intent.EmployeeTabClick) },
        )
    }
}

/**
 * Skeleton for the list: SHIMMERING_CARD_COUNT shimmer cards in a column, each with top spacing
 * and the end padding the list container leaves out.
 */
@Composable
private fun Loading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        for (i in 0 until SHIMMERING_CARD_COUNT) {
            TasksListCardShimmer(
                modifier = Modifier
                    .padding(
                        top = HaloTheme.spacings.m2,
                        end = HaloTheme.spacings.m8,
                    )
            )
        }
    }
}

/**
 * Appends the receiver in the default style, then opens a color span and appends a space and the
 * suffix. "Tasks" with suffix "5" gives "Tasks 5" with " 5" colored; nothing is appended after the
 * push, so the open style covers only the suffix.
 */
private fun String.withColoredSuffix(suffix: String, suffixColor: Color): AnnotatedString {
    return buildAnnotatedString {
        append(this@withColoredSuffix)
        pushStyle(SpanStyle(color = suffixColor))
        append(" $suffix")
    }
}
