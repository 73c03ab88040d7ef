/*
 * Shows one task section as a screen: a collapsing top bar above a two-page pager of open and
 * closed tasks, with each page a TaskListTabScreen for the same type id. taskListTypeId picks the
 * bar title and is sent with the Init event. isOpenTasks picks the starting page, and isStoreTasks
 * is passed to both pages. Back, filter, create and tab taps are posted as UI events, while
 * HandleRouteEvents turns route events into finishing the activity, starting CreateTaskActivity or
 * pushing the filter screen. One TopAppBarState is shared by the bar and the content's nested
 * scroll, so scrolling the list collapses the bar.
 */
package ru.x5.mrm.task.list.section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.icon.IconBadge
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.tab.AppTab
import ru.x5.mrm.composeUiComponents.tab.AppTabRow
import ru.x5.mrm.core.task.TaskFilterButtonType
import ru.x5.mrm.createTask.ui.main.CreateTaskActivity
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.pager.PagerNavigationHost
import ru.x5.mrm.navigation.pager.LocalPagerNavigator
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.list.TaskListTab
import ru.x5.mrm.task.list.TaskListTabScreen
import ru.x5.mrm.task.list.filter.TaskListFilterScreen
import ru.x5.mrm.task.list.section.model.TaskListSectionRouteEvent
import ru.x5.mrm.task.list.section.model.TaskListSectionUIEvent
import ru.x5.mrm.task.list.section.model.TaskListSectionUIState
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelize writes the three constructor values into a Parcel, so the screen can be rebuilt with
 * the same section type and flags; any new constructor field must also be parcelable.
 */
