/*
 * Builds the main screen as a navigation node whose view model takes UI events and answers with
 * one-shot effects. Content turns those effects into activity launches, navigator pushes or
 * print-queue calls, and hands state and callbacks to ScreenContent. ScreenContent lays out a top
 * bar with UserInfoPanel and a pull-to-refresh list: search, upcoming tasks, permission-gated
 * statistics widgets and store-management entries. Every callback posts a MainUiEvent rather than
 * acting directly, and a print-queue button with a matching list spacer shows only while the queue
 * count is above zero. MainScreen keeps no state of its own, so parcel restoring always yields a
 * fresh instance.
 */
package ru.x5.una.features.main.presentation.screen

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.home.ui.HomeScreenActivity
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.profile.ui.ProfileActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.employees.storeTeam.presentation.screen.screenStoreTeam
import ru.x5.una.features.main.presentation.screen.model.MainUiEffect
import ru.x5.una.features.main.presentation.screen.model.MainUiEvent
import ru.x5.una.features.main.presentation.screen.model.MainUiState
import ru.x5.una.features.search.ui.screenSearch
import ru.x5.una.playground.presentation.screen.screenPlayground
import ru.x5.una.providers.printQueue.provider.PrintQueueProvider
import ru.x5.una.providers.taskRouter.provider.TaskRouterProvider
import ru.x5.una.ui.theme.UnaTheme
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.employees.common.ui.EmployeePhoto
import ru.x5.una.features.main.presentation.BuildConfig
import ru.x5.una.features.main.presentation.R
import ru.x5.una.features.main.presentation.model.UiUserOnTodayShiftState
import ru.x5.una.features.main.presentation.model.UiUserUpcomingTask
import ru.x5.una.features.rto.daily.presentation.widget.rtoDailyWidget
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.happinessIndexWidget
import ru.x5.una.features.tasks.common.ui.TaskCardCompact
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.statistic.StatisticPermissionType
import ru.x5.una.providers.userPermission.types.una.UnaPermissionType
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.badge.UnaBadge
import ru.x5.una.ui.components.button.UnaButtonSize
import ru.x5.una.ui.components.button.UnaFloatingActionButton
import ru.x5.una.ui.components.button.UnaFloatingActionButtonSize
import ru.x5.una.ui.components.button.UnaSearchButton
import ru.x5.una.ui.components.button.UnaSecondaryButton
import ru.x5.una.ui.components.emptyState.UnaEmptyStateCompact
import ru.x5.una.ui.components.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.components.progress.UnaPullToRefreshBox
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.utils.string.generateFullFI
import ru.x5.una.widget.Widget
import ru.x5.una.widget.messages.rememberWidgetMessageManager

/**
 * The screen is typed by its state, event and effect models, so the view model, the effect handler
 * and postUiEvent all share these three types.
 */
