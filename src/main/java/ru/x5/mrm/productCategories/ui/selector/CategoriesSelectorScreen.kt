/*
 * Shows a checkable, searchable list of product categories and returns the chosen ids to the
 * previous screen. The screen posts an Init event carrying its arguments, draws whatever the view
 * model puts in uiState, and turns every tap and search change into a UI event. The view model
 * answers with route events, which HandleRouteEvents turns into a plain pop or a pop that carries
 * a CategoriesSelectorScreenResult. The top-level factory function builds the screen from raw id
 * lists.
 */
package ru.x5.mrm.productCategories.ui.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.productCategories.components.CategoryCheckItem
import ru.x5.mrm.productCategories.ui.selector.model.CategoriesSelectorRouteEvent
import ru.x5.mrm.productCategories.ui.selector.model.CategoriesSelectorUIEvent
import ru.x5.mrm.productCategories.ui.selector.model.CategoriesSelectorUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

private const val CATEGORY_KEY_PREFIX = "category_"

/**
 * Parcelize makes the screen and its screenData Parcelable. Only isMultiChoice is read from
 * screenData directly; all other list content comes from the view model's uiState.
 */
@Parcelize
class CategoriesSelectorScreen(
    private val screenData: CategoriesSelectorScreenData
) : VMScreen<CategoriesSelectorUIEvent, CategoriesSelectorUIState, CategoriesSelectorRouteEvent>(),
    ResultScreen<CategoriesSelectorScreenResult> {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<CategoriesSelectorUIEvent, CategoriesSelectorUIState, CategoriesSelectorRouteEvent, *> {
        // The androidx viewModel() call returns the instance held by the nearest
        // ViewModelStoreOwner, so recomposition and configuration changes reuse the same view
        // model and its state.
        return viewModel<CategoriesSelectorViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        InitEffect {
            // Passes the factory's arguments to the view model. The categories and flags drawn
            // below depend on what the view model builds from them.
            postEvent(CategoriesSelectorUIEvent.Init(screenData = screenData))
        }

        AppTheme {
            SystemUi {
                val appTopBarSearchState = rememberAppTopBarSearchState()
                val appTopBarState = rememberAppTopBarState(searchState = appTopBarSearchState)
                // Forwards search query changes to the view model
                LaunchedEffect(Unit) {
                    // snapshotFlow emits the current query as soon as collection starts, then each
                    // distinct change. The view model therefore also receives the starting query.
                    // LaunchedEffect(Unit) keeps this single collector for as long as the screen
                    // is in composition.
                    snapshotFlow { appTopBarSearchState.searchQuery }
                        .collect { postEvent(CategoriesSelectorUIEvent.SearchQueryChange(it)) }
                }
                AppScaffold(
                    backgroundColor = AppTheme.colors.surface,
                    topBar = { TopBar(appTopBarState) },
                ) {
                    // Recomputed only when the categories or their checked flags change. Because
                    // all() on an empty list returns true, an empty category list shows the "all
                    // categories" row as checked.
                    val isAllCategoriesChecked by remember {
                        derivedStateOf {
                            uiState.categories.all { it.isChecked }
                        }
                    }
                    // For example, with isMultiChoice = false the row never appears. With
                    // multi-choice on, typing "a" hides it until the query is cleared.
                    val isAllCategoriesVisible by remember {
                        derivedStateOf {
                            appTopBarSearchState.searchQuery.isEmpty() && screenData.isMultiChoice
                        }
                    }
                    val lazyListState = rememberLazyListState()

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(it)
                    ) {
                        // The bottom padding equals the footer bar height, so the last category
                        // can scroll clear of the BottomBar, which is drawn over the list's lower
                        // edge.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = lazyListState,
                            contentPadding = PaddingValues(
                                bottom = AppTheme.dimens.size.footerBarHeight
                            )
                        ) {
                            if (isAllCategoriesVisible) {
                                item {
                                    // The click sends the value from before the click (true when
                                    // every item is checked) and leaves the new state to the view
                                    // model. The category rows below pass their own current
                                    // isChecked flag in the same way.
                                    CategoryCheckItem(
                                        name = stringResource(R.string.all_categories),
                                        isChecked = isAllCategoriesChecked,
                                        onClick = {
                                            postEvent(CategoriesSelectorUIEvent.AllCategoriesCheckChange(isAllCategoriesChecked))
                                        }
                                    )
                                }
                            }
                            // Each row is keyed by its id, so rows keep their identity when the
                            // list is filtered or reordered. LazyColumn rejects duplicate keys, so
                            // category ids must be unique within the list.
                            items(
                                items = uiState.categories,
                                key = { "category_${it.id}" }
                            ) { item ->
                                CategoryCheckItem(
                                    name = item.name,
                                    isChecked = item.isChecked,
                                    searchQuery = appTopBarSearchState.searchQuery,
                                    onClick = {
                                        postEvent(CategoriesSelectorUIEvent.CategoryCheckChange(item.id, item.isChecked))
                                    }
                                )
                            }
                        }

                        // Declared after the LazyColumn, so it is drawn on top of the list,
                        // aligned to the bottom of the Box.
                        BottomBar(
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // The navigator is read during composition so that the effect lambda below can use it when
        // route events arrive.
        val navigator = LocalStackNavigator.currentOrThrow
        // Back leaves without a result. BackWithResult stores the selected ids under the result
        // class's canonical name, so the screen that reads the result must use that same key.
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is CategoriesSelectorRouteEvent.Back -> navigator.pop()
                is CategoriesSelectorRouteEvent.BackWithResult -> pop(
                    navigator = navigator,
                    key = CategoriesSelectorScreenResult::class.java.canonicalName as String,
                    result = CategoriesSelectorScreenResult(routeEvent.selectedCategoryIds)
                )
            }
        }
    }

    @Composable
    private fun BottomBar(modifier: Modifier = Modifier) = AppFooterBar(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons have weight 1f. When the reset button is hidden, the ready button fills
            // the row; otherwise each button takes half the width.
            if (uiState.isResetButtonVisible) {
                AppSecondaryButton(
                    onClick = { postEvent(CategoriesSelectorUIEvent.ResetClick) },
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.reset),
                    contentColor = AppTheme.colors.negative,
                )
            }
            AppPrimaryButton(
                onClick = { postEvent(CategoriesSelectorUIEvent.ReadyClick) },
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.ready_state),
            )
        }
    }

    @Composable
    private fun TopBar(
        appTopBarState: AppTopBarState,
    ) {
        // The back icon posts BackClick instead of popping directly, which leaves the choice
        // between the Back and BackWithResult route events to the view model. The search icon
        // switches the bar into search mode, and the query typed there reaches the view model
        // through the snapshotFlow in ScreenContent.
        AppTopBar(
            appTopBarState = appTopBarState,
            navigationIcon = {
                IconButton(
                    onClick = { postEvent(CategoriesSelectorUIEvent.BackClick) },
                ) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            title = stringResource(R.string.product_categories),
            actions = {
                IconButton(
                    onClick = { appTopBarState.searchState.switchToSearch() },
                ) {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                }
            },
            searchPlaceholder = {
                Text(text = stringResource(R.string.search))
            },
        )
    }
}

/**
 * Builds the screen data in the order categoryIds, selectedCategoryIds, isMultiChoice.
 * Multi-choice is on unless the caller turns it off, and a null categoryIds value is passed
 * through unchanged.
 */
fun CategoriesSelectorScreen(
    categoryIds: List<Int>?,
    selectedCategoryIds: List<Int>,
    isMultiChoice: Boolean = true
): NavigationNode = CategoriesSelectorScreen(
    CategoriesSelectorScreenData(categoryIds, selectedCategoryIds, isMultiChoice),
)
