/*
 * Shows a list of planograms in Compose, with a back button, a filter button and either an
 * empty-state message or a scrollable list of items separated by dividers. Clicks become UI events
 * posted to PlanogramListViewModel, and the screen draws the uiState, isLoading and uiMessage
 * values it inherits from VMScreen. The view model answers with route events, which
 * HandleRouteEvents turns into navigation: going back, opening a planogram's details, or opening
 * the filter screen. The filter screen's result comes back through ResultEffect as a FilterResult
 * event, which closes the loop that updates the list and the filter badge.
 */
package ru.x5.mrm.planogramList.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.icon.IconBadge
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.planogramList.ui.component.PlanogramItem
import ru.x5.mrm.planogramList.details.PlanogramDetailsScreen
import ru.x5.mrm.planogramList.filter.PlanogramListFilterScreen
import ru.x5.mrm.planogramList.filter.PlanogramListFilterScreenData
import ru.x5.mrm.planogramList.filter.PlanogramListFilterScreenResult
import ru.x5.mrm.planogramList.ui.model.PlanogramListRouteEvent
import ru.x5.mrm.planogramList.ui.model.PlanogramListUIEvent
import ru.x5.mrm.planogramList.ui.model.PlanogramListUIState
import ru.x5.mrm.planogramList.ui.model.UiPlanogram
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelize generates the Parcelable implementation; the class has no constructor properties, so
 * only the type itself is written to the parcel.
 */
@Parcelize
class PlanogramListScreen : VMScreen<PlanogramListUIEvent, PlanogramListUIState, PlanogramListRouteEvent>(){

    @Composable
    override fun getViewModel(): BaseScreenViewModel<PlanogramListUIEvent, PlanogramListUIState, PlanogramListRouteEvent, *> {
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
        // recompositions reuse the same view model rather than creating a new one.
        return viewModel<PlanogramListViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        AppTheme {
            SystemUi {
                // The constant key makes Init run once when this content enters composition, and
                // again only if it leaves composition and comes back.
                LaunchedEffect(true) {
                    postEvent(PlanogramListUIEvent.Init)
                }
                // Clearing uiMessage on dismiss resets the key of the effect below, so a later
                // message is treated as a change and gets shown.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = {
                        uiMessage = null
                    },
                )
                // The effect restarts whenever uiMessage changes; a null value shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let {
                        uiMessageHostState.show(it)
                    }
                }

                // The loader wraps the whole scaffold, so the loading indicator is drawn over the
                // top bar as well as the list.
                LoaderV2(
                    isShowLoading = isLoading,
                ) {

                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.planogram_list_title),
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            viewModel.postEvent(PlanogramListUIEvent.BackClick)
                                        }
                                    ) {
                                        Icon(icon = AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
                                    }
                                },
                                actions = {
                                    IconButton(
                                        onClick = {
                                            viewModel.postEvent(PlanogramListUIEvent.FilterClick)
                                        }
                                    ) {
                                        // The badge is shown only while uiState.isFilterActive is
                                        // true, so the user can tell the list is filtered.
                                        IconBadge(
                                            enabled = uiState.isFilterActive,
                                            backgroundColor = AppTheme.colors.appbar,
                                            color = AppTheme.colors.accent
                                        ) {
                                            Icon(icon = AppTheme.icons.x24.filter, tint = AppTheme.colors.iconPrimary)
                                        }
                                    }
                                }
                            )
                        },
                        content = { padding ->
                            val items = uiState.items
                            if (items.isEmpty()) {
                                // The empty state takes the place of the list when items is empty,
                                // whether that comes from loading or from a filter.
                                ListEmptyState(
                                    text = stringResource(R.string.planogram_list_empty_message),
                                    modifier = Modifier.fillMaxSize()
                                )
                            } else {
                                // This state is remembered only inside the non-empty branch, so if
                                // the list becomes empty and then fills again, the scroll position
                                // starts over at the top.
                                val lazyListState = rememberLazyListState()
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = lazyListState,
                                    contentPadding = padding
                                ) {
                                    itemsIndexed(
                                        items = items,
                                        contentType = { index, item ->
                                            item::class
                                        },
                                        itemContent = { index, item ->
                                            ItemDecoration(
                                                items = items,
                                                index = index
                                            ) {
                                                PlanogramItem(
                                                    planogram = item,
                                                    onClick = {
                                                        viewModel.postEvent(PlanogramListUIEvent.PlanogramClick(item.id))
                                                    }
                                                )
                                            }

                                        })
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()

        // Intercepts the system back gesture so it goes through the view model instead of popping
        // the stack directly.
        BackHandler {
            postEvent(PlanogramListUIEvent.BackClick)
        }

        // Applies the filter returned by the filter screen
        ResultEffect<PlanogramListFilterScreenResult> { result ->
            viewModel.postEvent(PlanogramListUIEvent.FilterResult(result.filter))
        }
        // Route events come from the view model and are handled here, where the navigator and
        // activity are available.
        RouteEventsEffect { event ->
            when (event) {
                is PlanogramListRouteEvent.Back -> {
                    // pop() returns false when there is nothing to pop, for example when this
                    // screen is the root, and in that case the host activity is closed instead.
                    if (!navigator.pop()) {
                        activity.finish()
                    }
                }

                is PlanogramListRouteEvent.DetailsScreen -> {
                    navigator.push(PlanogramDetailsScreen(event.id))
                }

                is PlanogramListRouteEvent.FilterScreen -> {
                    // The current filter and category ids go to the filter screen so it can open
                    // with them preset; its answer comes back through the ResultEffect above.
                    navigator.push(
                        PlanogramListFilterScreen(
                            PlanogramListFilterScreenData(
                                filter = event.filter, planogramCategoryIds = event.planogramCategoryIds
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

            }
        }
    }

    /**
     * Wraps one list item in a column with a surface background and adds an indented divider below
     * every item except the last. For example, with 3 items the items at indices 0 and 1 get
     * dividers and the item at index 2 does not.
     */
    @Composable
    private fun ItemDecoration(
        items: List<UiPlanogram>,
        index: Int,
        item: @Composable ColumnScope.() -> Unit,
    ) {
        Column(
            modifier = Modifier.background(AppTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            item()
            // items.size - 1 is the last index, so the comparison leaves the last row without a
            // divider; a single-item list has none.
            if (index < items.size - 1) {
                ContentDivider(
                    startIndent = AppTheme.dimens.offset.side
                )
            }
        }
    }

}