class MainScreen : ScreenMVI<MainUiState, MainUiEvent, MainUiEffect>() {
    /**
     * viewModel() scopes the MainViewModel to the current ViewModelStoreOwner, so recompositions
     * and returns to this screen reuse the same instance while that owner lives.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MainUiState, MainUiEvent, MainUiEffect> =
        viewModel<MainViewModel>()

    /**
     * Wires four things in order: the effect handler, the print-queue registration, the lifecycle
     * events and the UI tree. The handler is set up before any UI event can be posted.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    @Composable
    override fun Content(uiState: State<MainUiState>) {
        // currentOrThrow makes this screen require a stack navigator in the composition; without
        // one, composition fails here rather than later on a push.
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        // Every activity launch in the effect handler goes through this activity, and so does the
        // package lookup in onExploitationClick.
        val activity = context.getActivity()
        // Both providers come from Koin. The same printQueueProvider instance is used for
        // registration, for the count flow and for opening the queue, so all three act on one
        // object.
        val taskRouterProvider: TaskRouterProvider = koinInject()
        val printQueueProvider: PrintQueueProvider = koinInject()

        // Each effect maps to exactly one action. Pushes go onto the in-app navigator, while the
        // app, site, return, task and profile effects start activities outside this navigator.
        UiEffect { effect ->
            when (effect) {
                is MainUiEffect.OpenWrsApp -> {
                    // The same hard-coded package lookup is repeated in onExploitationClick, where
                    // its result decides whether OpenWrsApp or OpenWrsSite is posted at all.
                    val launchIntent = activity.packageManager.getLaunchIntentForPackage("ru.x5.wrs2")
                    activity.startActivity(launchIntent)
                }

                is MainUiEffect.OpenWrsSite -> {
                    // An ACTION_VIEW intent with only a data URI lets the system pick whichever
                    // installed app handles effect.path.
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(effect.path)
                    }.also {
                        activity.startActivity(it)
                    }
                }

                is MainUiEffect.PrintQueue ->
                    printQueueProvider.openPrintQueue()

                is MainUiEffect.Return ->
                    activity.startActivity(
                        HomeScreenActivity.getIntent(activity, null),
                    )

                is MainUiEffect.Playground ->
                    navigator.push(screenPlayground())

                is MainUiEffect.Search ->
                    navigator.push(screenSearch())

                is MainUiEffect.StoreTeam ->
                    navigator.push(screenStoreTeam())

                is MainUiEffect.Task -> {
                    // The router receives the task type by its enum name string, not the enum
                    // itself.
                    val appIntent =
                        taskRouterProvider.getIntentForTask(activity, effect.taskId, effect.taskType.name)

                    // When the router has no intent for this task id and type, the click does
                    // nothing: no fallback screen is opened.
                    appIntent?.let {
                        activity.startActivity(it)
                    }
                }

                is MainUiEffect.UserProfile ->
                    activity.startActivity(Intent(activity, ProfileActivity::class.java))
            }
        }

        // When no ActivityResultRegistryOwner is provided, registration is skipped entirely, and
        // the print queue is never registered for this composition.
        LocalActivityResultRegistryOwner.current?.let { registryOwner ->
            DisposableEffect(Unit) {
                // The Unit key means register runs once when this effect enters composition, and
                // onDispose runs once when it leaves. Each register is therefore paired with one
                // unregister.
                printQueueProvider.register(registryOwner)
                onDispose {
                    printQueueProvider.unregister()
                }
            }
        }
        // Init is posted through InitEffect and Resume through ResumeEffect, so the view model
        // gets separate events for first start and for each resume.
        InitEffect {
            postUiEvent(MainUiEvent.Init)
        }
        ResumeEffect {
            postUiEvent(MainUiEvent.Resume)
        }

        UnaTheme {
            // Calling collectAsState() without an initial value requires a StateFlow, so the
            // current queue count is available from the first frame. Both the floating button and
            // the extra list spacer read this count.
            val printQueueCountState = printQueueProvider.queueItemsCountFlow().collectAsState()

            // Everything the layout needs arrives as one state holder, one count holder and plain
            // lambdas. ScreenContent never touches the view model or the navigator directly.
            ScreenContent(
                state = uiState,
                printQueueItemsCountState = printQueueCountState,
                onUserProfileClick = {
                    postUiEvent(MainUiEvent.UserProfileClick)
                },
                onStoreTeamClick = { postUiEvent(MainUiEvent.StoreTeamClick) },
                onPrintQueueClick = { postUiEvent(MainUiEvent.PrintQueueClick) },
                onSearchClick = { postUiEvent(MainUiEvent.SearchClick) },
                onReturnClick = { postUiEvent(MainUiEvent.ReturnClick) },
                onRefreshStateChange = { value -> postUiEvent(MainUiEvent.RefreshChange(value)) },
                onRetryLoadTasksClick = { postUiEvent(MainUiEvent.RetryLoadTasks) },
                onTaskClick = { taskId -> postUiEvent(MainUiEvent.TaskClick(taskId)) },
                onPlaygroundClick = { postUiEvent(MainUiEvent.PlaygroundClick) },
                onExploitationClick = {
                    val launchIntent = activity.packageManager.getLaunchIntentForPackage("ru.x5.wrs2")
                    if (launchIntent != null) {
                        // The event only carries the choice made here. The launch itself happens
                        // later, when the view model answers with the matching effect.
                        postUiEvent(MainUiEvent.OpenWrsApp)
                    } else {
                        postUiEvent(MainUiEvent.OpenWrsSite)
                    }
                },
            )
        }
    }

    /**
     * No file descriptors are written, so the content-description flags are zero.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes a single marker int and nothing else. The screen holds no fields, so there is nothing
     * more to save.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainScreen> =
            object : Parcelable.Creator<MainScreen> {
                // The marker int is read and discarded so that reads stay paired with the single
                // write in writeToParcel. A new MainScreen is returned because there is no saved
                // state to restore.
                override fun createFromParcel(parcel: Parcel): MainScreen {
                    parcel.readInt()
                    return MainScreen()
                }

                // Returns a nullable array of the requested size, as Parcelable.Creator expects.
                override fun newArray(size: Int): Array<MainScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/**
 * Exposes the screen only as a NavigationNode, so callers push it without depending on the
 * MainScreen type.
 */
fun screenMain(): NavigationNode {
    return MainScreen()
}

/**
 * Pure layout: it reads state, shows permission-gated sections and forwards every user action to
 * the given lambdas. It also sends refresh messages to the statistics widgets on pull-to-refresh.
 */
@Composable
private fun ScreenContent(
    state: State<MainUiState>,
    printQueueItemsCountState: State<Int>,
    // LISTENERS
    onUserProfileClick: () -> Unit,
    onStoreTeamClick: () -> Unit,
    onPrintQueueClick: () -> Unit,
    onSearchClick: () -> Unit,
    onReturnClick: () -> Unit,
    onRefreshStateChange: (Boolean) -> Unit,
    onRetryLoadTasksClick: () -> Unit,
    onTaskClick: (String) -> Unit,
    onPlaygroundClick: () -> Unit,
    onExploitationClick: () -> Unit,
) {
    // Koin resolves the provider on every recomposition, but the permission checks below run only
    // inside remember.
    val permissionProvider = koinInject<UserPermissionProvider>()

    // The pull-to-refresh state is shared between UnaPullToRefreshBox and the LaunchedEffect
    // below, so both drive the same indicator.
    val pullToRefreshState = rememberPullToRefreshState()
    // The same message manager is passed to both Widget calls and to onRefresh. A message set in
    // onRefresh can therefore reach the widgets rendered in the statistics row.
    val widgetMessageManager = rememberWidgetMessageManager()

    // The remember blocks have no keys, so each permission is checked once when ScreenContent
    // enters composition. A permission change while the screen is shown only takes effect after it
    // leaves composition and comes back.
    val showHappinessIndexWidget = remember {
        permissionProvider.isGranted(
            StatisticPermissionType.STATISTIC_HAPPINESS_INDEX
        )
    }
    val showRtoDailyWidget = remember {
        permissionProvider.isGranted(
            StatisticPermissionType.STATISTIC_WIDGET_RTODAILY
        )
    }

    // Gates both the store-management header and its button item.
    val showExploitationWidget = remember {
        permissionProvider.isGranted(UnaPermissionType.MAIN_TO_EXPLOITATION)
    }

    // The user panel fills the width that the app bar's title slot leaves beside the team action.
    UnaScaffold(
        topBar = {
            UnaTopAppBar(
                title = {
                    UserInfoPanel(
                        username = state.value.userInfo.username,
                        firstName = state.value.userInfo.firstName,
                        lastName = state.value.userInfo.lastName,
                        photoUrl = state.value.userInfo.photoUrl,
                        onTodayShiftState = state.value.userInfo.state,
                        onUserProfileClick = onUserProfileClick,
                        onPlaygroundClick = onPlaygroundClick,
                        modifier = Modifier.fillMaxWidth(),
                        isLoadingData = state.value.userInfo.isLoadingData,
                    )
                },
                actions = {
                    IconButton(
                        onClick = onStoreTeamClick,
                        content = { TeamIcon() },
                    )
                },
                colors = UnaTopAppBarDefaults.unaTopAppBarColors(
                    containerColor = UnaTheme.colors.appbarOverlay,
                ),
            )
        },
    ) { paddings ->
        Box(modifier = Modifier.fillMaxSize()) {
            // This state is never written after creation. It acts as a one-time permission read
            // taken when this Box first composes, and it only controls the content of the
            // return-button item.
            val showOldMainScreen by remember {
                mutableStateOf(
                    permissionProvider.isGranted(
                        UnaPermissionType.MAIN_SCREEN_MRM_BUTTON
                    )
                )
            }

            // Each change of isRefreshing restarts this effect and cancels any indicator animation
            // still running from the previous value.
            LaunchedEffect(key1 = state.value.isRefreshing) {
                if (state.value.isRefreshing) {
                    pullToRefreshState.animateToHidden()
                } else {
                    pullToRefreshState.animateToThreshold()
                }
            }
            // isRefreshing comes from the view model, so the indicator stays up until the state
            // reports the refresh finished. Pulling only posts RefreshChange(true).
            UnaPullToRefreshBox(
                modifier = Modifier.fillMaxSize(),
                isRefreshing = state.value.isRefreshing,
                onRefresh = {
                    // Как только нажали на pull-to-refresh, то обновление виджетов происходит
                    // не зависимо от загрузки основного контента

                    // Заставить виджет с RTO Daily статистикой обновиться
                    widgetMessageManager.setMessage(
                        key = "rto_daily_widget_refresh_message",
                        message = Unit
                    )
                    // Заставить виджет с Happiness Index обновиться
                    widgetMessageManager.setMessage(
                        key = "happiness_index_widget_refresh_message",
                        message = Unit
                    )
                    onRefreshStateChange(true)
                },
                state = pullToRefreshState,
                topPadding = paddings.calculateTopPadding(),
                content = {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = paddings.calculateStartPadding(LocalLayoutDirection.current),
                            top = paddings.calculateTopPadding(),
                            end = paddings.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = paddings.calculateBottomPadding() + UnaTheme.dimens.size.navigationBarHeight,
                        )
                    ) {
                        // Every item has a fixed key from the constants at the end of the file.
                        // Lazy list state and animateItem follow items by key even when gated
                        // sections appear or vanish.
                        item(key = KEY_SEARCH_BUTTON) {
                            UnaSearchButton(
                                text = AnnotatedString(text = stringResource(R.string.features_main__find)),
                                onClick = onSearchClick,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = UnaTheme.dimens.offset.side,
                                        vertical = UnaTheme.dimens.offset.dp16
                                    )
                            )
                        }
                        item(key = KEY_MY_UPCOMING_TASKS_HEADER) {
                            UnaHeadline(
                                title = AnnotatedString(text = stringResource(R.string.features_main__my_nearest_tasks)),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = UnaTheme.dimens.offset.side),
                            )
                        }
                        // animateItem and animateContentSize let this card resize smoothly as
                        // rows, the empty state or the error state appear inside it.
                        item(key = KEY_MY_UPCOMING_TASK_CONTENT) {
                            Box(
                                modifier = Modifier
                                    .animateItem()
                                    .animateContentSize()
                                    .fillMaxWidth()
                                    .padding(horizontal = UnaTheme.dimens.offset.side)
                                    .clip(UnaTheme.shapes.large)
                                    .background(UnaTheme.colors.surface)
                            ) {
                                Column(modifier = Modifier.fillMaxWidth()) {
                                    // A null list renders no rows and neither empty state, since
                                    // null?.isEmpty() == true is false. An empty list shows the
                                    // "no active tasks" state, and a list of three shows three
                                    // rows.
                                    state.value.userUpcomingTasks?.forEachIndexed { index, item ->
                                        MyUpcomingTasksListItem(
                                            onTaskClick = onTaskClick,
                                            item = item,
                                            index = index,
                                            totalSize = state.value.userUpcomingTasks?.size ?: 0
                                        )
                                    }
                                }

                                // This state and the error state below have independent conditions
                                // and share the Box. Each is driven only by its own flag, not by
                                // the other.
                                UnaEmptyStateCompact(
                                    visible = state.value.userUpcomingTasks?.isEmpty() == true,
                                    description = AnnotatedString(text = stringResource(R.string.features_main__no_active_tasks)),
                                    icon = UnaTheme.icons.x24.listCheck,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .height(MY_UPCOMING_TASKS_EMPTY_STATE_HEIGHT.dp)
                                )

                                // The error state's visibility follows
                                // loadingUserUpcomingTasksError, and its text is that error's
                                // description when present. Its button retries via
                                // onRetryLoadTasksClick.
                                UnaEmptyStateCompact(
                                    visible = state.value.loadingUserUpcomingTasksError != null,
                                    description = state.value.loadingUserUpcomingTasksError?.description?.let {
                                        AnnotatedString(
                                            it
                                        )
                                    },
                                    onButtonClick = onRetryLoadTasksClick,
                                    buttonIcon = UnaTheme.icons.x24.refresh,
                                    colors = UnaEmptyStateDefaults.unaErrorEmptyStateCompactColors(),
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .height(MY_UPCOMING_TASKS_EMPTY_STATE_HEIGHT.dp)
                                )
                            }
                        }
                        // The header appears when at least one statistics widget is permitted.
                        if (showHappinessIndexWidget || showRtoDailyWidget) {
                            item(key = KEY_STATISTICS_HEADER) {
                                UnaHeadline(
                                    title = AnnotatedString(text = stringResource(R.string.features_main__statistics)),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = UnaTheme.dimens.offset.side),
                                )
                            }
                        }
                        // This row item is added whatever the permissions. Each Box takes weight
                        // 1f, so with only the happiness widget permitted it fills the left half
                        // and the right half stays empty.
                        item(key = KEY_STATISTICS_ROW) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = UnaTheme.dimens.offset.side),
                                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp12),
                            ) {
                                Box(
                                    modifier = Modifier.weight(1f)
                                ) {
                                    if (showHappinessIndexWidget) {
                                        Widget(
                                            modifier = Modifier
                                                .fillMaxWidth(),
                                            widget = happinessIndexWidget(),
                                            messageManager = widgetMessageManager,
                                        )
                                    }
                                }
                                Box(
                                    modifier = Modifier.weight(1f)
                                ) {
                                    if (showRtoDailyWidget) {
                                        // sizeIn sets a minimum width for the RTO widget inside
                                        // its half of the row.
                                        Widget(
                                            modifier = Modifier
                                                .sizeIn(minWidth = UnaTheme.dimens.size.widgetMinWidth)
                                                .fillMaxWidth(),
                                            widget = rtoDailyWidget(),
                                            messageManager = widgetMessageManager,
                                        )
                                    }
                                }
                            }
                        }

                        // Without the permission, neither the header nor the button item is added,
                        // so their keys are absent from the list.
                        if (showExploitationWidget) {
                            item(key = KEY_STORE_MANAGEMENT_CONTENT) {
                                UnaHeadline(
                                    title = AnnotatedString(text = stringResource(R.string.features_main_store_management)),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = UnaTheme.dimens.offset.side),
                                )
                            }
                            item(key = KEY_ORDER_TO_EXPLOITATION_CONTENT) {
                                Box(
                                    modifier = Modifier
                                        .animateItem()
                                        .animateContentSize()
                                        .fillMaxWidth()
                                        .padding(horizontal = UnaTheme.dimens.offset.side)
                                        .clip(UnaTheme.shapes.large)
                                        .background(UnaTheme.colors.surface)
                                ) {
                                    Column(modifier = Modifier.fillMaxWidth()) {
                                        StoreManagementButton(onClick = onExploitationClick)
                                    }
                                }
                            }
                        }

                        // The item is always present and only its content depends on the
                        // permission. When the permission is missing, the item exists with no
                        // content.
                        item(key = KEY_RETURN_BUTTON) {
                            if (showOldMainScreen) {
                                UnaSecondaryButton(
                                    text = AnnotatedString(text = stringResource(R.string.features_main__return_old_main)),
                                    onClick = onReturnClick,
                                    modifier = Modifier
                                        .padding(
                                            start = UnaTheme.dimens.offset.side,
                                            top = UnaTheme.dimens.offset.dp32,
                                            end = UnaTheme.dimens.offset.side
                                        )
                                        .fillMaxWidth(),
                                    buttonSize = UnaButtonSize.LARGE,
                                )
                            }
                        }
                        // Gives a fixed gap under the last content item, whatever the print-queue
                        // state.
                        item(key = KEY_BOTTOM_SPACE) {
                            Spacer(Modifier.height(UnaTheme.dimens.offset.dp16))
                        }

                        // When the queue is non-empty, this adds fabSpaceSmall minus dp16, because
                        // the bottom-space item above already gave dp16. The total gap then equals
                        // fabSpaceSmall, so the floating button does not cover the last item. When
                        // the count is 0 the item is empty.
                        item(key = KEY_FAB_SPACE) {
                            if (printQueueItemsCountState.value > 0) {
                                Spacer(
                                    Modifier.height(
                                        UnaTheme.dimens.offset.fabSpaceSmall - UnaTheme.dimens.offset.dp16
                                    )
                                )
                            }
                        }
                    }
                }
            )

            // The floating button is drawn over the list at the bottom-end corner of the Box. Its
            // vertical padding adds the navigation bar height plus dp16, and navigationBarsPadding
            // also clears the system bar inset.
            if (printQueueItemsCountState.value > 0) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            horizontal = UnaTheme.dimens.offset.side,
                            vertical = UnaTheme.dimens.size.navigationBarHeight + UnaTheme.dimens.offset.dp16
                        )
                        .navigationBarsPadding()
                        .offset(x = UnaTheme.dimens.offset.dp4, y = UnaTheme.dimens.offset.dp4),
                ) {
                    // Tapping posts PrintQueueClick; the effect handler then calls openPrintQueue.
                    UnaFloatingActionButton(
                        icon = UnaTheme.icons.x24.printerQueue,
                        onClick = onPrintQueueClick,
                        modifier = Modifier
                            .align(Alignment.Center),
                        buttonSize = UnaFloatingActionButtonSize.SMALL,
                        containerColor = UnaTheme.colors.surface,
                        contentColor = UnaTheme.colors.accent,
                    )
                    // The badge shows the raw count as text, so a queue of 12 reads "12". It is
                    // pinned to the Box's top end, above the centred button.
                    UnaBadge(
                        modifier = Modifier.align(Alignment.TopEnd),
                        text = AnnotatedString(text = printQueueItemsCountState.value.toString())
                    )
                }
            }
        }
    }
}

