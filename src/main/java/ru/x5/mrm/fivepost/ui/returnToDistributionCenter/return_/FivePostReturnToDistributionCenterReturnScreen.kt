/*
 * Shows the bags to send back to the distribution center, grouped by bag type chosen in a pinned
 * header, and passes user actions to a view model as UI events. The Parcelize screen class
 * supplies the view model, renders the stateless composable and turns route events into stack
 * navigation. The composable posts a data update each time the lifecycle reaches ON_START and
 * reads the view model's state. While a bag id to highlight is set, it scrolls that bag into view
 * below the sticky header. Local AppScaffold and AppTopBar overloads connect the loading flag, the
 * one-shot UI message and the back button to the shared components.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.component.ReturnToDistributionBagItem
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.component.ReturnToDistributionTypesOfBags
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.component.toTypesOfBags
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnUIState
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R

@Parcelize
class FivePostReturnToDistributionCenterReturnScreen(
    override val screen: Screen.ReturnToDistributionCenter.Return,
) :
    BaseFivePostScreen<
            FivePostReturnToDistributionCenterReturnUIEvent,
            FivePostReturnToDistributionCenterReturnUIState,
            FivePostReturnToDistributionCenterReturnRouteEvent>(screen) {

    @Composable
    override fun getViewModel(): FivePostReturnToDistributionCenterReturnViewModel = viewModel()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        RouteEventsEffect(onEvent = { routeEvent: FivePostReturnToDistributionCenterReturnRouteEvent ->
            when (routeEvent) {
                is FivePostReturnToDistributionCenterReturnRouteEvent.Back -> navigator.pop()
                is FivePostReturnToDistributionCenterReturnRouteEvent.OpenBagDetails -> navigator.pushSingleTop(
                    Screen.ReturnToDistributionCenter.BagDetails(
                        bagId = routeEvent.bag.id
                    )
                )

                is FivePostReturnToDistributionCenterReturnRouteEvent.OpenPrepareScreenAndHighlightOpenedBag -> {
                    // возвращаемся в меню и открываем экран подготовки с подсвеченным открытым мешком
                    navigator.popUntil { it is Screen.Menu }
                    navigator.pushSingleTop(Screen.ReturnToDistributionCenter.Prepare(needToHighlightOpenedBag = true))
                }
            }
        })
    }

    @Composable
    override fun ScreenContent() {
        // Hands the screen's view model to the stateless composable below, which the previews also
        // call with a preview view model.
        FivePostReturnToDistributionCenterReturnScreen(viewModel = getViewModel())
    }
}

/**
 * Wait in milliseconds before the highlight scroll starts; each restart of the scroll effect waits
 * this long again.
 */
private const val DELAY_BEFORE_SCROLL = 500L

