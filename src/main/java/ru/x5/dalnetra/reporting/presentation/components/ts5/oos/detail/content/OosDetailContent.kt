/*
 * Draws the OOS detail screen as a Compose extension on DefaultOosDetailComponent. It reads the
 * component's state flow and posts Init once. Every user action, such as refresh, paging, row
 * expansion, checkbox toggles, filter changes and task creation, goes back to the component as an
 * OosDetailIntent. State flows one way: collected state drives the header, the table and the
 * optional bottom bar, and the composable itself keeps only list, scroll and pull-to-refresh UI
 * state.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.ScrollableContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_task_create
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.DefaultOosDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.OosDetailIntent

/**
 * The opt-in is needed for rememberPullToRefreshState, which is marked experimental. onBack
 * defaults to the component's own onBackClick, and widgetType is only passed on to the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultOosDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = this::onBackClick,
    widgetType: WidgetType
) = BaseScreenComponentContent(this) {
    // Each new state value recomposes everything that reads it, so flags such as isTaskCreating or
    // pullRefreshing update the UI without any local bookkeeping.
    val state by this@Content.state.collectAsState()
    // These three states are remembered above key(showButton), so they survive when that key
    // changes. The list position, horizontal scroll offset and refresh indicator state stay the
    // same when the button bar appears or disappears.
    val lazyListState = rememberLazyListState()
    val hScrollState = rememberScrollState()
    val refreshState = rememberPullToRefreshState()

    // The Unit key makes Init post once each time this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        this@Content.postIntent(OosDetailIntent.Init)
    }

    // Кнопка создания задачи и чекбоксы видны только при соблюдении всех 4 условий
    val showButton = state.canCreateTask &&
        !state.isHidePlu &&
        state.filterState.isByCategories &&
        state.filterState.isWithRemainder == true

    // Активна ли кнопка (хоть что-то выбрано)
    val applyButtonEnabled = (state.selectedCategoryIds.isNotEmpty() || state.selectedUi3Ids.isNotEmpty()) && !state.isTaskCreating

    // When showButton flips, key drops and rebuilds the whole Scaffold subtree, resetting anything
    // remembered inside it. For example, with canCreateTask true, isHidePlu false and
    // isByCategories true, showButton follows isWithRemainder. A null value counts as false, just
    // like false, because the check is == true.
    key(showButton) {
        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.oos_widget_name),
                    widgetType = widgetType,
                    onBack = onBack,
                )
            },
            bottomBar = if (showButton) {
                {
                    // The bar is only composed when showButton is true. Otherwise bottomBar is an
                    // empty lambda and the Scaffold reserves no space for it.
                    HaloFixedButtonBar {
                        // The button is disabled when no category or UI3 id is selected, and while
                        // isTaskCreating is true. So CreateTask can only be posted with a
                        // non-empty selection and no creation in progress.
                        HaloPrimaryLargeButton(
                            onClick = { this@Content.postIntent(OosDetailIntent.CreateTask) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = applyButtonEnabled
                        ) {
                            // During creation, a 20 dp spinner in the on-primary colour replaces
                            // the label, so the button keeps its size.
                            if (state.isTaskCreating) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = HaloTheme.colors.onPrimary,
                                    strokeWidth = 2.dp,
                                )
                            } else {
                                // The content description is a fixed string set through semantics.
                                // It does not depend on the localized label text.
                                Text(
                                    text = stringResource(Res.string.oos_detail_task_create),
                                    modifier = Modifier.semantics { contentDescription = "TableOOS_Button" },
                                    color = HaloTheme.colors.onPrimary,
                                    style = HaloTheme.typography.bodyLargeCompact
                                )
                            }
                        }
                    }
                }
            } else {
                {}
            },
            snackbarHost = { snackbar() },
            containerColor = HaloTheme.colors.surface,
            content = { contentPadding ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A pull posts PullToRefresh, but the indicator follows state.pullRefreshing,
                    // so the component decides when it stops. The Scaffold's contentPadding is
                    // passed in here to keep content clear of the top and bottom bars.
                    PullToRefreshContainer(
                        onRefresh = { this@Content.postIntent(OosDetailIntent.PullToRefresh) },
                        isRefreshing = state.pullRefreshing,
                        state = refreshState,
                        padding = contentPadding,
                    ) {
                        // The caller's modifier is applied here, not to the Scaffold. The
                        // maxHeight from the lambda is used below to bound the table.
                        ScrollableContainer(
                            modifier = modifier,
                            isOrientationUnlocked = state.isOrientationUnlocked,
                        ) { maxHeight ->
                            HeaderSectionBlock(
                                headerState = state.headerState,
                                onRetry = { this@Content.postIntent(OosDetailIntent.Refresh) },
                            )

                            // heightIn(max = maxHeight) gives the table's lazy list a finite
                            // height inside the scrollable container. Retry and refresh both post
                            // Refresh. The trailing lambda gets a ready value whose data supplies
                            // items, isPaging and total. showCheckboxes reuses showButton, so
                            // checkboxes and the create button appear together. Expanding rows and
                            // checking boxes are separate intents: first-level rows use category
                            // ids and second-level checkboxes use UI3 ids.
                            OosDetailTableBlock(
                                modifier = Modifier.heightIn(max = maxHeight),
                                tableState = state.tableState,
                                remainderText = state.selectedRemaindersOption.code,
                                isByCategories = state.filterState.isByCategories,
                                isHidePlu = state.isHidePlu,
                                onRefresh = { this@Content.postIntent(OosDetailIntent.Refresh) },
                                onRemainderFilterClick = { this@Content.postIntent(OosDetailIntent.OpenSelectionSheet) },
                                byCategoriesFilterClick = { isByCats ->
                                    this@Content.postIntent(OosDetailIntent.SetByCategoriesFilter(isByCats))
                                }
                            ) { ready, blockModifier ->
                                OosDetailTableSection(
                                    items = ready.data.items,
                                    isPaging = ready.data.isPaging,
                                    isByCategories = state.filterState.isByCategories,
                                    isHidePlu = state.isHidePlu,
                                    showCheckboxes = showButton,
                                    total = ready.data.total,
                                    onLoadMore = { this@Content.postIntent(OosDetailIntent.LoadMore) },
                                    onToggleFirstLevelRow = { catId -> this@Content.postIntent(OosDetailIntent.ToggleFirstLevelRow(catId)) },
                                    onToggleSecondLevelRow = { rowId -> this@Content.postIntent(OosDetailIntent.ToggleSecondLevelRow(rowId)) },
                                    onToggleFirstLevelCheckbox = { catId -> this@Content.postIntent(OosDetailIntent.ToggleCheckbox(catId)) },
                                    onToggleSecondLevelCheckbox = { ui3Id -> this@Content.postIntent(OosDetailIntent.ToggleUi3Checkbox(ui3Id)) },
                                    selectedCategoryIds = state.selectedCategoryIds,
                                    selectedUi3Ids = state.selectedUi3Ids,
                                    expandedSecondLevelRows = state.expandedSecondLevelRows,
                                    expandedThirdLevelRows = state.expandedThirdLevelRows,
                                    modifier = blockModifier,
                                    lazyListState = lazyListState,
                                    horizontalScrollState = hScrollState,
                                )
                            }

                            // The bottom sheet host is drawn last inside the scrollable container,
                            // after the header and table, using the component's sheetHost.
                            BottomSheetHostContent(this@Content.sheetHost)
                        }
                    }
                }
            },
        )
    }
}
