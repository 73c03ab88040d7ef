/*
 * Draws the inner-marking receipt list and turns user actions into events for its view model.
 * `ScreenContent` reads `uiState`, `isLoading` and `uiMessage` from the base screen and picks one
 * of three views: the receipt list, an error view with retry, or an empty view. Clicks, the back
 * button and retries only post UI events, and the view model decides what happens next.
 * `HandleRouteEvents` carries out the route events the view model sends back. These are popping or
 * finishing, pushing the position list, and launching GK authorisation, whose success is posted
 * back as another event.
 */
package ru.x5.mrm.innerMarking.ui.receiptList

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.innerMarking.ui.components.BackIcon
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.innerMarking.ui.components.InnerMarkingReceiptCard
import ru.x5.mrm.innerMarking.ui.components.UiInnerMarkingReceiptCardData
import ru.x5.mrm.innerMarking.ui.model.UiInnerMarkingReceipt
import ru.x5.mrm.innerMarking.ui.positionList.InnerMarkingPositionListScreen
import ru.x5.mrm.innerMarking.ui.positionList.InnerMarkingPositionListScreenResult
import ru.x5.mrm.innerMarking.ui.receiptList.model.InnerMarkingReceiptListRouteEvent
import ru.x5.mrm.innerMarking.ui.receiptList.model.InnerMarkingReceiptListUIEvent
import ru.x5.mrm.innerMarking.ui.receiptList.model.InnerMarkingReceiptListUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.mrm.navigation.core.node.NavigationNode

private const val RECEIPT_HEADER_KEY = "RECEIPT_HEADER"

private const val RECEIPT_PREFIX = "RECEIPT_"

/**
 * Factory that exposes the screen to navigation only through the `NavigationNode` type.
 */
internal fun innerMarkingReceiptListScreen(): NavigationNode = InnerMarkingReceiptListScreen()

