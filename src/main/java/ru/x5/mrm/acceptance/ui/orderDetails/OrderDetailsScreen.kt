/*
 * Shows one arrival's positions and turns each click, scan and returned result into an
 * OrderDetailsUIEvent for the view model. The view model answers with OrderDetailsRouteEvent
 * values, which HandleRouteEvents maps to a pop, a push, a bottom sheet or an activity launch.
 * Data flows back the other way: uiState fills the title, header, filter chips and position list,
 * isLoading shows the loader and turns off the hardware scanner, and uiMessage is shown through
 * the message host. The screen is parcelled as just arrivalId, and Init(arrivalId) is posted when
 * the content is first composed.
 */
package ru.x5.mrm.acceptance.ui.orderDetails

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.acceptance.ui.acceptance.AcceptanceScreen
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.AlcoholAcceptanceScreen
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.AlcoholPackageAcceptanceScreen
import ru.x5.mrm.acceptance.ui.components.OrderHeaderView
import ru.x5.mrm.acceptance.ui.components.OrderPositionView
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.MarkedAlcoholAcceptanceScreen
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheet
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetResult
import ru.x5.mrm.acceptance.ui.markedProduct.MarkedProductScreen
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.MarkedProductScanControlCisesScreen
import ru.x5.mrm.acceptance.ui.orderDetails.model.OrderDetailsRouteEvent
import ru.x5.mrm.acceptance.ui.orderDetails.model.OrderDetailsUIEvent
import ru.x5.mrm.acceptance.ui.orderDetails.model.OrderDetailsUIState
import ru.x5.mrm.acceptance.ui.printReports.PrintReportsScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * The positions of one arrival (order) under acceptance: its header, the filter chips, the
 * positions, scanning a product, printing the reports and releasing the arrival. The screens it
 * opens are those its view model routes to; it is returned to by them with popUntil.
 */