/**
 * Shows the user's photo, short name and today's shift status as one clickable row. A tap always
 * posts the profile click. A long press opens the playground in debug builds and falls back to the
 * profile click otherwise. While isLoadingData is true, the photo and both text lines are covered
 * by placeholders, the photo's in a circle shape.
 */
@Composable
fun UserInfoPanel(
    username: String,
    firstName: String?,
    lastName: String?,
    photoUrl: String?,
    onTodayShiftState: UiUserOnTodayShiftState?,
    onUserProfileClick: () -> Unit,
    onPlaygroundClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoadingData: Boolean = false,
) {
    // The clip comes before combinedClickable, so the press ripple is drawn inside the small
    // rounded shape.
    Row(
        modifier = modifier
            .clip(UnaTheme.shapes.small)
            .combinedClickable(
                onClick = onUserProfileClick,
                onLongClick = {
                    if (BuildConfig.DEBUG) {
                        onPlaygroundClick()
                    } else {
                        onUserProfileClick()
                    }
                },
            )
            .padding(vertical = UnaTheme.dimens.offset.dp4)
    ) {
        EmployeePhoto(
            username = username,
            firstName = firstName,
            lastName = lastName,
            photoUrl = photoUrl,
            modifier = Modifier.placeholder(
                visible = isLoadingData,
                shape = CircleShape,
                contentPadding = PaddingValues(0.dp),
            ),
        )
        Spacer(
            modifier = Modifier.width(UnaTheme.dimens.offset.side)
        )
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // When generateFullFI returns null, an em dash is shown. One line with an ellipsis
            // keeps long names from pushing the panel past the app bar title slot.
            Text(
                text = AnnotatedString(generateFullFI(firstName, lastName) ?: "—"),
                style = UnaTheme.typography.titleMedium,
                color = UnaTheme.colors.contentPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.placeholder(visible = isLoadingData)
            )
            Spacer(
                modifier = Modifier.height(UnaTheme.dimens.offset.dp2)
            )
            // The when covers null and both enum values without an else branch. Adding a value to
            // UiUserOnTodayShiftState therefore fails compilation here until it gets its own text.
            Text(
                text = AnnotatedString(when (onTodayShiftState) {
                    null -> "—"
                    UiUserOnTodayShiftState.NOT_ON_SHIFT -> stringResource(R.string.features_main__not_on_shift)
                    UiUserOnTodayShiftState.ON_SHIFT -> stringResource(R.string.features_main__on_shift)
                }),
                style = UnaTheme.typography.bodySmall,
                color = UnaTheme.colors.contentSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.placeholder(visible = isLoadingData)
            )
        }
    }
}

