package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.domain.model.NpcColor
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component.DefaultNpcDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component.NpcDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component.NpcDetailHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component.NpcDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component.NpcDetailTableState
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content.header.NpcDetailHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content.table.npcDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content.table.npcDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.NpcDetailHeaderUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.NpcDetailItemUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.NpcDetailTableUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.sorting.NpcColumnsName
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.sorting.UiNpcColumnsSortOrder

@Composable
fun DefaultNpcDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit = ::onBackClicked,
    widgetType: WidgetType,
) = BaseComponentContent(this) {
    // Every branch below reads from this single snapshot of the component's state.
    val state = uiState.value

    // The spinner is driven by state.pullRefreshing from the component, not by this local state.
    // The indicator stays until the component clears that flag after handling PullToRefresh.
    val pullRefreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()
    // This state is remembered at this level, outside the lazy content, so the table's horizontal
    // offset is kept when list items are disposed and recomposed during vertical scrolling.
    val tableHorizontalScrollState = rememberScrollState()

    // Navigation back is delivered as a one-shot effect
    UiEffect { effect: NpcDetailEffect ->
        if (effect == NpcDetailEffect.NavigateBack) {
            // The top-bar back click only posts BackClicked. Navigation happens here, when the
            // component answers with NavigateBack, so the component decides whether to leave.
            // Calling onBackButtonClick from the top bar directly would bypass it.
            onBackButtonClick()
        }
    }

    Scaffold(
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.npc_widget_name),
                widgetType = widgetType,
                onBack = { postIntent(NpcDetailIntent.BackClicked) },
            )
        },
        containerColor = HaloTheme.colors.surface,
        content = { paddingValues ->
            PullToRefreshContainer(
                onRefresh = { postIntent(NpcDetailIntent.PullToRefresh) },
                isRefreshing = state.pullRefreshing,
                state = pullRefreshState,
                padding = paddingValues,
            ) {
                // The caller's modifier goes to the scrolling container, not the Scaffold.
                // Scaffold padding reaches it through contentPadding on the refresh container
                // instead.
                LazyScrollableContainer(
                    lazyListState = listState,
                    header = { NpcDetailHeaderSectionBlock(state = state.headerState) },
                    table = {
                        npcDetailTableBlock(
                            state = state.tableState,
                            onRetryButtonClick = { postIntent(NpcDetailIntent.RetryClicked) },
                            content = {
                                npcDetailTableSection(
                                    data = it.model,
                                    columnsState = it.columnsSortOrder,
                                    horizontalScrollState = tableHorizontalScrollState,
                                    onSortClicked = { name ->
                                        postIntent(
                                            when (name) {
                                                // This `when` is an expression over the enum, so it
                                                // must cover every constant. A new NpcColumnsName
                                                // value will not compile until it is mapped to a
                                                // sort intent here.
                                                NpcColumnsName.STORE -> NpcDetailIntent.SortStoreClicked
                                                NpcColumnsName.CLUSTER -> NpcDetailIntent.SortClusterClicked
                                                NpcColumnsName.PERIOD -> NpcDetailIntent.SortPeriodClicked
                                            },
                                        )
                                    },
                                )
                            },
                        )
                    },
                    modifier = modifier,
                )
            }
        },
    )
}

/**
 * Both sections are loading together, to see the combined placeholder layout.
 */
@Composable
private fun NpcDetailLoadingPreview() {
    HaloTheme {
        NpcDetailContentPreview(
            headerState = NpcDetailHeaderState.Loading,
            tableState = NpcDetailTableState.Loading,
        )
    }
}

@Composable
private fun NpcDetailContentPreview() {
    HaloTheme {
        NpcDetailContentPreview(
            headerState = previewNpcHeaderState(),
            tableState = previewNpcTableState(),
        )
    }
}

@Composable
private fun NpcDetailEmptyTablePreview() {
    HaloTheme {
        NpcDetailContentPreview(
            headerState = previewNpcHeaderState(),
            tableState = NpcDetailTableState.Empty,
        )
    }
}

/**
 * Header and table are both empty, to check the layout with no data at all.
 */
@Composable
private fun NpcDetailHeaderEmptyTablePreview() {
    HaloTheme {
        NpcDetailContentPreview(
            headerState = NpcDetailHeaderState.Empty,
            tableState = NpcDetailTableState.Empty,
        )
    }
}

/**
 * Only the table fails here, so its retry block shows under a normal header.
 */
@Composable
private fun NpcDetailTableErrorPreview() {
    HaloTheme {
        NpcDetailContentPreview(
            headerState = previewNpcHeaderState(),
            tableState = NpcDetailTableState.Error,
        )
    }
}

/**
 * This mirrors Content without a component. Intents become no-ops and pull-to-refresh is left out,
 * so Scaffold padding is applied directly as a modifier.
 */
@Composable
private fun NpcDetailContentPreview(
    headerState: NpcDetailHeaderState,
    tableState: NpcDetailTableState,
) {
    val listState = rememberLazyListState()
    val tableHorizontalScrollState = rememberScrollState()

    // The title is a literal and the widget type is the first enum entry, so previews need no
    // resources or caller-supplied type.
    Scaffold(
        topBar = {
            BackDetailBlock(
                title = "Загрузка NPC",
                widgetType = WidgetType.entries.first(),
                onBack = {},
            )
        },
        containerColor = HaloTheme.colors.surface,
        content = { paddingValues ->
            LazyScrollableContainer(
                lazyListState = listState,
                header = { NpcDetailHeaderSectionBlock(state = headerState) },
                table = {
                    npcDetailTableBlock(
                        state = tableState,
                        onRetryButtonClick = {},
                        content = {
                            npcDetailTableSection(
                                data = it.model,
                                columnsState = it.columnsSortOrder,
                                horizontalScrollState = tableHorizontalScrollState,
                                onSortClicked = {},
                            )
                        },
                    )
                },
                modifier = Modifier.padding(paddingValues),
            )
        },
    )
}

/**
 * The sample header pairs a period label with a score string and its colour.
 */
private fun previewNpcHeaderState() = NpcDetailHeaderState.Content(
    model = NpcDetailHeaderUI(
        month = "Сентябрь",
        npc = "66",
        color = NpcColor.OLIVE,
        lastUpdate = "14 сентября, 15:44",
    ),
)

/**
 * Two rows with different colours show both the current and previous score cells. The sort order
 * uses its defaults.
 */
private fun previewNpcTableState() = NpcDetailTableState.Content(
    model = NpcDetailTableUI(
        items = listOf(
            NpcDetailItemUI(
                monthName = "Сентябрь",
                storeMetric = "66%",
                storeColor = NpcColor.OLIVE,
                clusterMetric = "70%",
                clusterColor = NpcColor.GREEN,
            ),
            NpcDetailItemUI(
                monthName = "Август",
                storeMetric = "58%",
                storeColor = NpcColor.ORANGE,
                clusterMetric = "62%",
                clusterColor = NpcColor.OLIVE,
            ),
        ),
    ),
    columnsSortOrder = UiNpcColumnsSortOrder(),
)
