/*
 * Renders the NPS TSX detail screen in Compose. The `Content` extension reads the component's
 * `uiState`, routes the `NavigateBack` effect and user actions into the component, and shows the
 * bottom sheet host. The visible screen is drawn by the stateless `NpcTSXComponentContent`. It
 * nests a scaffold with a back bar, a pull-to-refresh wrapper and a lazy container holding the
 * header, a period selection button and the table. The previews send fixed states through one
 * shared helper, so each screen state can be checked without a component.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_tsx_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.unknown_value
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.domain.model.NpcColor
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.DefaultNpcTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.NpcTSXDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.NpcTSXDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.NpcTSXDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.NpcTSXHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.NpcTSXTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content.header.NpcTSXDetailHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content.table.npcTSXTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content.table.npcTSXTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.model.NpcTSXDetailHeaderUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.model.NpcTSXDetailItemUI

/**
 * Unless a caller overrides it, `onBackButtonClick` calls the component's `onBackClicked`. The top
 * bar's back action and the `NavigateBack` effect both use this one callback, so overriding it
 * changes both paths.
 */
@Composable
fun DefaultNpcTSXDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit = { onBackClicked() },
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {

        // The local name shadows the component's `uiState` property. Reading `.value` inside
        // composition makes the block recompose whenever the component publishes a new state.
        val uiState = uiState.value

        // `NavigateBack` is the only effect handled here. It goes to the same back callback the
        // top bar uses, so a back request from the component and a tap on the back button lead to
        // the same place.
        UiEffect { effect ->
            when (effect) {
                NpcTSXDetailEffect.NavigateBack -> {
                    onBackButtonClick()
                }
            }
        }

        val isOrientationUnlocked = uiState.isOrientationUnlocked

        // Each intent lambda is remembered with the component as its key. The same instance is
        // passed on every recomposition until the component itself changes, so a new state alone
        // does not create new callbacks.
        NpcTSXComponentContent(
            modifier = modifier,
            state = uiState,
            onBackButtonClick = onBackButtonClick,
            onRetryButtonClick = remember(this@Content) {
                { this@Content.postIntent(NpcTSXDetailIntent.RetryClicked) }
            },
            onSelectionItemClick = remember(this@Content) {
                { periodId ->
                    this@Content.postIntent(NpcTSXDetailIntent.OnOpenSelectionList(periodId))
                }
            },
            onPullTiRefresh = remember(this@Content) {
                {
                    this@Content.postIntent(NpcTSXDetailIntent.PullToRefresh)
                }
            },
            isOrientationUnlocked = isOrientationUnlocked,
            widgetType = widgetType,
        )

        // The sheet host gets the component's `sheetHost`. It is composed next to the screen
        // inside the same base content, so any sheet the component shows appears over this screen.
        BottomSheetHostContent(this@Content.sheetHost)
    }

}

/**
 * Everything this function shows or triggers arrives through its parameters, so the previews can
 * drive it with plain states and no-op callbacks.
 */
@Composable
fun NpcTSXComponentContent(
    state: NpcTSXDetailState,
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
    onSelectionItemClick: (String) -> Unit,
    onPullTiRefresh: () -> Unit,
    isOrientationUnlocked: Boolean,
    widgetType: WidgetType,
) {
    // When no period is selected, the localized unknown-value text is shown instead. For example,
    // the loading preview passes `selectedPeriodName = null`, so the button shows that fallback.
    val selectedText = state.selectedPeriodName ?: stringResource(Res.string.unknown_value)
    // These states are remembered here, above the lazy list. Scroll positions and refresh progress
    // therefore survive recomposition and items leaving the viewport.
    val pullRefreshState = rememberPullToRefreshState()
    val lazyListState = rememberLazyListState()
    // One horizontal scroll state is held here for the table section, so its horizontal offset is
    // kept while the table's lazy items are recomposed.
    val horizontalScrollState = rememberScrollState()

    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.npc_tsx_widget_name),
                widgetType = widgetType,
                onBack = onBackButtonClick,
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { scaffoldInnerPadding ->
        PullToRefreshContainer(
            onRefresh = remember(onPullTiRefresh) { { onPullTiRefresh() } },
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            padding = scaffoldInnerPadding
        ) {
            // Through the header and table slots of the shared scrollable container, the header
            // block always shows. The selection button and table block follow in the same list.
            LazyScrollableContainer(
                lazyListState = lazyListState,
                header = {
                    NpcTSXDetailHeaderSectionBlock(state.headerState)
                },
                table = {
                    if (state.tableState != NpcTSXTableState.Error) {
                        // The selection button is added only while the table is not in `Error`. In
                        // the table error preview, the list therefore shows the header and
                        // whatever `npcTSXTableBlock` renders for `Error`, but no period button.
                        item {
                            Box(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 8.dp)
                                    .fillMaxSize(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The click passes `selectedText`, the string shown on the button.
                                // When the period name is null, the fallback unknown text is what
                                // reaches `onSelectionItemClick`.
                                SelectionListButton(
                                    onClick = { onSelectionItemClick(selectedText) },
                                    text = selectedText,
                                    modifier = Modifier.height(44.dp)
                                )
                            }
                            // The spacer sits in the same lazy item as the button, so both appear
                            // and disappear together with the `Error` check.
                            Spacer(Modifier.height(HaloTheme.spacings.m10))
                        }
                    }
                    npcTSXTableBlock(
                        state = state.tableState,
                        onRetryButtonClick = onRetryButtonClick,
                        content = { content ->
                            npcTSXTableSection(
                                data = content.model,
                                horizontalScrollState = horizontalScrollState,
                            )
                        }
                    )
                },
                isScreenOrientationUnlocked = isOrientationUnlocked,
            )
        }
    }
}

