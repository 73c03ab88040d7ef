/*
 * Renders the bakery TSX detail screen. The component extension collects the component's state,
 * posts an Init intent, and passes the state and a set of callbacks to a stateless content
 * function. It then calls the bottom-sheet host content with the component's sheetHost. The
 * content function lays out a scaffold with a back bar, a pull-to-refresh container and a lazy
 * list. The list holds the header, a row of filter buttons and the paged table. The callbacks
 * other than back only post intents, so visible changes come from the next state the component
 * emits, not from local state here.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_selection_program
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_selection_program_template
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_detail_selection_today
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_tsx_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component.BakeryTSXDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component.BakeryTSXDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component.DefaultBakeryTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.header.BakeryTSXHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.table.bakeryTSXDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.table.bakeryTSXDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXOrderFieldUI

/**
 * Binds the screen to a component. onBackClick defaults to the component's own method but a caller
 * can pass another handler. widgetType is forwarded unchanged to the top bar, the header and the
 * table section.
 */
@Suppress("LongMethod")
@Composable
fun DefaultBakeryTSXDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this::onBackClick,
    widgetType: WidgetType
) {
    BaseComponentContent(component = this) {
        // The labelled receiver selects the component that Content extends, so the state flow read
        // is that component's. collectAsState recomposes the lambda each time the flow emits a new
        // value.
        val state by this@Content.state.collectAsState()

        // With a Unit key the effect runs when this content enters composition, not on every
        // recomposition. Leaving composition and coming back posts Init again.
        LaunchedEffect(Unit) { postIntent(BakeryTSXDetailIntent.Init) }

        val isOrientationUnlocked = state.isOrientationUnlocked

        BakeryTSXDetailContent(
            state = state,
            widgetType = widgetType,
            onLoadMore = { postIntent(BakeryTSXDetailIntent.LoadMore) },
            onPullRefresh = { postIntent(BakeryTSXDetailIntent.PullToRefresh) },
            onRetryClick = { postIntent(BakeryTSXDetailIntent.Refresh) },
            onDayClick = { postIntent(BakeryTSXDetailIntent.OpenDaySheet) },
            onDefrostClick = { postIntent(BakeryTSXDetailIntent.OpenDefrostSheet) },
            onResetClick = { postIntent(BakeryTSXDetailIntent.ResetDefrost) },
            onSortClick = { field -> postIntent(BakeryTSXDetailIntent.ToggleSort(field)) },
            onBackClick = onBackClick,
            modifier = modifier,
            isOrientationUnlocked = isOrientationUnlocked
        )
        // The fully qualified name calls the bottom-sheet package's Content with sheetHost. A bare
        // Content call here would not reach it, because this extension has the same name.
        ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content(sheetHost)
    }
}

