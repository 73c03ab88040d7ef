/*
 * Shows a list of incoming documents for one product in a shipment request, lets the user tick the
 * ones to use, and applies the selection. The screen only renders state and posts UI events. A
 * view model answers with state updates and route events. The route handler turns those events
 * into a pop, a launch of the GK authorisation activity, or a replacement of this screen by the
 * position screen. Loading starts from an Init event built from the parcelled screen data. The
 * product header, card units and error overlay all read the same two load results held in the UI
 * state.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material3.TopAppBarDefaults
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.IncomingSelectorListData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.IncomingSelectorProductInfoData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.ShipmentIncomingSelectorRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.ShipmentIncomingSelectorUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.ShipmentIncomingSelectorUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.ShipmentIncomingCard
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentIncomingCardData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.UiIncomingListItem
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.UiProductInfo

/**
 * Parcelable navigation node, so its screen data must stay parcelable to survive process
 * recreation and back-stack restoration.
 */
@Parcelize
class ShipmentIncomingSelectorScreen(
    private val screenData: ShipmentIncomingSelectorScreenData,
) : VMScreen<ShipmentIncomingSelectorUIEvent, ShipmentIncomingSelectorUIState, ShipmentIncomingSelectorRouteEvent>() {

    /**
     * Supplies the screen's view model through the Compose view model store, so the same instance
     * is reused across recompositions and configuration changes while the screen stays on the
     * stack.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ShipmentIncomingSelectorUIEvent, ShipmentIncomingSelectorUIState, ShipmentIncomingSelectorRouteEvent, *> {
        // The returned instance is the source of uiState, uiMessage and route events read by
        // ScreenContent and HandleRouteEvents.
        return viewModel<ShipmentIncomingSelectorViewModel>()
    }

    /**
     * Maps route events from the view model to navigation and activity launches; this screen never
     * navigates directly from a click.
     */
    @Composable
    override fun HandleRouteEvents() {
        // Both lookups throw if no router or stack navigator is provided above this screen in the
        // composition.
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // System back is sent to the view model as a click rather than popping directly, so back
        // and the toolbar arrow take the same path.
        BackHandler { postEvent(ShipmentIncomingSelectorUIEvent.BackClick) }

        // The launcher must be registered during composition, before any route event can ask to
        // launch it.
        val gkAuthLauncher = rememberLauncherForActivityResult(router.contractGKAuth()) { success ->
            if (success) {
                // A cancelled or failed authorisation posts nothing, so the view model gets no
                // result and the user stays on this screen.
                postEvent(ShipmentIncomingSelectorUIEvent.GkAuthSuccess)
            }
        }

        // Collects route events for as long as this composable is in the composition.
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is ShipmentIncomingSelectorRouteEvent.Back -> {
                    // Removes this screen and returns to whatever node is below it on the stack.
                    navigator.pop()
                }

                is ShipmentIncomingSelectorRouteEvent.GkAuthScreen -> {
                    // The contract takes no meaningful input, so a throwaway object is passed.
                    gkAuthLauncher.launch(Any())
                }

                is ShipmentIncomingSelectorRouteEvent.Position -> {
                    // Replace rather than push: after the position screen opens, back from it
                    // skips this selector.
                    navigator.replace(
                        ShipmentRequestPositionScreen(routeEvent.positionScreenData)
                            .withTransition(NodeTransition.SlideFromRightToLeft)
                    )
                }
            }
        }
    }

    /**
     * Renders the current uiState; every user action becomes a UI event posted to the view model.
     */
    @Composable
    override fun ScreenContent() {
        // Runs once per screen instance, not on every recomposition, so the loads are not
        // restarted when state changes.
        InitEffect {
            // Passes the ids and the scanned barcode from the screen data; the view model uses
            // them to load product info and incomings.
            postEvent(
                ShipmentIncomingSelectorUIEvent.Init(
                    shipmentRequestId = screenData.shipmentRequestId,
                    supplierId = screenData.supplierId,
                    scannedBarcodeValue = screenData.scannedBarcodeValue,
                )
            )
        }

        // Theme and system UI wrap everything so AppTheme tokens below resolve to this app's
        // values.
        AppTheme {
            SystemUi {
                // Dismissing a message clears uiMessage, which lets the same message be shown
                // again later.
                val messageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )
                // Keyed on the message, so each new non-null message is shown once; setting it to
                // null does nothing here.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { messageHostState.show(it) }
                }

                // Product info is null while loading or after an error; only a Success result
                // gives the header and cards product details.
                val productInfo = (uiState.productInfoData as? IncomingSelectorProductInfoData.Success)
                    ?.productInfo
                // Any non-Success list state renders as an empty list, so the list area stays
                // blank while loading or on error.
                val incomings = (uiState.listData as? IncomingSelectorListData.Success)
                    ?.incomings
                    .orEmpty()

                // The collapse state and scroll behaviour share one TopAppBarState, so list
                // scrolling drives the header collapse.
                val collapsingAppTopBarState = rememberCollapsingAppTopBarState()
                // Exit-until-collapsed: scrolling the list up hides the collapsing header first,
                // then the list scrolls.
                val appTopBarScrollBehaviour =
                    TopAppBarDefaults.exitUntilCollapsedScrollBehavior(collapsingAppTopBarState.appTopBarState.topAppBarState)

                // The loader is drawn over the whole scaffold while isLoading is true.
                LoaderV2(isShowLoading = isLoading) {
                    // The scaffold hosts the message host, so snackbar-style messages appear
                    // within this screen's layout.
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = messageHostState),
                        topBar = {
                            CollapsingAppTopBar(
                                state = collapsingAppTopBarState,
                                title = {
                                    Text(text = stringResource(R.string.incoming_selection_title))
                                },
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(ShipmentIncomingSelectorUIEvent.BackClick) }) {
                                        // No content description is set, so accessibility services
                                        // get no label for the back arrow.
                                        Icon(
                                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                            contentDescription = null,
                                        )
                                    }
                                },
                                elevation = AppTheme.elevations.tiny,
                                collapsedElevation = AppTheme.elevations.small,
                                scrollBehavior = appTopBarScrollBehaviour,
                                collapsingContent = {
                                    ShipmentIncomingSelectorHeader(
                                        supplierName = screenData.supplierName,
                                        productInfo = productInfo,
                                        modifier = Modifier.padding(
                                            start = AppTheme.dimens.offset.side,
                                            top = 0.dp,
                                            end = AppTheme.dimens.offset.side,
                                            bottom = AppTheme.dimens.offset.dp16,
                                        )
                                    )
                                }
                            )
                        },
                        bottomBar = {
                            AppFooterBar(
                                collapsedContent = {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(horizontal = AppTheme.dimens.offset.side),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Start,
                                    ) {
                                        // Apply is only possible once at least one incoming is selected
                                        AppPrimaryButton(
                                            modifier = Modifier.weight(1f),
                                            enabled = incomings.any { it.selected },
                                            text = stringResource(R.string.apply_action),
                                            onClick = { postEvent(ShipmentIncomingSelectorUIEvent.Apply) },
                                        )
                                    }
                                }
                            )
                        },
                    ) { contentPaddings ->
                        Box(
                            modifier = Modifier
                                .padding(contentPaddings)
                                .fillMaxSize()
                                .nestedScroll(appTopBarScrollBehaviour.nestedScrollConnection),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The top content padding adds space only above the first card, not
                            // between cards.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = rememberLazyListState(),
                                contentPadding = PaddingValues(top = AppTheme.dimens.offset.dp8),
                            ) {
                                // Keys combine document id and position, so duplicate document ids
                                // still get distinct keys; document 42 at index 3 gets the key
                                // INCOMING_42_3.
                                itemsIndexed(
                                    items = incomings,
                                    key = { index, incoming ->
                                        "INCOMING_${incoming.incoming.documentId}_$index"
                                    }
                                ) { index, incomingUi ->
                                    IncomingListItem(
                                        data = incomingUi,
                                        productInfo = productInfo,
                                        onChecked = {
                                            postEvent(ShipmentIncomingSelectorUIEvent.IncomingChecked(incomingUi.incoming.documentId))
                                        }
                                    )
                                }
                            }

                            // A failed product info or incomings load covers the list with a retry state
                            if (uiState.productInfoData is IncomingSelectorProductInfoData.Error ||
                                uiState.listData is IncomingSelectorListData.Error
                            ) {
                                // Drawn after the list inside the same Box, so it sits on top of
                                // the list area.
                                ListEmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    text = stringResource(
                                        when {
                                            // When both loads fail, the product info message wins.
                                            uiState.productInfoData is IncomingSelectorProductInfoData.Error -> {
                                                // The Retry event lets the view model decide which
                                                // of the failed loads to repeat.
                                                R.string.failed_to_load_product_info
                                            }

                                            else -> R.string.incomings_loading_error
                                        }
                                    ),
                                    textColor = AppTheme.colors.negative,
                                    icon = AppTheme.icons.x24.crossOutlined,
                                    iconColor = AppTheme.colors.negative,
                                    buttonText = stringResource(R.string.try_again),
                                    onButtonClick = { postEvent(ShipmentIncomingSelectorUIEvent.Retry) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

private const val INCOMING_PREFIX = "INCOMING_"

/**
 * Header shown in the collapsing part of the top bar: supplier name, then product name and PLU
 * when product info has loaded.
 */
@Composable
private fun ShipmentIncomingSelectorHeader(
    supplierName: String?,
    productInfo: UiProductInfo?,
    modifier: Modifier = Modifier
) {
    // Items stack from the top-left; the caller supplies the side and bottom padding.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // A missing supplier name shows a dash and the line is kept, so the header never collapses
        // to zero height.
        Text(
            text = supplierName ?: "-",
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.fillMaxWidth()
        )
        // Product lines are left out entirely until product info loads, not shown as placeholders.
        productInfo?.let { productInfo ->
            Text(
                text = productInfo.name ?: "-",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.offset.dp8)
            )
            // The PLU is inserted into a formatted string resource; a missing PLU shows a dash.
            Text(
                text = stringResource(R.string.plu, productInfo.plu ?: "-"),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.offset.dp4)
            )
        }

    }
}