/**
 * Shows the full content case with the refresh indicator active (`pullRefreshing = true`), a
 * filled header and two table rows.
 */
@Preview
@Composable
private fun NpcTSXDetailContentPreview() {
    HaloTheme {
        NpcTSXPreviewContent(
            state = NpcTSXDetailState(
                pullRefreshing = true,
                headerState = previewNpcTSXHeaderState(),
                tableState = previewNpcTSXTableState(),
                selectedPeriodName = "Сентябрь",
            )
        )
    }
}

/**
 * Both sections are loading and the period name is null, so the button shows the unknown-value
 * fallback.
 */
@Preview
@Composable
private fun NpcTSXDetailLoadingPreview() {
    HaloTheme {
        NpcTSXPreviewContent(
            state = NpcTSXDetailState(
                headerState = NpcTSXHeaderState.Loading,
                tableState = NpcTSXTableState.Loading,
                selectedPeriodName = null,
            )
        )
    }
}

/**
 * The table is `Content` with an empty list, not an error. The selection button still shows, and
 * `npcTSXTableBlock` gets an empty model.
 */
@Preview
@Composable
private fun NpcTSXDetailEmptyTablePreview() {
    HaloTheme {
        NpcTSXPreviewContent(
            state = NpcTSXDetailState(
                headerState = previewNpcTSXHeaderState(),
                tableState = NpcTSXTableState.Content(emptyList()),
                selectedPeriodName = "Сентябрь",
            )
        )
    }
}

/**
 * The header is in `Error` while the table is an empty `Content`. The two states are independent,
 * so the button and table still render.
 */
@Preview
@Composable
private fun NpcTSXDetailHeaderEmptyTablePreview() {
    HaloTheme {
        NpcTSXPreviewContent(
            state = NpcTSXDetailState(
                headerState = NpcTSXHeaderState.Error,
                tableState = NpcTSXTableState.Content(emptyList()),
                selectedPeriodName = "Сентябрь",
            )
        )
    }
}

/**
 * With the table in `Error`, the selection button is left out and only the header and the table
 * block remain.
 */
@Preview
@Composable
private fun NpcTSXDetailTableErrorPreview() {
    HaloTheme {
        NpcTSXPreviewContent(
            state = NpcTSXDetailState(
                headerState = previewNpcTSXHeaderState(),
                tableState = NpcTSXTableState.Error,
                selectedPeriodName = "Сентябрь",
            )
        )
    }
}

/**
 * Passes no-op callbacks, locks orientation and fixes the widget type to `NPS_TSX`, so each
 * preview differs only in its state.
 */
@Composable
private fun NpcTSXPreviewContent(state: NpcTSXDetailState) {
    NpcTSXComponentContent(
        state = state,
        onBackButtonClick = {},
        onRetryButtonClick = {},
        onSelectionItemClick = {},
        onPullTiRefresh = {},
        isOrientationUnlocked = false,
        widgetType = WidgetType.NPS_TSX,
    )
}

/**
 * Sample header data in the `Content` state, used by the content, empty-table and table-error
 * previews.
 */
private fun previewNpcTSXHeaderState(): NpcTSXHeaderState.Content = NpcTSXHeaderState.Content(
    model = NpcTSXDetailHeaderUI(
        month = "Сентябрь",
        npc = "245",
        color = NpcColor.GREEN,
        lastUpdate = "14 сентября, 15:44",
    ),
)

/**
 * Two sample rows with different colors, so the table preview shows more than one color.
 */
private fun previewNpcTSXTableState(): NpcTSXTableState.Content = NpcTSXTableState.Content(
    model = listOf(
        NpcTSXDetailItemUI(pollType = "NPS", avgGrade = "5.0", avgScoreColor = NpcColor.GREEN, weightedScore = "5.0"),
        NpcTSXDetailItemUI(pollType = "CSI", avgGrade = "4.2", avgScoreColor = NpcColor.OLIVE, weightedScore = "4.0"),
    ),
)
