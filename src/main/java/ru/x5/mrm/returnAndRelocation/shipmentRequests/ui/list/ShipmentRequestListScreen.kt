/*
 * Shows the list of shipment requests and sends the user from it to the creation, detail and GK
 * authorization screens. Every user action becomes a ShipmentRequestListUIEvent through postEvent.
 * HandleRouteEvents turns the ShipmentRequestListRouteEvent values that come back into navigator
 * pops and pushes or an activity-result launch. ScreenContent renders from uiState: a Success
 * payload gives the rows, while an empty Success or an Error gives a full-size empty state with a
 * create or retry button. A retail config flag, read once, decides whether cards show type and
 * status and where the create button sits, and ShipmentRequestListItem maps each UiShipmentRequest
 * onto card data.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.IconButton
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ShipmentConfig
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation.ShipmentRequestCreationScreen
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.ShipmentRequestDetailScreen
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.ShipmentRequestDetailScreenResult
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model.ShipmentRequestListData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model.ShipmentRequestListRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model.ShipmentRequestListUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model.ShipmentRequestListUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequest
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import androidx.compose.foundation.clickable
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.ShipmentRequestCard
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentRequestCardData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiIncomingType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentType

/**
 * Screen node with no constructor state, so the parcel methods at the bottom write only a marker
 * int and any restored instance is the same as a fresh one.
 */
