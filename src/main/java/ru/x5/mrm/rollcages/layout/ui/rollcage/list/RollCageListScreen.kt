/*
 * Shows the roll cages of one department as a scrollable list of cards, with a back button, a scan
 * button and hardware barcode scanning. UI actions become RollCageListUIEvent posts to
 * RollCageListViewModel, and the screen reacts to uiState, isLoading and uiMessage. Navigation is
 * handled separately in HandleRouteEvents, which pops back, opens the camera scanner or pushes the
 * details screen when a route event arrives. The department id and name are written to a Parcel so
 * the screen can be rebuilt with the same arguments.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.list
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.rollcages.layout.ui.component.RollCageCard
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.RollCageDetailsScreen
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.RollCageListRouteEvent
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.RollCageListUIEvent
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.RollCageListUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

private const val ROLL_CAGE_KEY_PREFIX = "roll_cage_"

/**
 * departmentId is only sent to the view model in the Init event, while departmentName is only
 * shown as the top bar title.
 */
class RollCageListScreen(
    private val departmentId: Int,
    private val departmentName: String,
) : VMScreen<RollCageListUIEvent, RollCageListUIState, RollCageListRouteEvent>(), Parcelable {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<RollCageListUIEvent, RollCageListUIState, RollCageListRouteEvent, *> {
        return viewModel<RollCageListViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Loading starts from this Init event, so the list stays empty until the view model fills
        // uiState.
        InitEffect { postEvent(RollCageListUIEvent.Init(departmentId)) }

        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss stops the same message from being shown again.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )

                // Keyed on uiMessage, so the effect restarts for each new message and does nothing
                // while it is null.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // Hardware scans and camera scans both end up as the same ScanResult event.
                // Scanning is turned off while loading, so barcodes read during a load are not
                // posted.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { barcode -> postEvent(RollCageListUIEvent.ScanResult(barcode)) },
                    onError = { postError(it) },
                    enabled = !isLoading,
                )

                // The loader wraps the whole scaffold and shows its indicator whenever isLoading
                // is true.
                LoaderV2(
                    isShowLoading = isLoading,
                ) {
                    AppScaffold(
                        topBar = {
                            TopBar(
                                onBackClick = { postEvent(RollCageListUIEvent.BackClick) }
                            )
                        },
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        floatingActionButton = {
                            FloatingActionButton(
                                onClick = { postEvent(RollCageListUIEvent.ScanClick) }
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_scan),
                                    contentDescription = null
                                )
                            }
                        },
                    ) { paddingValues ->
                        LazyColumn(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize(),
                            contentPadding = PaddingValues(
                                bottom = AppTheme.dimens.offset.fabSpace,
                            ),
                        ) {
                            // Items are keyed by roll cage id, so Compose keeps each card's
                            // identity when the list changes. Ids must be unique within the list,
                            // because LazyColumn rejects duplicate keys.
                            items(
                                items = uiState.rollCages,
                                key = { "roll_cage_${it.id}" }
                            ) { rollCage ->
                                RollCageCard(
                                    rollCage = rollCage,
                                    onClick = { postEvent(RollCageListUIEvent.RollCageClick(rollCage.id, rollCage.number)) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()

        val router = LocalRouter.currentOrThrow
        // The launcher has to be registered during composition, before any route event can call
        // launch. A null or empty result is ignored, and only the first barcode returned is used.
        val openScan = rememberLauncherForActivityResult(
            contract = router.contractScan()
        ) { barcodes ->
            barcodes?.firstOrNull()?.let { barcode ->
                postEvent(RollCageListUIEvent.ScanResult(barcode))
            }
        }

        // Every route event type is mapped to one navigation action. Back leaves this screen, and
        // the other two open a new one.
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is RollCageListRouteEvent.Back -> navigator.pop()
                is RollCageListRouteEvent.Scan -> openScan.launch(
                    DefaultScannerActivityParameters(
                        topBarTitle = activity.getString(R.string.scan_rc_qr),
                        manualEnterTitle = activity.getString(R.string.hardware_scan_instruction),
                    )
                )
                is RollCageListRouteEvent.RollCageDetails -> {
                    // The details screen gets only the id and number of the tapped roll cage.
                    navigator.push(
                        RollCageDetailsScreen(
                            rollCageId = routeEvent.rollCageId,
                            rollCageNumber = routeEvent.rollCageNumber,
                        )
                    )
                }
            }
        }
    }

    @Composable
    private fun TopBar(
        onBackClick: () -> Unit,
    ) {
        // The department name passed to this screen is used as the title.
        AppTopBar(
            title = departmentName,
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = stringResource(R.string.description_back_button)
                    )
                }
            }
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written as the int id followed by the name string. createFromParcel must read
     * them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(departmentId)
        writeString(departmentName)
    }

    /**
     * A companion named CREATOR becomes the static CREATOR field that Android looks up to rebuild
     * this Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<RollCageListScreen> {
        override fun createFromParcel(parcel: Parcel) = RollCageListScreen(
            departmentId = parcel.readInt(),
            departmentName = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<RollCageListScreen>(size)
    }
}
