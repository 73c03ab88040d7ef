/*
 * Renders the positions of one pallet within an arrival as a scrollable list, with a scan button
 * and a close button, and hands every user action to the view model as a UI event. The view model
 * sends back UI state and route events. Hardware scanner results and results from the launched
 * scanner activity both become the same ScanResult event, so the view model handles one scan path.
 * HandleRouteEvents turns each route event into navigation: going back, pushing the gallery,
 * launching the scanner activity or launching the GK auth contract.
 */
package ru.x5.mrm.acceptance.positions.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.palletAcceptance.feature.positions.ui.model.PalletPositionsRouteEvent
import ru.x5.palletAcceptance.feature.positions.ui.model.PalletPositionsUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.mrm.acceptance.positions.ui.model.PalletPositionsUIEvent

@Parcelize
class PalletPositionsScreen(
    private val arrivalId: Long,
    private val palletId: Long,
) : VMScreen<PalletPositionsUIEvent, PalletPositionsUIState, PalletPositionsRouteEvent>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<PalletPositionsUIEvent, PalletPositionsUIState, PalletPositionsRouteEvent, *> {
        // viewModel() returns the instance held by the current ViewModelStoreOwner, so
        // recompositions keep the same view model instead of creating a new one.
        return viewModel<PalletPositionsViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // The arrival and pallet ids reach the view model only through this Init event. Nothing
        // else in the screen passes them on.
        InitEffect { postEvent(PalletPositionsUIEvent.Init(arrivalId, palletId)) }

        // Hardware scans are ignored while the loader is showing. Messages from the scanner are
        // routed into the same uiMessage state that the host below displays.
        HardwareBarcodeScanner(
            onResult = { postEvent(PalletPositionsUIEvent.ScanResult(it)) },
            scannedEventCallback = ::setUiMessage,
            enabled = !isLoading
        )

        // Dismissing resets uiMessage to null. A later message therefore changes the key of the
        // effect below and is shown again, even if it equals the previous one.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { setUiMessage(null) })
        // The effect restarts on every change of uiMessage. A null value shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let { uiMessageHostState.show(it) }
        }

        AppTheme {
            SystemUi {
                LoaderV2(isLoading) {
                    AppScaffold(
                        state = rememberAppScaffoldState(
                            uiMessageState = uiMessageHostState
                        ),
                        topBar = { TopBar() },
                        floatingActionButton = {
                            FloatingActionButton(onClick = { postEvent(PalletPositionsUIEvent.ScanClick) }) {
                                Icon(
                                    painter = AppTheme.icons.barcodeScanner.asPainter(),
                                    contentDescription = null
                                )
                            }
                        },
                    ) { paddingValues ->
                        val listState = rememberLazyListState()

                        // Scroll to the highlighted position whenever it changes
                        LaunchedEffect(uiState.highlightedPositionId) {
                            // indexOfFirst gives -1 when no position has the highlighted id, and
                            // then no scroll happens. If the highlighted id matches the third
                            // position, the index is 2 and the list animates to item 2.
                            val index = uiState.positions.indexOfFirst { it.id == uiState.highlightedPositionId }
                            if (index >= 0) listState.animateScrollToItem(index)
                        }

                        // The bottom content padding reserves space for the floating action button
                        // so the last rows can scroll clear of it.
                        LazyColumn(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(bottom = AppTheme.dimens.offset.fabSpace),
                        ) {
                            // Keys built from the position id let Compose keep each row's state
                            // and highlight animation attached to the same position when the list
                            // changes. The ids must be unique, because LazyColumn rejects
                            // duplicate keys. Tapping a row opens the attachment with the smallest
                            // timestamp, and a row whose attachments are null ignores the tap.
                            // Tapping a specific attachment passes that attachment's id instead.
                            items(
                                items = uiState.positions,
                                key = { "position_${it.id}" }
                            ) { position ->
                                PositionListItem(
                                    position = position,
                                    modifier = Modifier
                                        .animatedBackgroundHighlights(uiState.positions, position)
                                        .fillMaxWidth(),
                                    onItemClicked = { pos ->
                                        pos.attachments?.let { attachments ->
                                            postEvent(
                                                PalletPositionsUIEvent.ImageClicked(
                                                    pos.id,
                                                    attachments.minBy { it.timestamp }.id
                                                )
                                            )
                                        }
                                    },
                                    onAttachmentsClicked = { curPos, attachmentId ->
                                        postEvent(
                                            PalletPositionsUIEvent.ImageClicked(
                                                curPos.id,
                                                attachmentId
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Activity result launchers must be registered during composition before they can be launched.
     * rememberLauncherForActivityResult keeps them registered across recompositions, so the route
     * event handlers below can call launch on them.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity
        val router = LocalRouter.currentOrThrow

        // Only a successful result posts AuthGkSuccess. A failed or cancelled authorization sends
        // nothing back to the view model.
        val gkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth()
        ) { success -> if (success) postEvent(PalletPositionsUIEvent.AuthGkSuccess) }

        // Only the first scanned value is used. A null or empty result list posts no event.
        val openScan = rememberLauncherForActivityResult(
            contract = router.contractScan()
        ) { results ->
            results?.firstOrNull()?.let { postEvent(PalletPositionsUIEvent.ScanResult(it)) }
        }

        // Each route event maps to exactly one navigation action. The gallery is pushed with a
        // slide-up transition, carrying the photo list and the index to open.
        RouteEventsEffect { event ->
            when (event) {
                is PalletPositionsRouteEvent.Back -> navigator.pop()
                is PalletPositionsRouteEvent.Gallery ->
                    navigator.push(GalleryScreen(event.photos, event.photoIndex).withTransition(NodeTransition.SlideFromDownToUp))

                is PalletPositionsRouteEvent.Scan -> {
                    // The scanner activity accepts the barcode formats of the product-or-price-tag
                    // use case. Its toolbar title and hint are resolved from the activity's
                    // resources when the event arrives.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            barcodeFormatList = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            toolbarTitle = activity.getString(R.string.scan_product),
                            toolbarTitleVisible = true,
                            hintText = activity.getString(R.string.enter_barcode_or_plu),
                        )
                    )
                }

                is PalletPositionsRouteEvent.AuthGk -> gkAuth.launch(Any())
            }
        }
    }

    /**
     * The subtitle joins the pallet label, a space and getOrDummy applied to the pallet number. It
     * is recomputed whenever uiState changes.
     */
    @Composable
    private fun TopBar() {
        AppTopBar(
            navigation = {
                IconButton(onClick = { postEvent(PalletPositionsUIEvent.BackClick) }) {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = null
                    )
                }
            },
            title = stringResource(R.string.positions_list),
            subtitle = stringResource(R.string.pallet) + " " + getOrDummy(uiState.palletNumber),
        )
    }
}
