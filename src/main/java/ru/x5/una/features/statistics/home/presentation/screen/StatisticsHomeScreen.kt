/*
 * Shows the statistics home screen as a scrolling grid of statistic widgets, filtered by the
 * user's permissions. The screen class wires the view model's state into ScreenContent, posts
 * Init, Resume, refresh and click events back to it, and turns the OpenVerificationStatisticDetail
 * effect into an Activity launch. ScreenContent asks getAvailableWidgets for the permitted
 * widgets, lays out non-TASK_TODAY entries two per row and TASK_TODAY entries at full width, and
 * shows an empty state when none are permitted. Pull-to-refresh sends a refresh message to every
 * widget through the shared MessageManager and reports the refreshing flag as an event; the
 * indicator hides again once state reports isRefreshing as false.
 */
package ru.x5.una.features.statistics.home.presentation.screen

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.priceTagVerification.statistics.ui.VerificationStatisticsActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.statistics.home.presentation.screen.model.StatisticsHomeUiEffect
import ru.x5.una.features.statistics.home.presentation.screen.model.StatisticsHomeUiEvent
import ru.x5.una.features.statistics.home.presentation.screen.model.StatisticsHomeUiState
import ru.x5.una.ui.theme.UnaTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import org.koin.compose.koinInject
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.pricetagverification.presentation.widget.verificationWidget
import ru.x5.una.features.rto.daily.presentation.widget.rtoDailyWidget
import ru.x5.una.features.rto.monthly.presentation.widget.monthlyRtoWidget
import ru.x5.una.features.statistics.happinessInfo.presentation.widget.happinessIndexWidget
import ru.x5.una.features.statistics.home.presentation.R
import ru.x5.una.features.statistics.home.presentation.screen.model.StatisticsHomeWidgetType
import ru.x5.una.features.statistics.tasksToday.presentation.widget.tasksTodayStatisticsWidget
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.statistic.StatisticPermissionType
import ru.x5.una.ui.components.appBar.UnaCenterAlignedTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.appBar.UnaTopAppBarScrollBehavior
import ru.x5.una.ui.components.emptyState.UnaEmptyState
import ru.x5.una.ui.components.progress.UnaPullToRefreshBox
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.widget.Widget
import ru.x5.una.widget.messages.MessageManager
import ru.x5.una.widget.messages.rememberWidgetMessageManager

/**
 * Статистика.
 */