@Parcelize
class TaskListSectionScreen(
    private val taskListTypeId: Int,
    private val isOpenTasks: Boolean,
    private val isStoreTasks: Boolean,
) : VMScreen<TaskListSectionUIEvent, TaskListSectionUIState, TaskListSectionRouteEvent>() {

    /**
     * viewModel returns the instance already held by the nearest ViewModelStoreOwner, or creates
     * one, so recompositions reuse the same view model.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<TaskListSectionUIEvent, TaskListSectionUIState, TaskListSectionRouteEvent, *> =
        viewModel<TaskListSectionViewModel>()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ScreenContent() {
        // Init carries the type id and whether the screen opened on the open tab; later page
        // switches are reported separately through TabChange.
        InitEffect { postEvent(TaskListSectionUIEvent.Init(taskListTypeId, isOpenTasks)) }

        // Передаем состояние topAppBar в scaffold,чтобы была анимация при прокрутке контента
        val topAppBarState = rememberTopAppBarState()
        // With enterAlways the bar hides as content scrolls up and comes back on the first
        // downward scroll. It is created before AppTheme so the same instance reaches both TopBar
        // and the content modifier.
        val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss is what lets the LaunchedEffect below fire again
                // for an equal message.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                // Re-runs only when uiMessage changes. onDismiss resets it to null, so the
                // same message can be shown again later.
                LaunchedEffect(uiMessage) { uiMessage?.let { uiMessageHostState.show(it) } }
                // The loader wraps the whole scaffold, so the bar, tabs and pages sit under it
                // while isLoading is true.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = { TopBar(topAppBarState, topAppBarScrollBehavior) },
                    ) { padding ->
                        val modifier = Modifier
                            .fillMaxSize()
                            .padding(padding)
                            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
                        // The list order must match TaskListTab ordinals, because initialPageIndex, the
                        // tab clicks and TaskListTab.of all treat an ordinal as the page index
                        // here. The first entry is the open-tasks page and the second the closed
                        // one.
                        PagerNavigationHost(
                            pages = listOf(
                                TaskListTabScreen(taskListTypeId, isOpenTasks = true, isStoreTasks = isStoreTasks),
                                TaskListTabScreen(taskListTypeId, isOpenTasks = false, isStoreTasks = isStoreTasks),
                            ),
                            initialPageIndex = (if (isOpenTasks) TaskListTab.OPEN else TaskListTab.CLOSED).ordinal,
                            modifier = modifier,
                        ) { screen ->
                            val navigator = LocalPagerNavigator.current
                            // Keyed on activeIndex, the effect runs on first composition and again
                            // after every page change, whether by swipe or tab tap. For example,
                            // tapping the second tab sets activeIndex to 1, and TabChange is
                            // posted with TaskListTab.of(1).
                            LaunchedEffect(navigator.activeIndex) {
                                postEvent(TaskListSectionUIEvent.TabChange(TaskListTab.of(navigator.activeIndex)))
                            }
                            // Layers the tab row over the page instead of stacking them, so the
                            // page is padded down by the tab height to start below the row.
                            Box(Modifier.fillMaxSize()) {
                                // Прижимаем контент ниже панели табов
                                Box(Modifier.padding(top = AppTheme.dimens.size.tabHeight)) {
                                    // A page that is not a ComposableNavigationNode leaves this
                                    // area empty under the tabs.
                                    if (screen is ComposableNavigationNode) {
                                        screen.Content()
                                    }
                                }
                                // Declared after the content so it is drawn on top of it; the
                                // small shadow separates the tab row from the list scrolling
                                // beneath.
                                Surface(
                                    shadowElevation = AppTheme.elevations.small,
                                    color = AppTheme.colors.negative,
                                ) {
                                    // selectedTabIndex follows navigator.activeIndex, so the
                                    // indicator also moves when the user swipes between pages.
                                    AppTabRow(
                                        selectedTabIndex = navigator.activeIndex,
                                        backgroundColor = AppTheme.colors.appbar,
                                    ) {
                                        // Only the pager index is written here; the TabChange
                                        // event comes from the LaunchedEffect reacting to that
                                        // write.
                                        AppTab(
                                            title = stringResource(R.string.in_progress_tasks),
                                            selected = navigator.activeIndex == TaskListTab.OPEN.ordinal,
                                            onClick = { navigator.activeIndex = TaskListTab.OPEN.ordinal },
                                        )
                                        // Same as the first tab, using the CLOSED ordinal as the
                                        // page index.
                                        AppTab(
                                            title = stringResource(R.string.completed_tasks),
                                            selected = navigator.activeIndex == TaskListTab.CLOSED.ordinal,
                                            onClick = { navigator.activeIndex = TaskListTab.CLOSED.ordinal },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // The navigator and activity are read during composition, because composition locals
        // cannot be read inside the event lambda below.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity
        // System back and the toolbar arrow post the same Back event, so whatever that event leads
        // to applies to both paths.
        BackHandler { postEvent(TaskListSectionUIEvent.Back) }
        // Back finishes the whole activity rather than popping a stack entry, and CreateTask opens
        // a separate activity. Only Filter stays inside this stack navigator.
        RouteEventsEffect { event ->
            when (event) {
                is TaskListSectionRouteEvent.Back -> activity.finish()
                is TaskListSectionRouteEvent.CreateTask ->
                    activity.startActivity(CreateTaskActivity.getIntent(activity))

                is TaskListSectionRouteEvent.Filter -> {
                    // event.isOpen tells the filter screen which list, open or closed, it is
                    // filtering.
                    val screen = TaskListFilterScreen(event.isOpen)
                    // The filter screen is pushed with a bottom-to-top slide, and returning from
                    // it pops back to this section.
                    navigator.push(screen.withTransition(NodeTransition.SlideFromDownToUp))
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBar(topAppBarState: TopAppBarState, topAppBarScrollBehavior: TopAppBarScrollBehavior) {
        // Wraps the shared Material state, so the bar reads the same collapse offset that the
        // content's nested scroll writes.
        val appBarState = rememberAppTopBarState(topAppBarState)
        // The type id is mapped to a TaskFilterButtonType on each composition, and that type alone
        // decides the title text.
        val title = resolveTitle(TaskFilterButtonType.of(taskListTypeId))
        AppTopBar(
            appTopBarState = appBarState,
            navigationIcon = {
                IconButton(onClick = { postEvent(TaskListSectionUIEvent.Back) }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                    )
                }
            },
            actions = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The tap only posts FilterClick; the filter screen opens when a Filter route
                    // event arrives.
                    IconButton(onClick = { postEvent(TaskListSectionUIEvent.FilterClick) }) {
                        // The badge marker is shown while uiState.isFilterApplied is true, so the
                        // user can see that the list is filtered.
                        IconBadge(
                            enabled = uiState.isFilterApplied,
                            backgroundColor = AppTheme.colors.appbar,
                            color = AppTheme.colors.accent,
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_filter),
                                contentDescription = null,
                            )
                        }
                    }
                    // Posts CreateTaskClick; CreateTaskActivity starts when the CreateTask route
                    // event is handled.
                    IconButton(onClick = { postEvent(TaskListSectionUIEvent.CreateTaskClick) }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_add),
                            contentDescription = null,
                        )
                    }
                }
            },
            title = title,
            elevation = AppTheme.elevations.none,
            scrollBehavior = topAppBarScrollBehavior,
        )
    }

    @Composable
    private fun resolveTitle(type: TaskFilterButtonType): String {
        // The when is used as a value and has no else branch, so every TaskFilterButtonType must
        // map to a string here. A new type needs a title chosen before this compiles.
        val resourceId = when (type) {
            TaskFilterButtonType.ALL -> R.string.title_all_tasks
            TaskFilterButtonType.ADMIN -> R.string.title_all_task_admin
            TaskFilterButtonType.OLD_PRICE -> R.string.title_all_old_price
            TaskFilterButtonType.EXPIRATION_DATE -> R.string.expiration_dates
            TaskFilterButtonType.TOP -> R.string.availability
            TaskFilterButtonType.SUPERMARKET -> R.string.other
            TaskFilterButtonType.STAFF -> R.string.title_all_staff_tasks
            TaskFilterButtonType.PLANOGRAM -> R.string.planogram_list_title
            TaskFilterButtonType.DTO -> R.string.shop_equipment
            TaskFilterButtonType.SIMPLE_TASK -> R.string.simple_task_title
        }
        // stringResource is read in composition, so the title follows the current configuration's
        // locale.
        return stringResource(resourceId)
    }
}