@Parcelize
class InnerMarkingReceiptListScreen : VMScreen<
    InnerMarkingReceiptListUIEvent,
    InnerMarkingReceiptListUIState,
    InnerMarkingReceiptListRouteEvent>() {

    // Compose's `viewModel()` returns the instance held by the current `ViewModelStoreOwner`, so
    // recomposition keeps the same view model and its loaded list.
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
        InnerMarkingReceiptListUIEvent,
        InnerMarkingReceiptListUIState,
        InnerMarkingReceiptListRouteEvent,
        *> {
        return viewModel<InnerMarkingReceiptListViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        InitEffect {
            // The view model answers `Init` by sending the open-screen analytics event and
            // starting the first load.
            postEvent(InnerMarkingReceiptListUIEvent.Init)
        }

        AppTheme {
            SystemUi {
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )

                // Keyed on the message, so each new message is shown once. The view model posts
                // null at the start of every load, which clears the current one.
                LaunchedEffect(uiMessage) {
                    uiMessage?.apply {
                        uiMessageHostState.show(this)
                    }
                }

                // Only a `Success` state carries receipts; for `Error` or any other state the list
                // is empty, so the `LazyColumn` renders nothing but the blank header.
                val list =
                    if (uiState.receiptListData is InnerMarkingReceiptListUIState.UiReceiptListData.Success) {
                        (uiState.receiptListData as InnerMarkingReceiptListUIState.UiReceiptListData.Success).list
                    } else {
                        emptyList()
                    }

                val loading = isLoading

                // The loader wraps the whole scaffold, so the list and any empty state stay
                // composed underneath while a load runs.
                LoaderV2(
                    isShowLoading = loading
                ) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        topBar = {
                            TopBar()
                        }
                    ) {
                        // `Box` stacks its children, so the error and empty views below are drawn
                        // over the `LazyColumn`, centred, with transparent backgrounds.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(it),
                            contentAlignment = Alignment.Center
                        ) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize()
                            ) {
                                // The header item is always in the list but draws text only when
                                // there are receipts. It shows the supplies label plus the count,
                                // uppercased; with 3 receipts it is the label followed by " 3".
                                item(key = "RECEIPT_HEADER") {
                                    if (uiState.receiptListData is InnerMarkingReceiptListUIState.UiReceiptListData.Success &&
                                        list.isNotEmpty()
                                    ) {
                                        Text(
                                            modifier = Modifier
                                                .padding(horizontal = AppTheme.dimens.offset.side)
                                                .padding(
                                                    top = AppTheme.dimens.offset.dp32,
                                                    bottom = AppTheme.dimens.offset.dp16
                                                ),
                                            text = "${stringResource(id = R.string.supplies)} ${list.size}".uppercase(),
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.overline
                                        )
                                    }
                                }

                                // Each key is "RECEIPT_" plus the document number. Document
                                // numbers must be unique within the list, because `LazyColumn`
                                // throws on duplicate keys.
                                items(
                                    items = list,
                                    key = { "RECEIPT_${it.documentNumber}" }
                                ) { receipt ->
                                    ReceiptListItem(
                                        data = receipt,
                                        onClick = {
                                            postEvent(InnerMarkingReceiptListUIEvent.ReceiptClick(receipt.documentNumber))
                                        }
                                    )
                                }
                            }

                            // Shown after a failed load other than a GK 401. The retry button runs
                            // the same load as the initial one.
                            if (uiState.receiptListData is InnerMarkingReceiptListUIState.UiReceiptListData.Error) {
                                ListEmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    text = stringResource(id = R.string.receipts_with_product_for_marking_loading_error),
                                    icon = AppTheme.icons.x24.crossOutlined,
                                    iconColor = AppTheme.colors.negative,
                                    buttonText = stringResource(R.string.try_again),
                                    onButtonClick = {
                                        postEvent(InnerMarkingReceiptListUIEvent.Retry)
                                    },
                                    backgroundColor = AppTheme.colors.transparent
                                )
                            }

                            // A successful load with zero receipts shows this view without a
                            // button; there is no retry here.
                            if (uiState.receiptListData is InnerMarkingReceiptListUIState.UiReceiptListData.Success &&
                                list.isEmpty()
                            ) {
                                ListEmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    text = stringResource(id = R.string.no_products_for_marking),
                                    icon = AppTheme.icons.x24.box,
                                    backgroundColor = AppTheme.colors.transparent
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The app bar's back button posts the same `BackClick` as the system back button, so both take
    // one path through the view model.
    @Composable
    private fun TopBar() {
        AppTopBar(
            navigationIcon = {
                IconButton(onClick = {
                    postEvent(InnerMarkingReceiptListUIEvent.BackClick)
                }) {
                    BackIcon()
                }
            },
            title = stringResource(id = R.string.inner_marking_title)
        )
    }

    @Composable
    override fun HandleRouteEvents() {
        // Throws if no stack navigator is provided to this composition.
        val navigationStackNavigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        // The activity is needed to finish the app screen when this is the last node in the stack.
        val activity = context.getActivity()

        val gkAuthRegistry = LocalRouter.currentOrThrow

        // System back is routed through the view model instead of popping directly, so the view
        // model emits `Back`.
        BackHandler {
            postEvent(InnerMarkingReceiptListUIEvent.BackClick)
        }

        // On a `true` result the view model reruns the action it stored on the GK auth error,
        // which is the receipt load. A `false` result posts nothing and leaves the current state
        // as it is.
        val gkAuth = rememberLauncherForActivityResult(
            contract = gkAuthRegistry.contractGKAuth(),
            onResult = { result ->
                if (result) {
                    postEvent(InnerMarkingReceiptListUIEvent.GkAuthSuccess)
                }
            }
        )

        // Any result returned from the position list screen triggers a reload of the receipts.
        ResultEffect<InnerMarkingPositionListScreenResult> {
            postEvent(InnerMarkingReceiptListUIEvent.Retry)
        }

        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is InnerMarkingReceiptListRouteEvent.Back -> {
                    // `pop()` returning false means there is nothing below this screen, so the
                    // whole activity is closed instead.
                    if (!navigationStackNavigator.pop()) {
                        activity.finish()
                    }
                }

                is InnerMarkingReceiptListRouteEvent.ReceiptPositionList -> {
                    // The screen data built by the view model (document number, TTN, supplier,
                    // delivery date) is passed to the position list, which slides in from the
                    // right.
                    navigationStackNavigator.push(
                        InnerMarkingPositionListScreen(
                            screenData = routeEvent.screenData
                        ).withTransition(NodeTransition.SlideFromRightToLeft)
                    )
                }

                is InnerMarkingReceiptListRouteEvent.GkAuthScreen -> {
                    // Starts the GK authorisation activity; its outcome arrives in the `onResult`
                    // callback registered above.
                    gkAuth.launch(Any())
                }
            }
        }
    }

    // Maps a UI receipt to card data and draws a tappable card.
    @Composable
    internal fun ReceiptListItem(
        data: UiInnerMarkingReceipt,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Remembered per `data`, so a recomposition with the same receipt reuses the mapped card
        // data instead of building it again.
        val cardData = remember(data) {
            UiInnerMarkingReceiptCardData(
                ttn = data.ttn,
                supplier = data.supplier,
                deliveryDate = data.deliveryDate,
                positionQuantity = data.positionQuantity
            )
        }

        // The modifier order matters here. Background and `clickable` come before padding, so the
        // whole padded area is filled and responds to taps, while the padding only insets the card
        // content.
        InnerMarkingReceiptCard(
            data = cardData,
            modifier = modifier
                .background(AppTheme.colors.surface)
                .clickable { onClick() }
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.dp16,
                    bottom = AppTheme.dimens.offset.dp16
                )
        )
    }
}
