/*
 * Drives acceptance of one alcohol box by scanning, as a Compose screen backed by a view model.
 * The four constructor values reach the view model only through the Init event posted on first
 * composition. Barcodes come from either the hardware scanner or the camera scan activity, and
 * both become ScanResult events. The view model answers with route events, which HandleRouteEvents
 * turns into navigation: pop, GK sign-in, camera scan, or a switch to package acceptance. The body
 * renders from uiState.wrapper and its alcoholBox, and shows nothing until both are present.
 */
package ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model.AlcoholBoxAcceptanceRouteEvent
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model.AlcoholBoxAcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model.AlcoholBoxAcceptanceUIState
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.AlcoholPackageAcceptanceScreen
import ru.x5.mrm.acceptance.ui.components.AlcoholAcceptanceHeader
import ru.x5.mrm.acceptance.ui.components.TitleDescriptionRow
import ru.x5.mrm.acceptance.ui.components.UiTitleWithDescriptionData
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Parcelize generates the Parcelable code, so the arrival, position, box and stamp values survive
 * being written to and read back from a Parcel together with the screen.
 */
@Parcelize
class AlcoholBoxAcceptanceScreen(
    private val arrivalId: Long,
    private val positionId: String,
    private val boxId: Long,
    private val stamp: String
) : VMScreen<
        AlcoholBoxAcceptanceUIEvent,
        AlcoholBoxAcceptanceUIState,
        AlcoholBoxAcceptanceRouteEvent
        >() {
    @Composable
    override fun getViewModel(): BaseScreenViewModel<AlcoholBoxAcceptanceUIEvent, AlcoholBoxAcceptanceUIState, AlcoholBoxAcceptanceRouteEvent, *> {
        // The view model is built by the default viewModel() factory with no arguments, which is
        // why the screen's identifiers are delivered later through the Init event rather than
        // here.
        return viewModel<AlcoholBoxAcceptanceViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity is only used to resolve the invalid barcode text when an OpenScan route
        // event arrives.
        val activity = LocalContext.current.getActivity()
        // The GK sign-in result is a boolean; only true posts GkLoginSuccess, so a failed or
        // cancelled sign-in leaves the view model without any event. remember(this) keeps one
        // callback per screen instance across recompositions.
        val openGkAuth = rememberLauncherForActivityResult(
            router.contractGKAuth(),
            onResult = remember(this) {
                { isGkAuthSuccess ->
                    if (isGkAuthSuccess) postEvent(AlcoholBoxAcceptanceUIEvent.GkLoginSuccess)
                }
            }
        )
        // System back is not handled directly: it goes to the view model as BackClick, the same
        // event as the top bar arrow, and only a BackClick route event coming back actually pops
        // the stack.
        BackHandler {
            postEvent(AlcoholBoxAcceptanceUIEvent.BackClick)
        }
        val openScan = rememberLauncherForActivityResult(
            router.contractScan(),
            onResult = remember(this) {
                { barcodes ->
                    if (!barcodes.isNullOrEmpty()) {
                        // Only the first barcode of the result is used, so a result of ["A", "B"]
                        // posts ScanResult("A"). A null or empty result, such as a closed scanner,
                        // posts nothing.
                        postEvent(AlcoholBoxAcceptanceUIEvent.ScanResult(barcodes.first()))
                    }
                }
            }
        )
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                AlcoholBoxAcceptanceRouteEvent.BackClick -> stackNavigator.pop()
                AlcoholBoxAcceptanceRouteEvent.GkLogin -> openGkAuth.launch(Any())
                AlcoholBoxAcceptanceRouteEvent.OpenScan -> {
                    // The camera scanner is limited to the PRODUCT_OR_PRICE_TAG barcode formats,
                    // with manual entry disabled, and shows the localized invalid barcode text for
                    // anything else.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            false,
                            barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            isAvailableManualEnter = false,
                            invalidBarcodeMessage = activity.getString(R.string.invalid_barcode),
                        )
                    )
                }

                is AlcoholBoxAcceptanceRouteEvent.OpenAlcoholPackageAcceptance -> {
                    // replace swaps this screen for package acceptance instead of pushing on top
                    // of it, so going back from there does not return to this box. The route
                    // event's itemId becomes the new screen's positionId.
                    stackNavigator.replace(AlcoholPackageAcceptanceScreen(
                        arrivalId = routeEvent.arrivalId,
                        positionId = routeEvent.itemId,
                        boxId = routeEvent.boxId
                    ))
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Dismissing a message sets uiMessage back to null. The LaunchedEffect below is keyed on
        // uiMessage, so it shows each new non-null message once and stays idle while the value is
        // null.
        val uiMessageState = rememberUiMessageHostState(
            onDismiss = remember(this) { { uiMessage = null } }
        )
        LaunchedEffect(uiMessage) { uiMessage?.let { uiMessageState.show(it) } }
        // Init hands the constructor values to the view model, with positionId sent under the name
        // itemId.
        InitEffect {
            postEvent(
                AlcoholBoxAcceptanceUIEvent.Init(
                    arrivalId = arrivalId,
                    itemId = positionId,
                    boxId = boxId,
                    stamp = stamp
                )
            )
        }
        // Barcodes from the hardware scanner take the same ScanResult path as camera scans. The
        // scanner is disabled while isLoading is true, so no scan is delivered while a request is
        // in progress. Scanner errors go to postError.
        HardwareBarcodeScanner(
            onDetectedBarcode = remember(this) { {
                postEvent(
                    AlcoholBoxAcceptanceUIEvent.ScanResult(it)
                )
            } },
            onError = remember(this) { { throwable ->
                postError(throwable)
            } },
            enabled = !isLoading,
        )
        // The loader wraps the whole scaffold, so the top bar and scan button are covered as well
        // while isLoading is true.
        LoaderV2(isShowLoading = isLoading) {
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageState),
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.alcohol_box_acceptance_title),
                        navigationIcon = {
                            IconButton(
                                onClick = remember(this) {
                                    { postEvent(AlcoholBoxAcceptanceUIEvent.BackClick) }
                                }
                            ) { Icon(AppTheme.icons.x24.arrowBack) }
                        }
                    )
                },
                floatingActionButton = {
                    FloatingActionButton(
                        onClick = remember(this) {
                            { postEvent(AlcoholBoxAcceptanceUIEvent.OpenScan) }
                        }
                    ) {
                        Icon(AppTheme.icons.x24.scanBarcodeRay)
                    }
                },
            ) { paddingValues ->
                val wrapper = uiState.wrapper
                val box = wrapper?.alcoholBox
                // Both checks are needed because wrapper and alcoholBox can each be null. Until
                // the view model supplies both, the scaffold body stays empty under the top bar
                // and scan button.
                if (wrapper != null && box != null) {
                    LazyColumn(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    ) {
                        item {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The banner text comes from wrapper.message, not from the box.
                                Banner(
                                    message = wrapper.message,
                                    leftIcon = AppTheme.icons.x24.info,
                                )
                                // numberPackage is passed as null because this header describes
                                // the box as a whole rather than a single package.
                                AlcoholAcceptanceHeader(
                                    modifier = Modifier.fillMaxWidth(),
                                    name = box.name,
                                    plu = box.plu,
                                    numberPackage = null,
                                )
                            }

                        }
                        // This second item holds the count rows on a surface-colored background,
                        // below the banner and header item.
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color = AppTheme.colors.surface)
                                    .padding(AppTheme.dimens.offset.side),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The required count and the scanned count come from the same box,
                                // so they show against each other.
                                TitleDescriptionRow(
                                    data = UiTitleWithDescriptionData(
                                        title = stringResource(R.string.alcohol_box_acceptance_require_count),
                                        description = box.requireCount.toString()
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = AppTheme.dimens.offset.dp16)
                                )
                                // successCount is re-read from uiState on each recomposition, so
                                // the scanned figure follows every state the view model publishes
                                // after a scan.
                                TitleDescriptionRow(
                                    data = UiTitleWithDescriptionData(
                                        title = stringResource(R.string.scanned),
                                        description = box.successCount.toString()
                                    ),
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
