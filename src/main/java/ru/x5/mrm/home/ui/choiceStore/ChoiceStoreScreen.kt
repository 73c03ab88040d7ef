/*
 * Shows a list of stores, lets the user filter it through a search field in the top bar, and
 * returns the picked store to the screen below it in the stack. The screen is parcelable and
 * carries its start data, which it sends to its view model as an Init event through InitEffect.
 * Later user actions (typed query, store tap, close tap) are posted as UI events. The view model
 * answers with route events, which HandleRouteEvents turns into either a plain back pop or a pop
 * that delivers a ChoiceStoreScreenResult. The uiState, isLoading and uiMessage values used here
 * come from the VMScreen base and drive the list, the loader and the message host.
 */
package ru.x5.mrm.home.ui.choiceStore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchStateValue
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.resources.R
import ru.x5.mrm.home.ui.choiceStore.model.ChoiceStoreRouteEvent
import ru.x5.mrm.home.ui.choiceStore.model.ChoiceStoreUiEvent
import ru.x5.mrm.home.ui.choiceStore.model.ChoiceStoreUiState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.core.result.ResultScreen.Companion.pop
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelize lets the navigation stack save and restore this screen, together with the
 * ChoiceStoreScreenData passed to the constructor.
 */
@Parcelize
class ChoiceStoreScreen(
    private val choiceStoreScreenData: ChoiceStoreScreenData
) : VMScreen<ChoiceStoreUiEvent, ChoiceStoreUiState, ChoiceStoreRouteEvent>(),
    ResultScreen<ChoiceStoreScreenResult> {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<ChoiceStoreUiEvent, ChoiceStoreUiState, ChoiceStoreRouteEvent, *> {
        // viewModel() scopes ChoiceStoreViewModel to the current ViewModelStoreOwner, so
        // recompositions reuse the same instance and its state.
        return viewModel<ChoiceStoreViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        // The handler lambda is remembered on the navigator and this screen, so a new one is built
        // only when either of them changes.
        RouteEventsEffect(
            remember(navigator, this) {
                { event: ChoiceStoreRouteEvent ->
                    when (event) {
                        // Back pops this screen without delivering any result.
                        ChoiceStoreRouteEvent.Back -> navigator.pop()
                        is ChoiceStoreRouteEvent.Result -> {
                            // The result copies storeId, sapId and name from the event in that
                            // order and is popped through ResultScreen's pop, so the result
                            // travels with the pop.
                            pop(
                                navigator = navigator,
                                result = ChoiceStoreScreenResult(
                                    event.storeId,
                                    event.sapId,
                                    event.name
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    @Composable
    override fun ScreenContent() {
        // The Init event hands the constructor data to the view model; the lambda is remembered
        // per screen instance so InitEffect gets a stable callback.
        InitEffect(
            remember(this) {
                {
                    postEvent(
                        ChoiceStoreUiEvent.Init(choiceStoreScreenData)
                    )
                }
            }
        )

        val focusManager = LocalFocusManager.current

        // Search starts Inactive and only opens when the search action calls switchToSearch.
        val searchingAppTopBarState = rememberAppTopBarState(
            searchState = rememberAppTopBarSearchState(AppTopBarSearchStateValue.Inactive)
        )

        // Drop the keyboard focus once the search field is closed
        LaunchedEffect(searchingAppTopBarState.searchState.currentValue) {
            if (searchingAppTopBarState.searchState.currentValue == AppTopBarSearchStateValue.Inactive) {
                focusManager.clearFocus()
            }
        }

        // Each query change is forwarded unchanged as a Search event; the list then shows whatever
        // uiState.stores holds after the view model handles it.
        searchingAppTopBarState.searchState.onSearchQueryChange(remember(this) {
            {
                postEvent(ChoiceStoreUiEvent.Search(it))
            }
        })

        AppTheme {
            val uiMessageHostState = rememberUiMessageHostState(
                onDismiss = remember(this@ChoiceStoreScreen) {
                    {
                        // Resetting uiMessage to null on dismiss means the next message is a
                        // change of key, so the effect below shows it.
                        uiMessage = null
                    }
                }
            )

            LaunchedEffect(uiMessage) {
                // Keyed on uiMessage, this runs again each time the message changes; a null
                // message shows nothing.
                uiMessage?.let { uiMessageHostState.show(it) }
            }

            // The loader wraps the whole scaffold, including the top bar, and is driven by
            // isLoading.
            LoaderV2(isLoading) {
                AppScaffold(
                    appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                    topBar = {
                        AppTopBar(
                            titleContent = {
                                Text(
                                    style = AppTheme.typography.h6,
                                    color = AppTheme.colors.textPrimary,
                                    text = stringResource(R.string.store_selection_title),
                                )
                            },
                            appTopBarState = searchingAppTopBarState,
                            navigationIcon = {
                                IconButton(
                                    onClick = remember(this@ChoiceStoreScreen, focusManager) {
                                        {
                                            // Focus is cleared first so the keyboard is dropped
                                            // before the close event is handled and the screen may
                                            // be popped.
                                            focusManager.clearFocus()
                                            postEvent(
                                                ChoiceStoreUiEvent.CloseClick
                                            )
                                        }
                                    }
                                ) {
                                    Icon(
                                        icon = AppTheme.icons.x24.cross,
                                        tint = AppTheme.colors.iconPrimary
                                    )
                                }
                            },
                            actions = {
                                IconButton(
                                    onClick = remember(searchingAppTopBarState) {
                                        {
                                            // Leaving Inactive opens the search field; when it
                                            // returns to Inactive the earlier effect clears focus.
                                            searchingAppTopBarState.searchState.switchToSearch()
                                        }
                                    }
                                ) {
                                    Icon(
                                        icon = AppTheme.icons.x24.search,
                                        tint = AppTheme.colors.iconPrimary
                                    )
                                }
                            },
                            searchPlaceholder = {
                                Text(text = stringResource(R.string.store_selection_search_hint))
                            }
                        )
                    }
                ) { paddingValues ->
                    val lazyListState = rememberLazyListState()
                    // The scaffold padding keeps the first rows from sitting under the top bar.
                    LazyColumn(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        state = lazyListState,
                        content = remember(this@ChoiceStoreScreen) {
                            {
                                // Each row key is built from the store id, for example id 42 gives
                                // "STORE_ITEM_42", so rows keep their identity when the list
                                // changes after a search. Ids must be unique within
                                // uiState.stores, because LazyColumn does not accept duplicate
                                // keys. Tapping a row posts StoreClicked with the store's id,
                                // sapId and name, which the view model can turn into a Result
                                // route event.
                                items(
                                    items = uiState.stores,
                                    key = { item ->
                                        "STORE_ITEM_${item.id}"
                                    }
                                ) { store ->
                                    Text(
                                        text = store.name,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable { postEvent(ChoiceStoreUiEvent.StoreClicked(store.id, store.sapId, store.name)) }
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Returns the screen typed as a NavigationNode, so callers can push it without depending on the
 * ChoiceStoreScreen class.
 */
fun choiceStoreScreen(screenData: ChoiceStoreScreenData): NavigationNode {
    return ChoiceStoreScreen(screenData)
}

private const val STORE_ITEM_KEY_PREFIX = "STORE_ITEM_"