/**
 * Draws one upcoming task as a compact card followed by an inset divider. Clicks pass only the
 * task id to onTaskClick.
 */
@Composable
private fun MyUpcomingTasksListItem(
    onTaskClick: (String) -> Unit,
    item: UiUserUpcomingTask,
    index: Int,
    totalSize: Int,
) {
    // With totalSize 3, indexes 0 and 1 get a divider and index 2 does not. With totalSize 1,
    // index 0 equals totalSize minus 1, so no divider is drawn.
    Column(modifier = Modifier.fillMaxWidth()) {
        TaskCardCompact(
            name = item.name,
            departmentType = item.departmentType,
            departmentName = item.departmentName,
            priority = item.priority,
            deadline = item.deadline,
            onClick = { onTaskClick(item.id) },
            showPlaceholders = item.isLoadingData,
        )

        // No divider after the last task
        if (index != totalSize - 1) {
            Box(modifier = Modifier.background(UnaTheme.colors.surface)) {
                // Indents the divider by two side offsets plus one icon-container width, so it
                // starts at that offset rather than at the card edge.
                val startPadding =
                    UnaTheme.dimens.offset.side * 2 + UnaTheme.dimens.size.iconContainer

                HorizontalDivider(
                    modifier = Modifier.padding(start = startPadding),
                    color = UnaTheme.colors.divider
                )
            }
        }
    }
}

