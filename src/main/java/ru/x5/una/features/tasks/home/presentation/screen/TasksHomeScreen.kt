/*
 * Renders the tasks home screen: a pull-to-refresh list of task groups in three sections, under an
 * app bar whose form depends on whether back navigation is offered. TasksHomeScreen gets
 * TasksHomeViewModel and posts UI events to it from callbacks for resume, refresh, group click,
 * create and back. It turns the effects the view model emits into activity launches or a pop of
 * the stack navigator. ScreenContent reads the shared State during composition, and
 * TaskGroupListItem draws one row of a section, choosing its corner shape and divider by position.
 * The screen is Parcelable and carries only the canGoBack flag.
 */
package ru.x5.una.features.tasks.home.presentation.screen

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.createTask.ui.main.CreateTaskActivity
import ru.x5.mrm.managerTaskListGk.ui.ManagerTaskListGkActivity
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.planningTasks.ui.PlanningTasksActivity
import ru.x5.mrm.task.list.TaskListActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroupType
import ru.x5.una.features.tasks.home.presentation.screen.model.TasksHomeUiEffect
import ru.x5.una.features.tasks.home.presentation.screen.model.TasksHomeUiEvent
import ru.x5.una.features.tasks.home.presentation.screen.model.TasksHomeUiState
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.main.MainUserPermissionType
import ru.x5.una.ui.theme.UnaTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import ru.x5.una.ui.theme.icon.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.tasks.common.ui.TaskGroupListCell
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroup
import ru.x5.una.features.tasks.home.presentation.R
import ru.x5.una.ui.components.appBar.UnaCenterAlignedTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.components.emptyState.UnaEmptyState
import ru.x5.una.ui.components.progress.UnaPullToRefreshBox
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.utils.shape.onlyBottom
import ru.x5.una.ui.utils.shape.onlyTop

/**
 * Navigation node for the home screen; canGoBack picks the back-arrow app bar and stub bottom bar,
 * and it is the only value written to a Parcel.
 */
class TasksHomeScreen(private val canGoBack: Boolean) : ScreenMVI<TasksHomeUiState, TasksHomeUiEvent, TasksHomeUiEffect>() {

    /**
     * Uses the Compose viewModel() helper, so while the same owner lives, recomposition returns
     * the same TasksHomeViewModel with its loaded state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<TasksHomeUiState, TasksHomeUiEvent, TasksHomeUiEffect> =
        viewModel<TasksHomeViewModel>()

    @Composable
    override fun Content(uiState: State<TasksHomeUiState>) {
        // Throws if no stack navigator is provided in the composition; the navigator is used only
        // for the Back effect.
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity

        val userPermissionProvider = koinInject<UserPermissionProvider>()
        // The permission is read once when this composable enters the composition, so a change
        // while the screen is shown does not toggle the add button.
        val isCreateTaskGranted = remember { userPermissionProvider.isGranted(MainUserPermissionType.MAIN_TASKS_NEW_TASK) }

        // Rebuilt only when the activity or navigator changes. CreateTask, GkTaskManager and
        // PlannedTasks start their own activities, RouteToTasks passes the numeric group id and
        // true to TaskListActivity, and Back pops the stack.
        val actionHandler = remember<(TasksHomeUiEffect) -> Unit>(activity, stackNavigator) {
            { uiEffect ->
                when (uiEffect) {
                    is TasksHomeUiEffect.CreateTask -> {
                        val intent = CreateTaskActivity.getIntent(activity)
                        activity.startActivity(intent)
                    }

                    is TasksHomeUiEffect.RouteToTasks -> {
                        activity.startActivity(
                            TaskListActivity.getIntent(
                                activity,
                                uiEffect.taskGroupTypeId,
                                true
                            )
                        )
                    }

                    is TasksHomeUiEffect.GkTaskManager -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                ManagerTaskListGkActivity::class.java
                            )
                        )
                    }

                    is TasksHomeUiEffect.PlannedTasks -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                PlanningTasksActivity::class.java
                            )
                        )
                    }

                    TasksHomeUiEffect.Back -> stackNavigator.pop()
                }
            }
        }
        // Subscribes the handler to every effect the view model posts.
        UiEffect(collector = actionHandler)

        // Each resume of the screen posts Resume, which reloads counters and, on the first resume
        // only, the plain group list.
        val refreshHandler = remember<() -> Unit>(this) { { postUiEvent(TasksHomeUiEvent.Resume) } }
        ResumeEffect(block = refreshHandler)

        // The callbacks below are remembered with the screen as key, so ScreenContent receives the
        // same lambda instances across recompositions.
        UnaTheme {
            val actionToReceiverHandler = remember<() -> Unit>(this@TasksHomeScreen) {
                { postUiEvent(TasksHomeUiEvent.CreateTaskClick) }
            }
            val showTasksHandler = remember<(UiTaskGroupType) -> Unit>(this@TasksHomeScreen) {
                { taskGroupType -> postUiEvent(TasksHomeUiEvent.TaskGroupClick(taskGroupType)) }
            }
            // The pull gesture only ever passes true; the view model clears the flag itself after
            // the reload.
            val onRefreshChange = remember<(Boolean) -> Unit>(this@TasksHomeScreen) {
                { isRefreshing -> postUiEvent(TasksHomeUiEvent.RefreshChange(isRefreshing)) }
            }
            val backHandler = remember<() -> Unit>(this@TasksHomeScreen) { { postUiEvent(TasksHomeUiEvent.BackClick) } }

            ScreenContent(
                canGoBack,
                uiState,
                isCreateTaskGranted,
                actionToReceiverHandler,
                showTasksHandler,
                onRefreshChange,
                backHandler
            )
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TasksHomeScreen> = Creator()
    }

    class Creator : Parcelable.Creator<TasksHomeScreen> {
        /**
         * Reads back the single int written by writeToParcel: any nonzero value means canGoBack is
         * true.
         */
        override fun createFromParcel(parcel: Parcel) =
            TasksHomeScreen(canGoBack = parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<TasksHomeScreen>(size)
    }

