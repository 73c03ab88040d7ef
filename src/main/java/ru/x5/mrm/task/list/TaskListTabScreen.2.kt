/*
 * Shows a paged, pull-to-refresh list of either open or closed tasks, with two chips that switch
 * between the user's own tasks and the store's tasks. The screen sends UI events to its view model
 * (resume, refresh, append, list-type change and item events) and draws itself from uiState. Route
 * events coming back open a task's detail screen. The chips header is the first list item, and its
 * measured height pushes the refresh-error and empty states down so they appear below it. The
 * three constructor values are written to a Parcel and read back in the same order.
 */
package ru.x5.mrm.task.list

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.pager.TabScreen
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.pagination.ui.PagingAppendList
import ru.x5.mrm.task.list.model.TaskListRouteEvent
import ru.x5.mrm.task.list.model.TaskListUIEvent
import ru.x5.mrm.task.list.model.TaskListUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMTabScreen
import ru.x5.mrm.resources.R

/**
 * isOpenTasks picks the pager index, the chip counts and the empty-state wording. taskListTypeId
 * and isStoreTasks reach the view model only through the Resume event.
 */
class TaskListTabScreen(
    private val taskListTypeId: Int,
    private val isOpenTasks: Boolean,
    private val isStoreTasks: Boolean,
) : VMTabScreen<
        TaskListUIEvent,
        TaskListUIState,
        TaskListRouteEvent>() {

    /**
     * The tab's pager position is the ordinal of OPEN or CLOSED, so reordering TaskListTab moves
     * the tabs.
     */
    override fun getIndex() = when (isOpenTasks) {
        true -> TaskListTab.OPEN
        else -> TaskListTab.CLOSED
    }.ordinal

    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            TaskListUIEvent,
            TaskListUIState,
            TaskListRouteEvent, *
            > = viewModel<TaskListViewModel>()

    @Composable
    override fun ScreenContent() {
        // Every resume sends all three constructor values, so the view model gets this tab's
        // settings each time the screen comes back to the foreground.
        ResumeEffect { postEvent(TaskListUIEvent.Resume(taskListTypeId, isOpenTasks, isStoreTasks)) }

        // Dismissing a message sets uiMessage to null, and the effect below is keyed on that
        // value.
        val snackbarHostState = rememberUiMessageHostState(
            onDismissMessage = { uiMessage = null },
        )
        // The effect restarts each time uiMessage changes. A null value shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let { snackbarHostState.show(it) }
        }

        AppScaffold(
            scaffoldState = rememberAppScaffoldState(messageHostState = snackbarHostState),
        ) { paddingValues ->
            val listState = rememberLazyListState()

            // refreshing is fixed at false here. The spinner's visible state comes from isLoading,
            // which is passed to PullRefreshIndicator.
            val pullToRefreshState = rememberPullRefreshState(
                refreshing = false,
                onRefresh = { postEvent(TaskListUIEvent.RefreshTasks) },
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(
                        state = pullToRefreshState,
                    )
                    .padding(paddingValues),
            ) {
                // onRequestNext posts AppendTasks when the list needs the next page. The content
                // lambda receives the current paging event and the loaded items.
                PagingAppendList(
                    pagingState = uiState.pagingState,
                    lazyListState = listState,
                    onRequestNext = {
                        postEvent(TaskListUIEvent.AppendTasks)
                    },
                ) { event, items ->
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                    ) {
                        // FindChipsHeaderTopOffset below looks up this exact key in
                        // visibleItemsInfo. If only one of the two is renamed, the offset stays at
                        // 0.
                        item(key = "chips_header") {
                            ChipsHeader(modifier = Modifier.fillMaxWidth())
                        }

                        itemsIndexed(items) { _, task ->
                            TaskListItem(task = task, onEvent = { postEvent(it) })
                        }

                        // An append failure adds a retry row at the end of the list that posts
                        // AppendTasks again. Refresh failures are handled separately below and
                        // cover the whole area.
                        if (event.isAppendError) {
                            item {
                                ListEmptyState(
                                    message = stringResource(R.string.error_append_tasks),
                                    backgroundColor = AppTheme.colors.negative,
                                    buttonText = stringResource(R.string.try_again),
                                    onButtonClick = { postEvent(TaskListUIEvent.AppendTasks) },
                                    refreshButtonBackgroundColor = AppTheme.colors.transparent,
                                )
                            }
                        }
                    }
                    // The spinner follows isLoading and sits at the top centre of the pull-refresh
                    // Box.
                    PullRefreshIndicator(
                        refreshing = isLoading,
                        state = pullToRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        backgroundColor = AppTheme.colors.surface,
                        contentColor = AppTheme.colors.accent,
                    )
                }
            }

            // Height of the visible chips header, used to place the empty and error states below it
            val density = LocalDensity.current
            // derivedStateOf recomputes only when the header's visible size changes. For example,
            // a 120 px header at density 2.0 gives 60.dp. Once the header scrolls out of view, it
            // is no longer in visibleItemsInfo and the offset falls to 0.dp.
            val chipsHeaderTopOffset by remember(listState) {
                derivedStateOf {
                    val headerSize = listState.layoutInfo.visibleItemsInfo
                        .firstOrNull { it.key == "chips_header" }
                        ?.size ?: 0

                    with(density) {
                        headerSize.toDp()
                    }
                }
            }

            // A failed refresh overlays the area below the header with an error state. Its button
            // posts RefreshTasks.
            if (uiState.pagingState.event.isRefreshError) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues = paddingValues)
                        .padding(top = chipsHeaderTopOffset),
                ) {
                    ListEmptyState(
                        message = stringResource(R.string.error_load_tasks),
                        backgroundColor = AppTheme.colors.negative,
                        iconResId = AppTheme.icons.x24.crossOutlined,
                        iconColor = AppTheme.colors.negative,
                        buttonText = stringResource(R.string.try_again),
                        onButtonClick = { postEvent(TaskListUIEvent.RefreshTasks) },
                        refreshButtonBackgroundColor = AppTheme.colors.transparent,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }

            // This state shows only after a successful refresh that returned no items, not while
            // loading or after an error.
            if (uiState.pagingState.event.isRefreshSuccess && uiState.pagingState.items.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues = paddingValues)
                        .padding(top = chipsHeaderTopOffset),
                ) {
                    ListEmptyState(
                        message = stringResource(
                            when {
                                // The store-or-own choice comes from the view model's
                                // uiState.isStoreTasks, which tracks the selected chip, not from
                                // the constructor value. For example, with the store chip selected
                                // on the closed tab, the message is no_closed_tasks_in_store.
                                uiState.isStoreTasks -> when (isOpenTasks) {
                                    true -> R.string.no_open_tasks_in_store
                                    else -> R.string.no_closed_tasks_in_store
                                }
                                else -> when (isOpenTasks) {
                                    true -> R.string.no_open_tasks
                                    else -> R.string.no_closed_tasks
                                }
                            },
                        ),
                        iconResId = AppTheme.icons.x24.box,
                        refreshButtonBackgroundColor = AppTheme.colors.transparent,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // The activity and router are read during composition and captured by the route-event
        // handler below.
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow

        // Detail is the only route event handled here. It forwards the task id and list type to
        // the router.
        RouteEventsEffect { event ->
            when (event) {
                is TaskListRouteEvent.Detail -> {
                    router.openTaskDetail(
                        activity = activity,
                        taskId = event.taskId,
                        taskListType = event.type,
                    )
                }
            }
        }
    }

    /**
     * Both chips read uiState.isStoreTasks, so exactly one is selected at a time. Tapping a chip
     * posts TaskListTypeChange, and the selection changes only when uiState does.
     */
    @Composable
    private fun ChipsHeader(modifier: Modifier = Modifier) {
        val myTasksText = stringResource(R.string.my_tasks)
        val allTasksText = stringResource(R.string.title_all_tasks)

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side)
                .padding(top = AppTheme.dimens.offset.dp8)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // On the open tab, the chip text is the label, a space and myTaskCount. On the closed
            // tab, it is the label alone.
            AppChip(
                text = when {
                    isOpenTasks -> "$myTasksText ${uiState.myTaskCount}"
                    else -> myTasksText
                },
                isSelected = !uiState.isStoreTasks,
                onClick = { postEvent(TaskListUIEvent.TaskListTypeChange(shouldGetStoreTasks = false)) },
            )
            // Like the first chip, but shows storeTaskCount, and is selected when store tasks are
            // shown.
            AppChip(
                text = when {
                    isOpenTasks -> "$allTasksText ${uiState.storeTaskCount}"
                    else -> allTasksText
                },
                isSelected = uiState.isStoreTasks,
                onClick = { postEvent(TaskListUIEvent.TaskListTypeChange(shouldGetStoreTasks = true)) },
            )
        }
    }

    /**
     * Two screens count as the same content when only isOpenTasks matches. taskListTypeId and
     * isStoreTasks are ignored. old must be a TaskListTabScreen, or the cast throws
     * ClassCastException.
     */
    override fun isContentTheSame(old: TabScreen): Boolean {
        return (old as TaskListTabScreen).isOpenTasks == this.isOpenTasks
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The booleans are stored as 1 or 0. The write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(taskListTypeId)
        dest.writeInt(if (isOpenTasks) 1 else 0)
        dest.writeInt(if (isStoreTasks) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TaskListTabScreen> {
        /**
         * The values are read in write order: type id, open flag, store flag. Any nonzero int
         * reads as true.
         */
        override fun createFromParcel(parcel: Parcel): TaskListTabScreen {
            return TaskListTabScreen(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<TaskListTabScreen?> {
            return arrayOfNulls(size)
        }
    }
}
