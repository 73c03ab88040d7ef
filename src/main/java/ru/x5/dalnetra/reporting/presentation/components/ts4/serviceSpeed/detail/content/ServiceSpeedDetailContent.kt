/*
 * Renders the service-speed detail screen for a ServiceSpeedDetailComponent. The public Content
 * extension collects the component's state, turns each user action into an intent posted back to
 * the component, and passes plain state and callbacks to a private stateless layout. That layout
 * stacks a titled back bar, a pull-to-refresh wrapper and a lazy container holding a header block
 * and a sortable table. Previews give the same layout fixed state for the content, loading, error
 * and empty table cases, so the screen can be shown without a live component.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.content

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_detail_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component.ServiceSpeedDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component.ServiceSpeedDetailHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component.ServiceSpeedDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component.ServiceSpeedDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component.ServiceSpeedDetailTableState
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.content.table.serviceSpeedDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.content.table.serviceSpeedDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailHeaderUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortFieldUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailTableUI

/**
 * Entry point for the screen; onBackClick defaults to the component's own handler, so callers
 * override it only when back navigation must differ, while widgetType has no default and must
 * always be supplied.
 */
@Composable
fun ServiceSpeedDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this::onBackClick,
    widgetType: WidgetType,
) = BaseComponentContent(this) {
    // Each new value of the component's state recomposes the layout below with that value; reading
    // it through a delegate keeps the layout unaware of the component.
    val viewState by this@Content.state.collectAsState()
    // Refresh and PullToRefresh are posted as separate intents: header and table retries send
    // Refresh, while the swipe gesture sends PullToRefresh, whose progress comes back as
    // state.pullRefreshing.
    ServiceSpeedDetailComponentContent(
        modifier = modifier,
        state = viewState,
        onRefresh = { this@Content.postIntent(ServiceSpeedDetailIntent.Refresh) },
        onOpenPeriod = { this@Content.postIntent(ServiceSpeedDetailIntent.OpenCalendarSheetPeriod) },
        onSortClick = { this@Content.postIntent(ServiceSpeedDetailIntent.SortBy(it)) },
        onBackClick = onBackClick,
        onPullToRefresh = { this@Content.postIntent(ServiceSpeedDetailIntent.PullToRefresh) },
        isOrientationUnlocked = viewState.isOrientationUnlocked,
        widgetType = widgetType
    )

    // Composes the bottom-sheet content for the component's sheetHost in the same block, after the
    // screen.
    Content(component = this@Content.sheetHost)
}

/**
 * Stateless layout that takes only state and callbacks, which is what lets the previews below
 * drive it with hand-built state and no-op lambdas.
 */
@Composable
private fun ServiceSpeedDetailComponentContent(
    modifier: Modifier = Modifier,
    state: ServiceSpeedDetailState,
    onRefresh: () -> Unit,
    onOpenPeriod: () -> Unit,
    onSortClick: (ServiceSpeedDetailSortFieldUI) -> Unit,
    onBackClick: () -> Unit,
    onPullToRefresh: () -> Unit,
    isOrientationUnlocked: Boolean,
    widgetType: WidgetType,
) {
    // The list, horizontal and pull-to-refresh states are remembered here, above the slots that
    // use them, so scroll positions survive recomposition when header or table state changes. The
    // single hScroll is handed to the table section each time it is built, keeping its horizontal
    // offset when the rows are replaced.
    val listState = rememberLazyListState()
    val hScroll = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()

    // The Scaffold's paddingValues are forwarded to the refresh container so the scrolling content
    // starts below the back bar instead of under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.service_speed_detail_title),
                widgetType = widgetType,
                onBack = onBackClick
            )
        },
        containerColor = HaloTheme.colors.surface
    ) { paddingValues ->

        PullToRefreshContainer(
            onRefresh = onPullToRefresh,
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            padding = paddingValues
        ) {
            // The header slot retries through onRefresh, and serviceSpeedDetailTableBlock receives
            // tableState, the period bounds from filterState and the period-opening callback. Its
            // content lambda builds the sortable section from the rows it is given, with direction
            // and field both taken from filterState.sort, so a sort click only posts SortBy and
            // the new order arrives through state.
            LazyScrollableContainer(
                lazyListState = listState,
                header = {
                    HeaderSectionBlock(
                        headerState = state.headerState,
                        onRetry = onRefresh,
                        widgetType = widgetType
                    )
                },
                table = {
                    serviceSpeedDetailTableBlock(
                        tableState = state.tableState,
                        onRefresh = onRefresh,
                        dateFrom = state.filterState.dateFrom,
                        dateTo = state.filterState.dateTo,
                        onOpenPeriod = onOpenPeriod,
                        content = { content ->
                            serviceSpeedDetailTableSection(
                                items = content.data,
                                order = state.filterState.sort.direction,
                                sortedBy = state.filterState.sort.field,
                                horizontalScrollState = hScroll,
                                onSortClicked = onSortClick
                            )
                        }
                    )
                },
                isScreenOrientationUnlocked = isOrientationUnlocked
            )
        }
    }
}