/**
 * Keys within one LazyColumn must be unique, because Compose throws on duplicates. Any new item
 * needs its own string here.
 */
private const val KEY_SEARCH_BUTTON = "SEARCH_BUTTON"
private const val KEY_MY_UPCOMING_TASKS_HEADER = "MY_UPCOMING_TASKS_HEADER"
private const val KEY_MY_UPCOMING_TASK_CONTENT = "MY_UPCOMING_TASK_CONTENT"
private const val KEY_STATISTICS_HEADER = "STATISTICS_HEADER"
private const val KEY_STATISTICS_ROW = "STATISTICS_ROW"
private const val KEY_RETURN_BUTTON = "RETURN_BUTTON"
private const val KEY_BOTTOM_SPACE = "KEY_BOTTOM_SPACE"
private const val KEY_FAB_SPACE = "FAB_SPACE"
private const val KEY_STORE_MANAGEMENT_CONTENT = "STORE_MANAGEMENT"
private const val KEY_ORDER_TO_EXPLOITATION_CONTENT = "ORDER_TO_EXPLOITATION"

/**
 * Height in dp shared by both empty states in the upcoming-tasks card, so switching between the
 * empty and error states keeps the card the same height.
 */
private const val MY_UPCOMING_TASKS_EMPTY_STATE_HEIGHT = 133

private const val WRS_PACKAGE_NAME = "ru.x5.wrs2"
