/*
 * Shows where one product, identified by its PLU, is placed: a collapsing top bar with the product
 * card, a counted list of LocationCard entries, and an error or empty message over the list.
 * LocationsScreen links a LocationsViewModel to the UI through VMScreen. The UI only posts
 * LocationsUIEvent values (Init, BackClick, PhotoClick) and reads uiState, isLoading and
 * uiMessage. Navigation happens only in HandleRouteEvents, which turns Back and Gallery route
 * events into stack pops and pushes. The nested-scroll connection on the content Box passes list
 * scrolling to the top bar, which collapses and expands with it.
 */
package ru.x5.mrm.product.locations.ui

import ru.x5.mrm.navigation.core.node.NavigationNode
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.product.locations.ui.model.LocationsRouteEvent
import ru.x5.mrm.product.locations.ui.model.LocationsUIEvent
import ru.x5.mrm.product.locations.ui.model.LocationsUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * Entry point for callers that need a plain NavigationNode; the PLU is stored on the screen and
 * sent with the Init event.
 */
fun locationsScreen(plu: String): NavigationNode = LocationsScreen(plu)

private const val ITEM_KEY_PREFIX = "ITEM_"

private const val HEADER_KEY = "HEADER"

@Parcelize
class LocationsScreen(private val plu: String) : VMScreen<LocationsUIEvent, LocationsUIState, LocationsRouteEvent>() {
    @Composable
    override fun getViewModel(): BaseScreenViewModel<LocationsUIEvent, LocationsUIState, LocationsRouteEvent, *> {
        // viewModel() gives the LocationsViewModel held by the current ViewModelStoreOwner, so
        // recomposition reuses the same instance and its state.
        return viewModel<LocationsViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        // The navigator comes from the LocalStackNavigator composition local; both route events
        // below act on this stack.
        val navigator = LocalStackNavigator.currentOrThrow
        // System back does not pop directly. It posts the same BackClick event as the toolbar
        // arrow, and the screen leaves only when a Back route event comes back.
        BackHandler {
            postEvent(LocationsUIEvent.BackClick)
        }

        // Back pops this screen. Gallery pushes a GalleryScreen opened at event.index within
        // event.photos, sliding in from the bottom.
        RouteEventsEffect { event ->
            when (event) {
                is LocationsRouteEvent.Back -> navigator.pop()
                is LocationsRouteEvent.Gallery -> navigator.push(
                    GalleryScreen(
                        event.photos,
                        event.index,
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Sends the stored PLU to the view model; the loading, product and locations state below
        // all come from that request.
        InitEffect { postEvent(LocationsUIEvent.Init(plu)) }

        AppTheme {
            SystemUi {
                // Dismissing a message clears uiMessage. The LaunchedEffect keyed on it then
                // restarts with null and shows nothing, so a dismissed message is not shown again.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                // The effect restarts each time uiMessage changes and shows only non-null
                // messages.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // The collapsing bar state and the exitUntilCollapsed scroll behaviour share one
                // topAppBarState. Scrolling the list therefore collapses the bar fully before the
                // list itself moves, and expands it again only after the list returns to the top.
                val collapsingAppTopBarState = rememberCollapsingAppTopBarState()

                val topAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                    state = collapsingAppTopBarState.appTopBarState.topAppBarState
                )

                // While isLoading is true, the loader wraps the whole scaffold, top bar included.
                LoaderV2(isLoading) {
                    AppScaffold(
                        modifier = Modifier.fillMaxSize(),
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        topBar = {
                            CollapsingAppTopBar(
                                state = collapsingAppTopBarState,
                                collapsedTitle = {
                                    val title = stringResource(id = R.string.location)
                                    val subtitle =
                                        if (collapsingAppTopBarState.isCollapsed) uiState.product?.name else null

                                    Column(modifier = Modifier.fillMaxWidth()) {
                                        Text(
                                            text = title,
                                            modifier = Modifier.fillMaxWidth(),
                                            color = AppTheme.colors.textPrimary,
                                            style = AppTheme.typography.h6,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                        )

                                        // With no subtitle (bar expanded or product name null),
                                        // only the title line is drawn.
                                        subtitle?.let {
                                            Text(
                                                text = it,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(top = AppTheme.dimens.offset.dp2),
                                                color = AppTheme.colors.textSecondary,
                                                style = AppTheme.typography.body2
                                            )
                                        }
                                    }
                                },
                                navigationIcon = {
                                    IconButton(onClick = {
                                        postEvent(LocationsUIEvent.BackClick)
                                    }) {
                                        Icon(
                                            icon = AppTheme.icons.x24.arrowBack,
                                            contentDescription = "back",
                                            tint = AppTheme.colors.iconAdditional
                                        )
                                    }
                                },
                                collapsingContent = {
                                    val product = uiState.product

                                    if (product != null) {
                                        BaseProductCardV2(
                                            productPhoto = product.photoUrl,
                                            productName = product.name,
                                            productCategory = null,
                                            bottomContent = {
                                                Text(
                                                    text = "${
                                                        stringResource(
                                                            R.string.short_balance_value,
                                                            StockString(product.stock, product.unit)
                                                        )
                                                    } ",
                                                    color = AppTheme.colors.textSecondary,
                                                    style = AppTheme.typography.caption
                                                )
                                            },
                                            productPlu = product.plu,
                                            onPhotoClick = { postEvent(LocationsUIEvent.PhotoClick) },
                                            backgroundColor = AppTheme.colors.appbar
                                        )
                                    }
                                },
                                elevation = AppTheme.elevations.tiny,
                                collapsedElevation = AppTheme.elevations.small,
                                scrollBehavior = topAppBarScrollBehavior,
                            )
                        },
                    ) { paddingValues ->
                        Box(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize()
                                .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The list fills the Box under the top bar; its scroll events reach
                            // the bar through the Box's nestedScroll modifier.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = rememberLazyListState(),
                            ) {
                                // The header item is always present, but it draws text only when
                                // there are locations. pluralStringResource receives the count
                                // twice: once to pick the plural form and once as the format
                                // argument. With 3 locations, the form for 3 is chosen, 3 is
                                // substituted, and the result is uppercased.
                                item(key = "HEADER") {
                                    if (uiState.locations.isNotEmpty()) {
                                        val locationsCount =
                                            pluralStringResource(
                                                R.plurals.places_counter,
                                                uiState.locations.size,
                                                uiState.locations.size
                                            )
                                        Text(
                                            text = locationsCount.uppercase(),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(
                                                    start = AppTheme.dimens.offset.side,
                                                    end = AppTheme.dimens.offset.side,
                                                    top = AppTheme.dimens.offset.dp32,
                                                    bottom = AppTheme.dimens.offset.dp16
                                                ),
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.overline
                                        )
                                    }
                                }

                                // Keys are positional ("ITEM_0", "ITEM_1", …), so a key follows
                                // the position rather than the location. The order comes from
                                // LocationsStateManager, which sorts by rack, shelf and position.
                                itemsIndexed(
                                    items = uiState.locations,
                                    key = { i, _ -> "ITEM_$i" },
                                ) { _, item ->
                                    LocationCard(
                                        modifier = Modifier
                                            .padding(
                                                start = AppTheme.dimens.offset.dp16,
                                                end = AppTheme.dimens.offset.dp16,
                                                bottom = AppTheme.dimens.offset.dp16,
                                            ),
                                        data = item,
                                    )
                                }
                            }

                            // The error or empty state is drawn in the same Box after the list, so
                            // it fills the space over it. It appears only once a product is in
                            // uiState, which keeps it hidden before the first update.
                            uiState.product?.let {
                                ErrorOrEmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    isError = uiState.isLoadLocationsError,
                                    isEmpty = uiState.locations.isEmpty()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Error takes priority over empty: isError alone shows the red failed_to_load_planograms
     * message, isEmpty alone shows no_planograms_for_this_product, and both false draws nothing.
     * From LocationsStateManager, an error always comes with an empty list, so the second check
     * keeps the two messages from stacking.
     */
    @Composable
    private fun ErrorOrEmptyState(
        modifier: Modifier = Modifier,
        isError: Boolean = false,
        isEmpty: Boolean = false,
    ) {
        if (isError) {
            ListEmptyState(
                text = stringResource(id = R.string.failed_to_load_planograms),
                modifier = modifier,
                textColor = AppTheme.colors.negative,
                icon = AppTheme.icons.x24.box,
                iconColor = AppTheme.colors.negative,
                backgroundColor = AppTheme.colors.background5
            )
        }

        if (isEmpty && !isError) {
            ListEmptyState(
                text = stringResource(id = R.string.no_planograms_for_this_product),
                modifier = modifier,
                textColor = AppTheme.colors.textSecondary,
                icon = AppTheme.icons.x24.box,
                iconColor = AppTheme.colors.iconAdditional,
                backgroundColor = AppTheme.colors.background5
            )
        }
    }
}