/**
 * Preview of the filled table using the three sample rows.
 */
@Composable
@PreviewLightDark
private fun ServiceSpeedDetailComponentContentPreview() {
    ServiceSpeedDetailPreview(ServiceSpeedDetailTableState.Content(serviceSpeedPreviewRows()))
}

/**
 * Preview of the table in its loading state with a filled header.
 */
@Composable
@PreviewLightDark
private fun ServiceSpeedDetailLoadingPreview() {
    ServiceSpeedDetailPreview(ServiceSpeedDetailTableState.Loading)
}

/**
 * Preview of the table error state, where the header still shows content.
 */
@Composable
@PreviewLightDark
private fun ServiceSpeedDetailErrorPreview() {
    ServiceSpeedDetailPreview(ServiceSpeedDetailTableState.Error)
}

/**
 * Preview of the empty table state.
 */
@Composable
@PreviewLightDark
private fun ServiceSpeedDetailEmptyPreview() {
    ServiceSpeedDetailPreview(ServiceSpeedDetailTableState.Empty)
}

/**
 * Shared preview builder: the header is always Content and only tableState varies, while every
 * other ServiceSpeedDetailState field takes its default value, since the constructor is called
 * with just these two.
 */
@Composable
private fun ServiceSpeedDetailPreview(
    tableState: ServiceSpeedDetailTableState
) {
    // HaloTheme is required around the layout because it reads HaloTheme.colors.surface for the
    // Scaffold background.
    HaloTheme {
        ServiceSpeedDetailComponentContent(
            modifier = Modifier,
            state = ServiceSpeedDetailState(
                headerState = ServiceSpeedDetailHeaderState.Content(serviceSpeedPreviewHeader()),
                tableState = tableState
            ),
            onRefresh = {},
            onOpenPeriod = {},
            onSortClick = {},
            onBackClick = {},
            onPullToRefresh = {},
            isOrientationUnlocked = true,
            widgetType = WidgetType.SERVICE_SPEED_TSHD
        )
    }
}

/**
 * Fixed header sample: the period date goes through toUiWithTime from a LocalDateTime, the
 * yesterday and speed values go through toUi from integers, and the plan and increase values are
 * passed as ready strings.
 */
private fun serviceSpeedPreviewHeader(): ServiceSpeedDetailHeaderUI =
    ServiceSpeedDetailHeaderUI(
        periodDate = LocalDateTime(
            year = 2025,
            month = 10,
            day = 10,
            hour = 10,
            minute = 10
        ).toUiWithTime(),
        periodDateYesterday = 1110.toUi(),
        scanSpeed = 1100.toUi(),
        scanSpeedPlan = "34",
        scanSpeedIncreasePct = "67"
    )

/**
 * Three sample rows, the first carrying a totals label in the name column with personnel number
 * "0"; every row sets avgServiceBGColor to true and the same hour and minute strings, whatever its
 * timeServiceFull.
 */
private fun serviceSpeedPreviewRows(): List<ServiceSpeedDetailTableUI> =
    listOf(
        ServiceSpeedDetailTableUI(
            personnelNo = "0",
            cashierFullName = "Итого",
            pluCnt =  1158.toUi(),
            timeServiceFull =  1.4.toUi(),
            timeServiceHours = "3",
            timeServiceMinutes = "33",
            avgServicePluPerHrCnt =  1100.0.toUi(),
            avgServiceBGColor = true
        ),
        ServiceSpeedDetailTableUI(
            personnelNo = "1",
            cashierFullName = "Иванова Мария Петровна",
            pluCnt =  2454.toUi(),
            timeServiceFull =  2.28.toUi(),
            timeServiceHours = "3",
            timeServiceMinutes = "33",
            avgServicePluPerHrCnt =  1113.91.toUi(),
            avgServiceBGColor = true
        ),
        ServiceSpeedDetailTableUI(
            personnelNo = "2",
            cashierFullName = "Смирнов Олег Игоревич",
            pluCnt =  1158.toUi(),
            timeServiceFull =  1.25.toUi(),
            timeServiceHours = "3",
            timeServiceMinutes = "33",
            avgServicePluPerHrCnt =  1061.08.toUi(),
            avgServiceBGColor = true
        )
    )