class ShipmentRequestListScreen() : VMScreen<ShipmentRequestListUIEvent, ShipmentRequestListUIState, ShipmentRequestListRouteEvent>(

) {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<ShipmentRequestListUIEvent, ShipmentRequestListUIState, ShipmentRequestListRouteEvent, *> {
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
        // recompositions reuse it rather than building a new one.
        return viewModel<ShipmentRequestListViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        // Router and stack navigator are read from composition locals, so the screen must be
        // hosted where both are provided.
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // The system back press and the top-bar arrow both post BackClick instead of popping
        // directly, so back goes through the event path and the pop happens only when a Back route
        // event comes back.
        val onBackClick: () -> Unit = {
            postEvent(ShipmentRequestListUIEvent.BackClick)
        }
        BackHandler(onBackPressed = onBackClick)

        //region Авторизация в ГК
        val startAuthGkLauncher = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { isAuthenticated ->
                if (isAuthenticated) {
                    // Only a true result is forwarded; a false result posts nothing and leaves the
                    // list as it was.
                    postEvent(ShipmentRequestListUIEvent.GkAuthSuccess)
                }
            }
        )
        //endregion

        // Reload the list when the detail screen returns a result
        ResultEffect<ShipmentRequestDetailScreenResult> {
            // The result's contents are ignored; any result posts the same Retry event as the
            // error button, so changes made on the detail screen appear on return.
            postEvent(ShipmentRequestListUIEvent.Retry)
        }

        // Create slides the creation screen up from the bottom, Detail slides in from the right
        // carrying the tapped request's id, and GkAuthScreen starts the launcher registered above.
        val onRouteEvent: (ShipmentRequestListRouteEvent) -> Unit = { event ->
            when (event) {
                is ShipmentRequestListRouteEvent.Back -> navigator.pop()
                is ShipmentRequestListRouteEvent.Create -> navigator.push(
                    ShipmentRequestCreationScreen().withTransition(NodeTransition.SlideFromDownToUp)
                )
                is ShipmentRequestListRouteEvent.Detail -> navigator.push(
                    ShipmentRequestDetailScreen(event.shipmentRequestId)
                        .withTransition(NodeTransition.SlideFromRightToLeft)
                )
                is ShipmentRequestListRouteEvent.GkAuthScreen -> {
                    // The launcher registered above accepts an Any as input; the authorization
                    // outcome arrives only through its onResult lambda.
                    startAuthGkLauncher.launch(Any())
                }
            }
        }

        // Registers onRouteEvent with the inherited route-event effect, so each emitted
        // ShipmentRequestListRouteEvent reaches the when above.
        RouteEventsEffect(onRouteEvent)
    }

    @Composable
    override fun ScreenContent() {

        // Posts Init as the screen's starting event through InitEffect.
        InitEffect { postEvent(ShipmentRequestListUIEvent.Init) }

        val config: RetailConfigProvider = koinInject()
        // remember has no keys, so the flag is read once when the screen enters composition, and
        // later config changes are not seen until it leaves and re-enters.
        val isVisibleTypeAndStatus = remember { config.getConfig(ShipmentConfig::class).isVisibleTypeAndStatus }

        AppTheme {
            SystemUi {
                // onDismiss clears uiMessage so the same message can be shown again later; the
                // LaunchedEffect is keyed on uiMessage, restarts whenever it changes, and shows
                // only non-null values.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // Every state other than Success yields an empty list, so the header, the floating
                // button, the rows and the bottom spacer all vanish together while loading or on
                // error.
                val shipmentRequests: List<UiShipmentRequest> =
                    if (uiState.shipmentRequestListData is ShipmentRequestListData.Success) {
                        (uiState.shipmentRequestListData as ShipmentRequestListData.Success).shipmentRequests
                    } else {
                        emptyList()
                    }

                // isLoading comes from the base screen, and LoaderV2 wraps the whole scaffold.
                LoaderV2(
                    isShowLoading = isLoading
                ) {
                    // With type and status visible the floating button sits at the end, otherwise
                    // it is centred. It is shown only for a non-empty list, because the empty
                    // state below has its own create button.
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        topBar = {
                            AppTopBar(
                                navigationIcon = {
                                    IconButton(
                                        content = { Icon(AppTheme.icons.x24.arrowBack) },
                                        onClick = { postEvent(ShipmentRequestListUIEvent.BackClick) }
                                    )
                                },
                                title = stringResource(id = R.string.shipment_requests)
                            )
                        },
                        bottomBar = {},
                        floatingActionButtonPosition = if (isVisibleTypeAndStatus) FabPosition.End else FabPosition.Center,
                        floatingActionButton = {
                            if (shipmentRequests.isNotEmpty()) {
                                // Posts the same Create event as the empty-state button, so both
                                // paths reach the Create route.
                                ExtendedFloatingActionButton(
                                    text = { Text(text = stringResource(R.string.create)) },
                                    icon = { Icon(AppTheme.icons.x24.document) },
                                    onClick = { postEvent(ShipmentRequestListUIEvent.Create) },
                                    containerColor = AppTheme.colors.accent
                                )
                            }
                        }
                    ) { innerPadding ->
                        Box(
                            modifier = Modifier
                                .padding(innerPadding)
                                .fillMaxSize()
                                .background(AppTheme.colors.background5)
                        ) {
                            // The remembered list state keeps the scroll position across
                            // recompositions.
                            val listState = rememberLazyListState()
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState
                            ) {
                                // The header is a lazy item, so it scrolls away with the rows
                                // instead of staying pinned.
                                item {
                                    if (shipmentRequests.isNotEmpty()) {
                                        // The size is passed twice, once to pick the plural form
                                        // and once as the format argument; with 5 requests both
                                        // are 5, and the result is uppercased.
                                        Text(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(AppTheme.colors.background5)
                                                .padding(horizontal = AppTheme.dimens.offset.side)
                                                .padding(
                                                    top = AppTheme.dimens.offset.dp32,
                                                    bottom = AppTheme.dimens.offset.dp16
                                                ),
                                            text = pluralStringResource(
                                                id = R.plurals.active_requests_count,
                                                shipmentRequests.size,
                                                shipmentRequests.size
                                            ).uppercase(),
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.overline
                                        )
                                    }
                                }
                                // Keys are the prefixed request id, so rows keep their identity
                                // when the list is reloaded or reordered. LazyColumn rejects
                                // duplicate keys, so two requests with the same id would fail at
                                // layout.
                                items(
                                    items = shipmentRequests,
                                    key = { item -> "SHIPMENT_REQUEST_${item.id}" }) { shipmentRequest ->
                                    ShipmentRequestListItem(
                                        data = shipmentRequest,
                                        isVisibleTypeAndStatus = isVisibleTypeAndStatus,
                                        onClick = { postEvent(ShipmentRequestListUIEvent.ShipmentRequestClick(shipmentRequest.id)) }
                                    )
                                }
                                item {
                                    if (shipmentRequests.isNotEmpty()) {
                                        // The trailing space of fabSpace height lets the last card
                                        // scroll clear of the floating button, and it is added
                                        // only when that button is present.
                                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.fabSpace))
                                    }
                                }
                            }
                            // Drawn after the LazyColumn in the same Box, so the empty state lies
                            // over the list, which is empty in both matching cases. An empty
                            // Success offers creation, Error offers a retry, and any other state
                            // draws nothing here, leaving the loader in view.
                            when (uiState.shipmentRequestListData) {
                                is ShipmentRequestListData.Success -> if (shipmentRequests.isEmpty()) {
                                    ListEmptyState(
                                        modifier = Modifier.fillMaxSize(),
                                        text = stringResource(ru.x5.mrm.resources.R.string.no_shipment_requests),
                                        buttonText = stringResource(ru.x5.mrm.resources.R.string.create),
                                        icon = AppTheme.icons.x24.document,
                                        iconColor = AppTheme.colors.iconAdditional,
                                        onButtonClick = { postEvent(ShipmentRequestListUIEvent.Create) }
                                    )
                                }
                                is ShipmentRequestListData.Error -> ListEmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    text = stringResource(ru.x5.mrm.resources.R.string.shipment_requests_loading_error),
                                    textColor = AppTheme.colors.negative,
                                    buttonText = stringResource(ru.x5.mrm.resources.R.string.try_again),
                                    icon = AppTheme.icons.x24.crossOutlined,
                                    iconColor = AppTheme.colors.negative,
                                    onButtonClick = { postEvent(ShipmentRequestListUIEvent.Retry) }
                                )
                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    //region Parcelable
    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single int is written; the Parcel constructor below reads exactly one int, keeping
        // write and read in step.
        dest.writeInt(1)
    }

    constructor(parcel: Parcel) : this() {
        // The value is consumed and discarded, because the screen has nothing to restore.
        parcel.readInt()
    }

    /**
     * A companion named CREATOR is compiled to the static CREATOR field that the Parcelable
     * convention looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ShipmentRequestListScreen> {
        override fun createFromParcel(parcel: Parcel): ShipmentRequestListScreen {
            return ShipmentRequestListScreen(parcel)
        }

        override fun newArray(size: Int): Array<ShipmentRequestListScreen?> {
            // Returns a null-filled array of the requested size, as Parcelable.Creator expects.
            return arrayOfNulls(size)
        }
    }
    //endregion
}

private const val SHIPMENT_REQUEST_PREFIX = "SHIPMENT_REQUEST_"

/**
 * Factory that returns the screen typed as a NavigationNode, so callers can build it without
 * naming the concrete class.
 */
fun ShipmentRequestsScreen(): NavigationNode = ShipmentRequestListScreen()

@Composable
internal fun ShipmentRequestListItem(
    data: UiShipmentRequest,
    isVisibleTypeAndStatus: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The mapping is cached and rebuilt only when data stops being equal to the previous value.
    val cardData = remember(data) {
        // Each ui-model incoming type has exactly one card counterpart, and a missing type stays
        // null.
        val incomingType = when (data.incomingType) {
            UiIncomingType.EXTERNAL -> UiShipmentRequestCardData.UiIncomingType.RETURNS_TO_EXTERNAL_SUPPLIER
            UiIncomingType.INTERNAL -> UiShipmentRequestCardData.UiIncomingType.RETURNS_TO_INTERNAL_SUPPLIER
            UiIncomingType.EXTERNAL_RECYCLABLE ->
                UiShipmentRequestCardData.UiIncomingType.RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER
            null -> null
        }
        // Status and shipment type are mapped only when the config flag is set.
        if (isVisibleTypeAndStatus) {
            val shipmentType = when (data.shipmentType) {
                UiShipmentType.RL -> UiShipmentRequestCardData.UiShipmentType.RL
                UiShipmentType.FK -> UiShipmentRequestCardData.UiShipmentType.FK
                null -> null
            }
            val shipmentStatus = when (data.status) {
                UiShipmentRequestState.DECLINED -> UiShipmentRequestCardData.UiShipmentRequestState.DECLINED
                UiShipmentRequestState.CONFIRMED -> UiShipmentRequestCardData.UiShipmentRequestState.CONFIRMED
                UiShipmentRequestState.OPENED -> UiShipmentRequestCardData.UiShipmentRequestState.OPENED
                UiShipmentRequestState.PROGRESS -> UiShipmentRequestCardData.UiShipmentRequestState.PROGRESS
                UiShipmentRequestState.CANCELED -> UiShipmentRequestCardData.UiShipmentRequestState.CANCELED
                UiShipmentRequestState.CLOSED -> UiShipmentRequestCardData.UiShipmentRequestState.CLOSED
                // UNKNOWN and null both become null, so such a request shows no status badge
                // rather than a wrong one.
                UiShipmentRequestState.UNKNOWN, null -> null
            }
            // Arguments are positional and must follow the card data constructor's order: id,
            // status, type, document name, creation time, recipient name, incoming type, positions
            // count.
            UiShipmentRequestCardData(
                data.id,
                shipmentStatus,
                shipmentType,
                data.documentName,
                data.creationDateTime,
                data.recipient?.name,
                incomingType,
                data.positionsCount
            )
        } else {
            // Status and shipment type are left at their defaults
            UiShipmentRequestCardData(
                data.id,
                documentName = data.documentName,
                creationDateTime = data.creationDateTime,
                recipientName = data.recipient?.name,
                incomingType = incomingType,
                positionsCount = data.positionsCount
            )
        }
    }

    // Modifiers apply outside-in: the surface background and the click area cover the whole row,
    // and the padding then insets only the card's content.
    ShipmentRequestCard(
        cardData,
        modifier
            .background(AppTheme.colors.surface)
            .clickable { onClick() }
            .padding(horizontal = AppTheme.dimens.offset.side)
            .padding(top = AppTheme.dimens.offset.dp16, bottom = AppTheme.dimens.offset.dp12)
    )
}