@Parcelize
internal class StatisticsHomeScreen : ScreenMVI<StatisticsHomeUiState, StatisticsHomeUiEvent, StatisticsHomeUiEffect>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<StatisticsHomeUiState, StatisticsHomeUiEvent, StatisticsHomeUiEffect> {
        // The concrete StatisticsHomeViewModel is obtained through the Compose viewModel() helper
        // and returned under its base type, so it is scoped to the current ViewModelStoreOwner.
        return viewModel<StatisticsHomeViewModel>()
    }

    @Composable
    override fun Content(uiState: State<StatisticsHomeUiState>) {
        val activity = LocalContext.current.getActivity()
        // Keyed on activity, so the effect handler is rebuilt only when the hosting Activity
        // changes and always launches from the current one.
        val onUiEffect = remember(activity) {
            { uiEffect: StatisticsHomeUiEffect ->
                when (uiEffect) {
                    is StatisticsHomeUiEffect.OpenVerificationStatisticDetail -> {
                        // The only effect handled opens VerificationStatisticsActivity with an
                        // explicit intent and no extras.
                        val intent = Intent(activity, VerificationStatisticsActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
            }
        }
        // Hands the handler to the base screen's effect collection, so effects emitted by the view
        // model reach the when above.
        UiEffect(collector = onUiEffect)

        // Keyed on Unit, so Init is posted once each time Content enters composition, not on
        // recomposition; Resume is posted separately on each resume.
        LaunchedEffect(Unit) { postUiEvent(StatisticsHomeUiEvent.Init) }
        ResumeEffect { postUiEvent(StatisticsHomeUiEvent.Resume) }
        UnaTheme {
            ScreenContent(
                state = uiState,
                onRefreshStateChange = { postUiEvent(StatisticsHomeUiEvent.RefreshChange(it)) },
                onVerificationWidgetClick = { postUiEvent(StatisticsHomeUiEvent.VerificationWidgetClick) }
            )
        }
    }
}

/**
 * Public factory that exposes the internal screen only as a NavigationNode.
 */
@Suppress("FunctionName")
fun screenStatisticsHome(): NavigationNode = StatisticsHomeScreen()

/**
 * Number of widget slots per row; the layout loop below advances by this step and fills this many
 * slots per row.
 */
private const val WIDGET_COLUMNS = 2

@Composable
internal fun ScreenContent(
    state: State<StatisticsHomeUiState>,
    onRefreshStateChange: (Boolean) -> Unit,
    onVerificationWidgetClick: () -> Unit,
) {
    // The permission provider is resolved from Koin at composition time and only read inside
    // getAvailableWidgets.
    val userPermissionProvider: UserPermissionProvider = koinInject()
    val widgets: List<Pair<StatisticsHomeWidgetType, Widget>> = getAvailableWidgets(userPermissionProvider)

    // Pinned behaviour keeps the top bar in place while still letting it react to the column's
    // nested scroll.
    val topAppBarScrollBehavior: UnaTopAppBarScrollBehavior = UnaTopAppBarDefaults.pinnedScrollBehavior()
    val pullToRefreshState: PullToRefreshState = rememberPullToRefreshState()
    val widgetMessageManager: MessageManager = rememberWidgetMessageManager()

    UnaScaffold(
        topBar = {
            UnaCenterAlignedTopAppBar(
                title = AnnotatedString(stringResource(R.string.features_statistics_home__screen_title)),
                scrollBehavior = topAppBarScrollBehavior,
            )
        },
    ) { paddings: PaddingValues ->
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Hide PullToRefresh indicator
            LaunchedEffect(state.value.isRefreshing) {
                // The effect restarts whenever isRefreshing changes; only the transition to false
                // animates the indicator away, while true leaves it to UnaPullToRefreshBox.
                if (!state.value.isRefreshing) {
                    pullToRefreshState.animateToHidden()
                }
            }

            // On a pull, every widget is first told to refresh through the message manager, then
            // the screen reports RefreshChange(true) so state can track the refresh.
            UnaPullToRefreshBox(
                modifier = Modifier.fillMaxSize(),
                isRefreshing = state.value.isRefreshing,
                state = pullToRefreshState,
                topPadding = paddings.calculateTopPadding(),
                onRefresh = {
                    widgetMessageManager.refreshWidgets()
                    onRefreshStateChange.invoke(true)
                },
            ) {
                // nestedScroll sits before verticalScroll so the app bar receives the column's
                // scroll. Bottom padding adds dp16 plus the navigation bar height to the scaffold
                // inset, so the last widget can scroll clear of a bar of that height.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
                        .verticalScroll(rememberScrollState())
                        .padding(
                            PaddingValues(
                                start = paddings.calculateStartPadding(LocalLayoutDirection.current),
                                top = paddings.calculateTopPadding() + UnaTheme.dimens.offset.dp16,
                                end = paddings.calculateEndPadding(LocalLayoutDirection.current),
                                bottom = paddings.calculateBottomPadding() +
                                    UnaTheme.dimens.offset.dp16 +
                                    UnaTheme.dimens.size.navigationBarHeight
                            )
                        )
                        .padding(horizontal = UnaTheme.dimens.offset.side),
                    verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Walks the list two entries at a time. With [RTO_DAILY, VERIFICATION,
                    // HAPPINESS_INDEX, TASK_TODAY] the indices are 0 and 2: index 0 yields a row
                    // of RTO_DAILY and VERIFICATION, index 2 yields a row of HAPPINESS_INDEX
                    // beside an empty slot, then TASK_TODAY below it at full width.
                    for (widgetIndex in 0..<widgets.size step WIDGET_COLUMNS) {
                        // Two-columns widget rows:
                        if (widgets[widgetIndex].first != StatisticsHomeWidgetType.TASK_TODAY) {
                            // The row is drawn only when the first entry of the current pair is
                            // not TASK_TODAY.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Each row always gets exactly WIDGET_COLUMNS weighted slots, so a
                                // lone widget still takes half the width.
                                for (indexOffset in 0..<WIDGET_COLUMNS) {
                                    // A slot past the end of the list, or one holding TASK_TODAY,
                                    // becomes an empty Box with weight 1. Only the VERIFICATION
                                    // widget is clickable; for the others the clickable modifier
                                    // is present but disabled.
                                    widgets.getOrNull(widgetIndex + indexOffset)?.takeIf { widget: Pair<StatisticsHomeWidgetType, Widget> ->
                                        widget.first != StatisticsHomeWidgetType.TASK_TODAY
                                    }?.let { (widgetType: StatisticsHomeWidgetType, widget: Widget) ->
                                        Widget(
                                            modifier = Modifier
                                                .sizeIn(minWidth = UnaTheme.dimens.size.widgetMinWidth)
                                                .clickable(
                                                    enabled = widgetType == StatisticsHomeWidgetType.VERIFICATION,
                                                    onClick = onVerificationWidgetClick,
                                                )
                                                .weight(1f),
                                            widget = widget,
                                            messageManager = widgetMessageManager
                                        )
                                    } ?: Box(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                        // One-column widget row:
                        for (indexOffset in 0..<WIDGET_COLUMNS) {
                            // Second pass over the same pair: any TASK_TODAY entry is drawn after
                            // the row at full width, never inside a column slot.
                            widgets.getOrNull(widgetIndex + indexOffset)?.takeIf { widget: Pair<StatisticsHomeWidgetType, Widget> ->
                                widget.first == StatisticsHomeWidgetType.TASK_TODAY
                            }?.let { widget: Pair<StatisticsHomeWidgetType, Widget> ->
                                Widget(
                                    modifier = Modifier
                                        .sizeIn(minWidth = UnaTheme.dimens.size.widgetMinWidth)
                                        .fillMaxWidth(),
                                    widget = widget.second,
                                    messageManager = widgetMessageManager
                                )
                            }
                        }
                    }
                }
            }

            // Drawn on top of the column and visible only when no widget type is permitted. Its
            // padding omits the dp16 offsets used by the column but keeps the navigation bar
            // height at the bottom.
            UnaEmptyState(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        PaddingValues(
                            start = paddings.calculateStartPadding(LocalLayoutDirection.current),
                            top = paddings.calculateTopPadding(),
                            end = paddings.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = paddings.calculateBottomPadding() + UnaTheme.dimens.size.navigationBarHeight
                        )
                    ),
                icon = UnaTheme.icons.x24.diagram,
                visible = widgets.isEmpty(),
                description = AnnotatedString(stringResource(R.string.features_statistics_home__empty_state_description)),
            )
        }
    }
}

/**
 * Returns permitted widget types, each paired with its widget instance, in the order of
 * StatisticsHomeWidgetType.entries.
 */
@Composable
private fun getAvailableWidgets(userPermissionProvider: UserPermissionProvider): List<Pair<StatisticsHomeWidgetType, Widget>> {
    // remember has no keys, so permissions are checked once per entry into composition; a
    // permission change made later is not picked up until this composable leaves and re-enters
    // composition.
    val widgetTypes: List<StatisticsHomeWidgetType> =
        remember {
            StatisticsHomeWidgetType.entries.filter { widgetType: StatisticsHomeWidgetType ->
                widgetType.getWidgetPermissionType().let { permissionType: StatisticPermissionType ->
                    userPermissionProvider.isGranted(permissionType)
                }
            }
        }

    // Widget instances are also created once and reused across recompositions, so each widget
    // keeps the same instance the message manager refreshes.
    return remember {
        widgetTypes.map { widgetType: StatisticsHomeWidgetType ->
            widgetType to widgetType.getWidget()
        }
    }
}

/**
 * Exhaustive when, so adding an enum entry fails to compile until it is given a widget here and a
 * permission below.
 */
private fun StatisticsHomeWidgetType.getWidget(): Widget =
    when (this) {
        StatisticsHomeWidgetType.RTO_MONTHLY -> monthlyRtoWidget()
        StatisticsHomeWidgetType.RTO_DAILY -> rtoDailyWidget()
        StatisticsHomeWidgetType.VERIFICATION -> verificationWidget()
        StatisticsHomeWidgetType.HAPPINESS_INDEX -> happinessIndexWidget()
        StatisticsHomeWidgetType.TASK_TODAY -> tasksTodayStatisticsWidget()
    }

/**
 * Maps each widget type to the single permission that gates it; a type is shown only when
 * provider.isGranted returns true for this value.
 */
private fun StatisticsHomeWidgetType.getWidgetPermissionType(): StatisticPermissionType =
    when (this) {
        StatisticsHomeWidgetType.RTO_MONTHLY -> StatisticPermissionType.STATISTIC_WIDGET_RTO
        StatisticsHomeWidgetType.RTO_DAILY -> StatisticPermissionType.STATISTIC_WIDGET_RTODAILY
        StatisticsHomeWidgetType.VERIFICATION -> StatisticPermissionType.STATISTIC_WIDGET_VERIFICATION
        StatisticsHomeWidgetType.HAPPINESS_INDEX -> StatisticPermissionType.STATISTIC_HAPPINESS_INDEX
        StatisticsHomeWidgetType.TASK_TODAY -> StatisticPermissionType.STATISTIC_TASK_PROGRESS
    }

/**
 * Sends a refresh message with a Unit payload under a fixed key for each of the five widget kinds,
 * whether or not that widget is shown. Each key must match the one its widget listens for, or that
 * widget will not refresh on pull.
 */
private fun MessageManager.refreshWidgets() {
    setMessage("monthly_rto_widget_refresh_message", Unit)
    setMessage("rto_daily_widget_refresh_message", Unit)
    setMessage("verification_widget_refresh_message", Unit)
    setMessage("happiness_index_widget_refresh_message", Unit)
    setMessage("tasks_today_statistics_widget_refresh_message", Unit)
}