class OrderDetailsScreen(
    private val arrivalId: Long,
) : VMScreen<OrderDetailsUIEvent, OrderDetailsUIState, OrderDetailsRouteEvent>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only arrivalId is written, and createFromParcel reads it back with readLong. Any new
        // constructor field must be written here and read there in the same order, or a restored
        // screen gets the wrong values.
        dest.writeLong(arrivalId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailsScreen> = object : Parcelable.Creator<OrderDetailsScreen> {
            override fun createFromParcel(source: Parcel) = OrderDetailsScreen(source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<OrderDetailsScreen>(size)
        }
    }

    /**
     * Obtained with Compose's viewModel(), so the instance belongs to the current
     * ViewModelStoreOwner and survives recomposition and configuration changes.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<OrderDetailsUIEvent, OrderDetailsUIState, OrderDetailsRouteEvent, *> =
        viewModel<OrderDetailsViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // Taken only to read the scanner title from resources in the OpenScan branch below.
        val activity = LocalContext.current.getActivity()

        // Launchers are registered during composition, before any route event can launch them. A
        // false result from GK authorisation posts nothing.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { success ->
            if (success) postEvent(OrderDetailsUIEvent.GkAuthSuccess)
        }
        // A null or empty scan result is dropped. If several barcodes come back, only the first is
        // handled, as the same ScanResult event the hardware scanner posts.
        val openScan = rememberLauncherForActivityResult(router.contractScan()) { barcodes ->
            if (!barcodes.isNullOrEmpty()) postEvent(OrderDetailsUIEvent.ScanResult(barcodes.first()))
        }

        // Back goes to the view model instead of popping here, so the view model decides. The
        // stack is popped only when it answers with OrderDetailsRouteEvent.Back.
        BackHandler { postEvent(OrderDetailsUIEvent.Back) }

        // The production date entered for a scanned code comes back from the bottom sheet.
        val productionDateKey = EnterProductionDateBottomSheetResult::class.java.canonicalName!!
        // The key is the result class's canonical name, so the bottom sheet has to store its
        // result under that same key. A value of any other type becomes null through the safe
        // cast, and nothing is posted.
        val productionDateResult = navigator.getResult(productionDateKey) as? EnterProductionDateBottomSheetResult
        // Keyed on the result object, so the effect runs again whenever a new result appears.
        LaunchedEffect(productionDateResult) {
            productionDateResult?.let {
                postEvent(
                    OrderDetailsUIEvent.EnterProductionDateResult(
                        positionId = it.positionId,
                        scannedCis = it.cis,
                        scannedEan = it.ean,
                        productionDate = it.productionDate,
                    )
                )
            }
            // Cleared even when no result was present, so a handled date is not posted a second
            // time when the screen is composed again.
            navigator.clearResult(productionDateKey)
        }

        // Activity launches go through the launchers above, so their results return to the
        // callbacks that post GkAuthSuccess or ScanResult. The other events push screens or show
        // the bottom sheet on the same navigator.
        RouteEventsEffect { event ->
            when (event) {
                OrderDetailsRouteEvent.Back -> navigator.pop()
                OrderDetailsRouteEvent.GkAuth -> openGkAuth.launch(Any())
                // The title is read from the Activity's resources at launch time, which is why the
                // activity was taken above.
                OrderDetailsRouteEvent.OpenScan -> openScan.launch(
                    DefaultScannerActivityParameters(
                        false,
                        topBarTitle = activity.getString(R.string.scan_product_barcode),
                    )
                )
                is OrderDetailsRouteEvent.OpenAcceptance -> navigator.push(AcceptanceScreen(event.id))
                is OrderDetailsRouteEvent.OpenMarkedProduct -> navigator.push(MarkedProductScreen(event.id, event.barcode))
                is OrderDetailsRouteEvent.OpenPrintReports -> navigator.push(PrintReportsScreen(event.incomingId))
                is OrderDetailsRouteEvent.EnterProductionDate -> navigator.showBottomSheet(
                    EnterProductionDateBottomSheet(data = event.enterProductionDateData)
                )
                is OrderDetailsRouteEvent.OpenAlcoholAcceptance ->
                    navigator.push(AlcoholAcceptanceScreen(positionId = event.id, arrivalId = event.arrivalId))
                is OrderDetailsRouteEvent.OpenAlcoholPackageAcceptance ->
                    navigator.push(AlcoholPackageAcceptanceScreen(event.arrivalId, event.itemId, event.boxId))
                is OrderDetailsRouteEvent.OpenControlScan -> navigator.push(MarkedProductScanControlCisesScreen(event.controlScanData))
                is OrderDetailsRouteEvent.OpenMarkedAlcoholAcceptance -> navigator.push(MarkedAlcoholAcceptanceScreen(event.screenData))
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Dismissing a message sets uiMessage back to null, so the same message is not shown again
        // and the next message is a change the effect below reacts to.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        LaunchedEffect(uiMessage) {
            uiMessage?.let { uiMessageHostState.show(it) }
        }
        // Keyed on arrivalId, so Init is posted on the first composition and again only if the id
        // changes, not on every recomposition.
        LaunchedEffect(arrivalId) {
            postEvent(OrderDetailsUIEvent.Init(arrivalId))
        }

        // Reads from a physical scanner use the same ScanResult event as the camera scanner, and
        // its errors go through postError. While isLoading is true the scanner is disabled, so no
        // scan is handled under the loader.
        HardwareBarcodeScanner(
            onDetectedBarcode = { postEvent(OrderDetailsUIEvent.ScanResult(it)) },
            onError = { postError(it) },
            enabled = !isLoading,
        )

        LoaderV2(isShowLoading = isLoading) {
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = {
                    AppTopBar(
                        title = uiState.toolbarTitle,
                        navigationIcon = {
                            IconButton(onClick = { postEvent(OrderDetailsUIEvent.Back) }) {
                                Icon(AppTheme.icons.x24.arrowBack, contentDescription = null, tint = AppTheme.colors.iconPrimary)
                            }
                        },
                        actions = {
                            IconButton(onClick = { postEvent(OrderDetailsUIEvent.OpenPrintReports(arrivalId)) }) {
                                // The print action sends the screen's own arrivalId rather than a
                                // value from uiState, so it does not wait for uiState.
                                Icon(
                                    AppTheme.icons.x24.printer,
                                    contentDescription = stringResource(R.string.print_reports),
                                    tint = AppTheme.colors.iconPrimary,
                                )
                            }
                        },
                    )
                },
                floatingActionButton = {
                    FloatingActionButton(onClick = { postEvent(OrderDetailsUIEvent.OpenScan) }) {
                        // The scan button only posts OpenScan. The camera is launched when the
                        // view model answers with the OpenScan route event.
                        Icon(AppTheme.icons.x24.scanBarcodeRay, contentDescription = null, tint = AppTheme.colors.iconWhite)
                    }
                },
                bottomBar = {
                    AppPrimaryButton(
                        onClick = { postEvent(OrderDetailsUIEvent.Release) },
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.complete),
                    )
                },
                backgroundColor = AppTheme.colors.background5,
            ) {
                // Header, chips and positions are each optional: a null part of uiState adds no
                // item, so an empty state shows only the bottom spacer.
                LazyColumn(contentPadding = PaddingValues(bottom = AppTheme.dimens.offset.dp8)) {
                    uiState.headerData?.let { header ->
                        item { OrderHeaderView(header) }
                    }
                    uiState.filters?.let { filters ->
                        item {
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(AppTheme.colors.surface),
                                contentPadding = PaddingValues(AppTheme.dimens.offset.side),
                                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                            ) {
                                // A chip click sends only the filter's type. The checked look
                                // comes from the next uiState the view model produces.
                                items(filters) { filter ->
                                    AppChip(
                                        text = filter.text,
                                        checked = filter.isChecked,
                                        onClick = { postEvent(OrderDetailsUIEvent.FilterSelected(filter.type)) },
                                    )
                                }
                            }
                        }
                    }
                    // Rows are keyed by position id, which must be unique in the list because
                    // LazyColumn rejects duplicate keys. The keys keep each row's state with its
                    // position when filtering changes the list.
                    uiState.positionsList?.let { positions ->
                        items(positions, key = { it.id }) { position ->
                            OrderPositionView(
                                data = position,
                                onClick = { postEvent(OrderDetailsUIEvent.PositionClick(position.id)) },
                                onClearClick = { postEvent(OrderDetailsUIEvent.PositionClearClick(position.id)) },
                            )
                            // Every position, the last one included, is followed by its own
                            // divider.
                            ContentDivider()
                        }
                    }
                    // Room for the scan button over the last position.
                    item {
                        // Always added, even when there are no positions, with the height of
                        // fabSpace.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AppTheme.dimens.offset.fabSpace),
                        )
                    }
                }
            }
        }
    }
}