@Composable
fun FivePostReturnToDistributionCenterReturnScreen(
    viewModel: BaseScreenViewModelInterface<
            FivePostReturnToDistributionCenterReturnUIEvent,
            FivePostReturnToDistributionCenterReturnUIState >,
) {
    // UpdateData is posted on every ON_START event the effect reports, not only the first one.
    LifecycleEffect {
        onEvent { event ->
            if (event == Lifecycle.Event.ON_START) {
                viewModel.postEvent(FivePostReturnToDistributionCenterReturnUIEvent.UpdateData)
            }
        }
    }

    // Delegated read, so any new uiState value recomposes this function and the scaffold content.
    val uiState by viewModel.uiState

    AppScaffold(
        isShowLoading = viewModel.uiLoadingState.value,
        uiMessage = viewModel.uiMessageState,
        topBar = {
            AppTopBar(
                onBackClicked = {
                    viewModel.postEvent(
                        FivePostReturnToDistributionCenterReturnUIEvent.BackButtonPressed,
                    )
                },
            )
        },
    ) { paddingValues ->
        val bagList = uiState.bags

        val lazyListState = rememberLazyListState()
        // Header height in pixels, written by onSizeChanged on the sticky header and used as a
        // negative scroll offset; it stays zero until the header is measured.
        val stickyHeaderSize = remember { mutableStateOf(IntSize.Zero) }

        // Recomputed only when the bag list instance changes, not on every recomposition.
        val typesOfBag = remember(bagList) {
            bagList.toTypesOfBags()
        }
        // The first type is the initial selection, and first() throws if toTypesOfBags yields no
        // entries; this state has no key, so the chosen id survives data reloads.
        val selectedTypeOfBagsId = remember { mutableStateOf(typesOfBag.first().id) }
        // Re-evaluated when the selected id or the types list changes; it requires the selected id
        // to still be among the types, otherwise first throws.
        val selectedTypeOfBags by remember(typesOfBag) {
            derivedStateOf {
                typesOfBag.first { it.id == selectedTypeOfBagsId.value }
            }
        }

        // The effect exists only while a highlight target is set; once bagIdToHighlight is null it
        // leaves composition and any pending delay or scroll is cancelled.
        if (uiState.bagIdToHighlight != null) {
            // Keyed on the selected type id, so switching types restarts the wait and searches the
            // newly selected list.
            LaunchedEffect(selectedTypeOfBagsId.value) {
                delay(DELAY_BEFORE_SCROLL)
                val index = selectedTypeOfBags.bags.indexOfFirst { it.id == uiState.bagIdToHighlight }
                // If the bag is not in the selected type, index is -1 and nothing scrolls.
                // Example: a target at position 2 scrolls to item 3 with an offset of minus the
                // header height, so the bag sits just below the pinned header rather than under
                // it.
                if (index >= 0) {
                    // Item 0 is the sticky header, so bag items start at index 1
                    lazyListState.animateScrollToItem(
                        index = index + 1,
                        scrollOffset = -stickyHeaderSize.value.height,
                    )
                }
            }
        }

        // The scaffold's padding is applied as content padding, so the first and last items clear
        // the top bar while the list still scrolls under it.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = paddingValues,
        ) {
            // Item 0 of the list; it stays pinned at the top while scrolling and its measured size
            // feeds stickyHeaderSize.
            stickyHeader(contentType = "TypesOfBags") {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { stickyHeaderSize.value = it },
                    color = AppTheme.colors.background5,
                ) {
                    // Picking a type only stores its id; selectedTypeOfBags then derives the type,
                    // and the items below switch to its bags.
                    ReturnToDistributionTypesOfBags(
                        typesOfBag,
                        selectedTypeOfBags,
                        { selectedTypeOfBagsId.value = it.id },
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.offset.side,
                            top = AppTheme.dimens.offset.side,
                            end = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.dp8,
                        ),
                    )
                }
            }
            // Bag ids are the keys, so they must be unique within a type because LazyColumn
            // rejects duplicate keys. An item is highlighted when its id equals bagIdToHighlight,
            // reports BagHighlighted through onHighlighted, and posts OnBagPressed with its bag on
            // click.
            items(
                items = selectedTypeOfBags.bags,
                key = { it.id },
                contentType = { "Bag" },
            ) { bag ->
                ReturnToDistributionBagItem(
                    bag = bag,
                    isHighlighted = bag.id == uiState.bagIdToHighlight,
                    onClick = { viewModel.postEvent(FivePostReturnToDistributionCenterReturnUIEvent.OnBagPressed(bag)) },
                    onHighlighted = { viewModel.postEvent(FivePostReturnToDistributionCenterReturnUIEvent.BagHighlighted) },
                )
            }
        }
    }
}

/**
 * Adapts view-model state to the shared scaffold: a loader wraps the scaffold, and the nullable
 * message state is fed to a message host.
 */
@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Dismissing clears the state to null, so a later message, even an equal one, changes the
    // effect key and is shown.
    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = { uiMessage.value = null },
    )

    // Keyed on the message value; a new non-null message restarts the effect and shows it, while
    // null shows nothing.
    LaunchedEffect(uiMessage.value) {
        uiMessage.value?.let { uiMessageHostState.show(it) }
    }

    LoaderV2(isShowLoading) {
        // The appScaffoldState argument selects the shared component's overload, not this private
        // function, so there is no recursion.
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = topBar,
            content = content,
        )
    }
}

/**
 * Wraps the shared top bar with a back-arrow button and the screen's title string; the icon has no
 * content description.
 */
@Composable
private fun AppTopBar(
    onBackClicked: () -> Unit,
) {
    AppTopBar(navigationIcon = {
        IconButton(onClick = onBackClicked) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }, title = stringResource(id = R.string.five_post_return_to_distribution_return_title))
}

/**
 * Both previews render the same screen and differ only in whether a bag is to be highlighted.
 */
@Preview
@Composable
private fun ReturnScreenPreview() {
    FivePostReturnToDistributionCenterReturnScreenPreview(needToHighlightBag = false)
}

@Preview
@Composable
private fun ReturnScreenHighlightBagPreview() {
    FivePostReturnToDistributionCenterReturnScreenPreview(needToHighlightBag = true)
}

/**
 * Wraps the screen in AppTheme because the composable reads AppTheme colours and dimensions.
 */
@Composable
private fun FivePostReturnToDistributionCenterReturnScreenPreview(
    needToHighlightBag: Boolean,
) {
    AppTheme {
        FivePostReturnToDistributionCenterReturnScreen(
            viewModel = FivePostReturnToDistributionCenterReturnViewModelPreview(
                needToHighlightBag,
            ),
        )
    }
}