/**
 * Takes all data through state and every action through callbacks. The only state it keeps is for
 * scrolling and pull-to-refresh, which it remembers itself.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun BakeryTSXDetailContent(
    state: BakeryTSXDetailState,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onDayClick: () -> Unit,
    onDefrostClick: () -> Unit,
    onResetClick: () -> Unit,
    onSortClick: (BakeryTSXOrderFieldUI) -> Unit,
    onBackClick: () -> Unit,
    isOrientationUnlocked: Boolean
) {
    // This list state is shared by the lazy container and by OnListEndReached at the end of the
    // scaffold content. Through it, reaching the list end calls onLoadMore, which posts LoadMore.
    val lazyState = rememberLazyListState()
    // Remembered here and handed to the table section on every recomposition, so the horizontal
    // offset outlives rebuilds of the table items.
    val horizontalScrollState = rememberScrollState()
    // The indicator's visibility is driven by state.pullRefreshing, not by this state alone. The
    // spinner stays until the component clears that flag.
    val ptrState = rememberPullToRefreshState()

    // The padding the scaffold reserves for the top bar is passed into PullToRefreshContainer, so
    // the list starts below the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.bakery_tsx_widget_name),
                widgetType = widgetType,
                onBack = onBackClick
            )
        },
        containerColor = HaloTheme.colors.surface,
        content = { padding ->
            PullToRefreshContainer(
                onRefresh = onPullRefresh,
                isRefreshing = state.pullRefreshing,
                state = ptrState,
                padding = padding
            ) {
                // isOrientationUnlocked comes from state and is passed straight through. The
                // header slot gets only headerState, and the table slot builds the lazy items: one
                // item for the filters, then the table block.
                LazyScrollableContainer(
                    lazyListState = lazyState,
                    isScreenOrientationUnlocked = isOrientationUnlocked,
                    header = {
                        BakeryTSXHeaderSectionBlock(state.headerState, widgetType)
                    },
                    table = {
                        item {
                            // FlowRow wraps the two buttons onto a new line when the width cannot
                            // hold both. They keep m2 spacing horizontally and vertically inside
                            // m8 side padding.
                            FlowRow(
                                modifier = Modifier
                                    .padding(
                                        start = HaloTheme.spacings.m8,
                                        end = HaloTheme.spacings.m8
                                    )
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
                            ) {

                                // A null selectedPeriod shows the "today" label, so the day button
                                // never renders empty text.
                                SelectionListButton(
                                    onClick = onDayClick,
                                    text = state.filterState.selectedPeriod?.auraStyle
                                        ?: stringResource(Res.string.bakery_tsx_detail_selection_today),
                                    testTag = "DayFilterSelectionButton",
                                    modifier = Modifier.height(44.dp)
                                )

                                // A null list and an empty list are handled the same way by every
                                // isNullOrEmpty check below. With no selection the button shows
                                // the plain program label in onSurface colour with a down chevron.
                                // With a selection it turns primary colour and shows a close icon.
                                // For titles "A" and "B", joinToString's default separator gives
                                // "A, B", which fills the template.
                                val selectedProgram = state.filterState.selectedProgram
                                // The button always opens the sheet; the icon opens it or resets the selection
                                SelectionListButton(
                                    onClick = onDefrostClick,
                                    onIconClick = if (selectedProgram.isNullOrEmpty()) onDefrostClick else onResetClick,
                                    text = if (selectedProgram.isNullOrEmpty()) {
                                        stringResource(Res.string.bakery_tsx_detail_selection_program)
                                    } else {
                                        stringResource(
                                            Res.string.bakery_tsx_detail_selection_program_template,
                                            selectedProgram.joinToString { it.title }
                                        )
                                    },
                                    testTag = "ProgramSelectionButton",
                                    modifier = Modifier.height(44.dp),
                                    textColor = if (selectedProgram.isNullOrEmpty()) HaloTheme.colors.onSurface else HaloTheme.colors.primary,
                                    btnIconColor = if (selectedProgram.isNullOrEmpty()) HaloTheme.colors.onSurface else HaloTheme.colors.primary,
                                    btnIcon = if (selectedProgram.isNullOrEmpty()) HaloIcons.X16.chevron1Down else HaloIcons.X16.close
                                )
                            }

                            // The spacer sits in the same lazy item as the filter row, so the gap
                            // to the table scrolls with the buttons. The table block that follows
                            // receives tableState and onRetryClick. Its content lambda gets the
                            // rows with an isPaging flag and draws them with the current sort,
                            // sending each tapped field to onSortClick as ToggleSort.
                            Spacer(Modifier.height(HaloTheme.spacings.m10))
                        }
                        bakeryTSXDetailTableBlock(
                            state = state.tableState,
                            onRetryButtonClick = onRetryClick,
                            content = { content, isPaging ->
                                bakeryTSXDetailTableSection(
                                    data = content,
                                    currentSort = state.filterState.sort,
                                    isPaging = isPaging,
                                    onSort = { field -> onSortClick(field) },
                                    horizontalScrollState = horizontalScrollState,
                                    widgetType = widgetType
                                )
                            }
                        )
                    }
                )
            }

            OnListEndReached(
                lazyListState = lazyState,
                onLoadMore = onLoadMore
            )
        }
    )
}