/**
 * Adapts one incoming list item to the shared incoming card and forwards its checkbox callback.
 */
@Composable
private fun IncomingListItem(
    data: UiIncomingListItem,
    productInfo: UiProductInfo?,
    onChecked: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Card data is rebuilt only when the item changes by equality, so recompositions with the same
    // item reuse the mapped object.
    val cardData = remember(data) {
        // Release and shelf-life date-times are cut to dates, and null dates stay null; each
        // product stack maps to one card row with its available quantity.
        UiShipmentIncomingCardData(
            id = data.incoming.documentId,
            number = data.incoming.documentNumber,
            releaseDate = data.incoming.releaseDate?.toLocalDate(),
            productStacks = data.incoming.productStacks.map { stack ->
                UiShipmentIncomingCardData.UiShipmentIncomingProductStackData(
                    expirationDate = stack.shelfLifeDate?.toLocalDate(),
                    availableQuantityForReturn = stack.availableQuantity
                )
            },
            selected = data.selected
        )
    }
    // The Boolean from the card is not used by the caller, which posts only the document id, so
    // the view model decides the new checked state. The unit falls back to ProductUnit.ST when
    // product info is not loaded.
    ShipmentIncomingCard(
        data = cardData,
        productUnit = productInfo?.unit ?: ProductUnit.ST,
        onChecked = onChecked,
        modifier = modifier.background(AppTheme.colors.surface)
    )
}