    override fun describeContents() = 0

    /**
     * Writes only canGoBack, as 1 or 0; any field added to the screen must be written here and
     * read in the same order in Creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canGoBack) 1 else 0)
    }
}

/**
 * Fixed LazyColumn key for the ALL row, so that row keeps its identity when the sections below
 * change.
 */
private const val KEY_TASK_GROUP_ALL = "TASK_GROUP_ALL"

/**
 * Entry point for navigation; by default the screen is a root screen with no back arrow.
 */
fun screenTasksHome(
    canGoBack: Boolean = false,
): NavigationNode = TasksHomeScreen(
    canGoBack = canGoBack,
)

/**
 * Stateless layout: it reads uiState fields during composition and reports user actions only
 * through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenContent(
    canGoBack: Boolean,
    state: State<TasksHomeUiState>,
    isCreateTaskGranted: Boolean,
    onCreateTaskClick: () -> Unit,
    onTaskGroupClick: (UiTaskGroupType) -> Unit,
    onRefreshStateChange: (isRefreshing: Boolean) -> Unit,
    onBackClick: () -> Unit,
) {
    // Connected to the LazyColumn through nestedScroll below, so list scrolling drives the app
    // bar's scroll behavior.
    val topAppBarScrollBehavior = UnaTopAppBarDefaults.pinnedScrollBehavior()
    val pullToRefreshState = rememberPullToRefreshState()

    UnaScaffold(
        topBar = {
            if (canGoBack) {
                UnaTopAppBar(
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            UnaTheme.icons.x24.arrowBack.Icon(
                                contentDescription = null,
                            )
                        }
                    },
                    title = AnnotatedString(stringResource(R.string.feature_tasks_home__screen_title)),
                    scrollBehavior = topAppBarScrollBehavior,
                    actions = {
                        if (isCreateTaskGranted) {
                            IconButton(onClick = onCreateTaskClick) {
                                UnaTheme.icons.x24.add.Icon(
                                    contentDescription = null,
                                )
                            }
                        }
                    },
                )
            } else {
                UnaCenterAlignedTopAppBar(
                    title = AnnotatedString(stringResource(R.string.feature_tasks_home__screen_title)),
                    actions = {
                        if (isCreateTaskGranted) {
                            IconButton(onClick = onCreateTaskClick) {
                                UnaTheme.icons.x24.add.Icon(
                                    contentDescription = null,
                                )
                            }
                        }
                    },
                    scrollBehavior = topAppBarScrollBehavior,
                )
            }
        },
        bottomBar = {
            if (canGoBack) {
                UnaStubBottomBar()
            }
        },
    ) { paddingValues ->

        Box(
            modifier = Modifier.fillMaxSize(),
        ) {

            // Hide the pull indicator once refreshing has finished
            LaunchedEffect(state.value.isRefreshing) {
                // Keyed on the flag, this block reruns on every change; a change to true does
                // nothing here.
                if (!state.value.isRefreshing) {
                    pullToRefreshState.animateToHidden()
                }
            }

            // A pull calls onRefreshStateChange(true); the isRefreshing shown comes back from the
            // view model's state, not from local state.
            UnaPullToRefreshBox(
                isRefreshing = state.value.isRefreshing,
                onRefresh = { onRefreshStateChange(true) },
                modifier = Modifier.fillMaxSize(),
                state = pullToRefreshState,
            ) {

                // Adds 16dp above and below the scaffold insets, and on the root screen also the
                // navigation bar height at the bottom. For example, with a bottom inset of 0 and
                // canGoBack false, the bottom padding is 16dp + navigationBarHeight.
                val updatedPaddingValues = PaddingValues(
                    start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                    top = paddingValues.calculateTopPadding() + UnaTheme.dimens.offset.dp16,
                    end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                    bottom = paddingValues.calculateBottomPadding() +
                        UnaTheme.dimens.offset.dp16 +
                        if (canGoBack) 0.dp else UnaTheme.dimens.size.navigationBarHeight,
                )

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                    contentPadding = updatedPaddingValues,
                ) {

                    // First section: the single ALL group, or an item that renders nothing when it
                    // is absent.
                    item(
                        key = KEY_TASK_GROUP_ALL,
                    ) {
                        val item = state.value.firstTaskGroup

                        if (item != null) {
                            TaskGroupListCell(
                                taskGroupType = item.type,
                                name = AnnotatedString(item.name),
                                assignedToUserCount = item.assignedToUserCount,
                                totalCount = item.totalCount,
                                hasOverdueTasks = item.hasOverdueTasks,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = UnaTheme.dimens.offset.side),
                                onClick = remember(item, onTaskGroupClick) {
                                    { onTaskGroupClick(item.type) }
                                },
                            )
                        }
                    }

                    // Each gap between sections is its own item and renders nothing when the
                    // section above it is empty, so empty sections add no space.
                    item {
                        if (state.value.firstTaskGroup != null) {
                            Spacer(Modifier.height(UnaTheme.dimens.offset.dp16))
                        }
                    }

                    // Keys must be unique across the whole LazyColumn, and LazyColumn throws on
                    // duplicates. The view model's filter and partition place each group in only
                    // one section, provided the use case returns each type once.
                    itemsIndexed(
                        items = state.value.taskGroupsWithCounters ?: emptyList(),
                        key = { _, item -> item.type.name },
                    ) { index, item ->
                        TaskGroupListItem(
                            onClick = onTaskGroupClick,
                            item = item,
                            index = index,
                            totalSize = state.value.taskGroupsWithCounters?.size ?: 0,
                        )
                    }

                    // Gap after the counted section, added only when that list is loaded and
                    // non-empty.
                    item {
                        if (state.value.taskGroupsWithCounters?.isNotEmpty() == true) {
                            Spacer(Modifier.height(UnaTheme.dimens.offset.dp16))
                        }
                    }

                    // Third section: groups without usable counters, drawn with the same grouped
                    // row style and positions counted within this section.
                    itemsIndexed(
                        items = state.value.otherTaskGroups ?: emptyList(),
                        key = { _, item -> item.type.name },
                    ) { index, item ->
                        TaskGroupListItem(
                            onClick = onTaskGroupClick,
                            item = item,
                            index = index,
                            totalSize = state.value.otherTaskGroups?.size ?: 0,
                        )
                    }
                }
            }

            // A null list makes its check false, so the empty message appears only after every
            // section is known to be empty, never before the first load.
            val isEmptyState = state.value.firstTaskGroup == null &&
                state.value.taskGroupsWithCounters?.isEmpty() == true &&
                state.value.otherTaskGroups?.isEmpty() == true

            // The empty state adds the navigation bar height to the bottom inset in both modes and
            // does not add the list's extra 16dp.
            val updatedPaddingValues = PaddingValues(
                start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                bottom = paddingValues.calculateBottomPadding() +
                    UnaTheme.dimens.size.navigationBarHeight,
            )

            // Drawn after the pull box inside the same Box, so when visible it lies over the list
            // area.
            UnaEmptyState(
                visible = isEmptyState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(updatedPaddingValues),
                description = AnnotatedString(stringResource(R.string.feature_tasks_home__no_available_task_groups)),
                icon = UnaTheme.icons.x24.listCheck,
            )
        }
    }
}

/**
 * Draws one row of a grouped section as part of a card; its index and the section size decide its
 * corners and whether a divider follows.
 */
@Composable
private fun LazyItemScope.TaskGroupListItem(
    onClick: (type: UiTaskGroupType) -> Unit,
    item: UiTaskGroup,
    index: Int,
    totalSize: Int,
) {
    // animateItem animates insertion, removal and reordering of rows, which are keyed by type
    // name.
    Column(
        modifier = Modifier
            .animateItem()
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side),
    ) {

        TaskGroupListCell(
            taskGroupType = item.type,
            name = AnnotatedString(item.name),
            assignedToUserCount = item.assignedToUserCount,
            totalCount = item.totalCount,
            hasOverdueTasks = item.hasOverdueTasks,
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(item, onClick) {
                { onClick(item.type) }
            },
            shape = when {
                // Example with totalSize 3: index 0 rounds the top corners, index 1 is square and
                // index 2 rounds the bottom; a single row keeps all four corners rounded.
                totalSize == 1 -> UnaTheme.shapes.medium
                index == 0 -> UnaTheme.shapes.medium.onlyTop()
                index == totalSize - 1 -> UnaTheme.shapes.medium.onlyBottom()
                else -> RectangleShape
            },
        )

        // No divider after the last row. The surface-colored Box behind the inset divider fills
        // the space to its left, so the card background runs on without a break.
        if (index != totalSize - 1) {
            Box(
                modifier = Modifier.background(UnaTheme.colors.surface),
            ) {
                // Divider begins where the cell's text starts, past the icon
                HorizontalDivider(
                    modifier = Modifier.padding(
                        start = 2 * UnaTheme.dimens.offset.listCellContentPadding +
                            UnaTheme.dimens.size.icon,
                    ),
                    color = UnaTheme.colors.divider,
                )
            }
        }
    }
}
