/*
 * Shows the shipment document list: the view model fetches documents on Init, and the screen draws
 * them as cards under a count header, or an empty-state message when there are none. User actions
 * become UI events posted to ShipmentDocumentListViewModel, and its route events come back through
 * HandleRouteEvents. That method pops the stack, pushes the details screen or launches GK
 * authorization. Init is posted on first show and again whenever a details-screen result arrives,
 * so each return refetches the list. The screen holds no fields, so its Parcelable form writes a
 * single int and is rebuilt as a fresh instance.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.list

import ru.x5.mrm.navigation.core.node.NavigationNode
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.header.Header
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
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.ShipmentDocumentCard
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.ShipmentDocumentDetailsScreen
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.ShipmentDocumentDetailsScreenResult
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.model.ShipmentDocumentListRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.model.ShipmentDocumentListUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.model.ShipmentDocumentListUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

private const val DOCUMENTS_HEADER_KEY = "documents_header"

@Suppress("FunctionName")
fun ShipmentDocumentsScreen(): NavigationNode = ShipmentDocumentListScreen()

class ShipmentDocumentListScreen() : VMScreen<ShipmentDocumentListUIEvent, ShipmentDocumentListUIState, ShipmentDocumentListRouteEvent>(), Parcelable {

    @Composable
    override fun ScreenContent() {
        // Init drives both the open-screen analytics event and the first fetch in the view model.
        InitEffect {
            postEvent(ShipmentDocumentListUIEvent.Init)
        }

        val retailConfigProvider = koinInject<RetailConfigProvider>()
        // Read once per composition lifetime
        val isVisibleShipmentStatus = remember {
            // When false, DocumentItem strips the status from every card before drawing it.
            retailConfigProvider.getConfig(ShipmentConfig::class).isVisibleShipmentStatus
        }

        AppTheme {
            SystemUi {
                // Dismissing a message clears uiMessage; because the effect below is keyed on it,
                // a later message starts a new effect and is shown.
                val messageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )
                // Restarts whenever uiMessage changes; a null value shows nothing, so only a newly
                // set message reaches the host.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { messageHostState.show(it) }
                }

                // isLoading follows the view model's loading state, which is on only around the
                // fetch.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = messageHostState
                        ),
                        topBar = {
                            TopBar()
                        }
                    ) { paddings ->
                        val modifier = Modifier
                            .fillMaxSize()
                            .padding(paddings)
                        LazyColumn(modifier = modifier) {
                            // The header is added only for a non-empty list; for three documents
                            // the plural resource is picked with count 3 and also formatted with
                            // 3.
                            if (uiState.documents.isNotEmpty()) {
                                item(key = "documents_header") {
                                    Header(
                                        title = pluralStringResource(
                                            id = R.plurals.documents_counter,
                                            count = uiState.documents.size,
                                            uiState.documents.size
                                        ),
                                        modifier = Modifier.fillParentMaxWidth(),
                                    )
                                }
                            }
                            // isDividerVisible compares each document with the last one by
                            // equality, so with documents A, B, C dividers follow A and B only.
                            // Each click posts the document's id, which the view model turns into
                            // a DocumentDetails route event.
                            items(uiState.documents) { document ->
                                DocumentItem(
                                    document = document,
                                    isVisibleShipmentStatus = isVisibleShipmentStatus,
                                    isDividerVisible = document != uiState.documents.last(),
                                    onItemClick = {
                                        postEvent(
                                            ShipmentDocumentListUIEvent.DocumentClick(
                                                document.id
                                            )
                                        )
                                    }
                                )
                            }
                        }

                        // The LazyColumn is still composed but has no items, so this centered
                        // empty state fills the same padded area in its place.
                        if (uiState.documents.isEmpty()) {
                            Box(
                                modifier = modifier,
                                contentAlignment = Alignment.Center
                            ) {
                                ListEmptyState(
                                    text = stringResource(id = R.string.no_shipment_documents),
                                    icon = AppTheme.icons.x24.document,
                                    backgroundColor = AppTheme.colors.transparent
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A document's card; without the status shown, the card gets none. A divider follows all but
     * the last.
     */
    @Composable
    private fun DocumentItem(
        document: UiShipmentDocument,
        isVisibleShipmentStatus: Boolean,
        isDividerVisible: Boolean,
        onItemClick: () -> Unit
    ) {
        ShipmentDocumentCard(
            document = if (isVisibleShipmentStatus) document else document.copy(shipmentStatus = null),
            onClick = onItemClick
        )
        if (isDividerVisible) {
            ContentDivider(startIndent = AppTheme.dimens.offset.side)
        }
    }

    @Composable
    private fun TopBar() {
        val title = stringResource(R.string.product_shipment)

        AppTopBar(
            title = title,
            navigationIcon = {
                IconButton(onClick = { postEvent(ShipmentDocumentListUIEvent.BackClick) }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        )
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow

        val router = LocalRouter.currentOrThrow
        // The launcher's result is a Boolean; only true posts GkAuthSuccess, so a cancelled or
        // failed authorization leaves the view model's pending retry stored and nothing is
        // refetched.
        val gkAuthLauncher = rememberLauncherForActivityResult(contract = router.contractGKAuth()) {
            if (it) {
                postEvent(ShipmentDocumentListUIEvent.GkAuthSuccess)
            }
        }

        // System back and the app-bar arrow both post BackClick; the view model answers with the
        // Back route event, which pops this screen.
        BackHandler { postEvent(ShipmentDocumentListUIEvent.BackClick) }

        // Reload the list after returning from the details screen
        ResultEffect<ShipmentDocumentDetailsScreenResult> {
            postEvent(ShipmentDocumentListUIEvent.Init)
        }

        // GkAuth starts the launcher with an Any() input; DocumentDetails pushes the details
        // screen, whose result later triggers the reload above.
        RouteEventsEffect { event ->
            when (event) {
                is ShipmentDocumentListRouteEvent.Back -> navigator.pop()
                is ShipmentDocumentListRouteEvent.GkAuth -> gkAuthLauncher.launch(Any())
                is ShipmentDocumentListRouteEvent.DocumentDetails ->
                    navigator.push(ShipmentDocumentDetailsScreen(event.shipmentId))
            }
        }
    }

    @Suppress("NewApi")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The screen carries no fields; one int is written, and createFromParcel reads and
        // discards it before building a new screen.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    // viewModel() returns the instance stored for the current ViewModelStoreOwner and creates it
    // on first request, so recompositions share one view model.
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ShipmentDocumentListUIEvent, ShipmentDocumentListUIState, ShipmentDocumentListRouteEvent, *> =
        viewModel<ShipmentDocumentListViewModel>()

    companion object CREATOR : Parcelable.Creator<ShipmentDocumentListScreen> {
        override fun createFromParcel(parcel: Parcel): ShipmentDocumentListScreen {
            parcel.readInt()
            return ShipmentDocumentListScreen()
        }

        override fun newArray(size: Int): Array<ShipmentDocumentListScreen?> {
            return arrayOfNulls(size)
        }
    }
}
