/*
 * Shows the acceptance screen for one marked alcohol position and links it to its view model in
 * both directions. Taps, hardware scans, the camera scanner result, the GK auth result and the
 * production date sheet result all become UI events posted to the view model. Route events coming
 * back are turned into navigation: leaving the screen, launching the GK auth or camera scan
 * activity, or opening the production date bottom sheet. The layout is drawn from uiState and
 * changes with its acceptance mode, position and error flags, and the screen data reaches the view
 * model only through the Init event.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.collections.firstOrNull
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.components.markedAlcohol.MarkedAlcoholPositionFooter
import ru.x5.mrm.acceptance.ui.components.markedAlcohol.MarkedAlcoholPositionHeader
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceRouteEvent
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceUIState
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.UiMarkedAlcoholAcceptanceMode
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

@Parcelize
class MarkedAlcoholAcceptanceScreen(private val screenData: MarkedAlcoholAcceptanceScreenData) :
    VMScreen<
                MarkedAlcoholAcceptanceUIEvent,
                MarkedAlcoholAcceptanceUIState,
                MarkedAlcoholAcceptanceRouteEvent,
            >() {
    /**
     * The view model comes from the Compose viewModel() helper, so it belongs to the current
     * ViewModelStoreOwner and is not rebuilt on each recomposition.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkedAlcoholAcceptanceUIEvent, MarkedAlcoholAcceptanceUIState, MarkedAlcoholAcceptanceRouteEvent, *> =
        viewModel<MarkedAlcoholAcceptanceViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow fails at composition time if no router or stack navigator has been
        // provided above this screen.
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow
        // The activity is needed only to resolve the strings passed to the camera scanner.
        val activity = LocalContext.current.getActivity()

        // System back posts the same BackClick as the toolbar arrow, so the view model decides
        // whether to leave; it leaves by emitting the Back route event.
        BackHandler { postEvent(MarkedAlcoholAcceptanceUIEvent.BackClick) }

        // On an unsuccessful GK auth result nothing is posted, so the screen stays in its current
        // state.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccessful ->
            if (isSuccessful) {
                // Only a successful result reaches the view model, letting it continue the action
                // that needed authorisation.
                postEvent(MarkedAlcoholAcceptanceUIEvent.GkAuthSuccess)
            }
        }

        // Only the first barcode is used, and a null or empty result posts nothing; for example
        // ["A", "B"] gives ScanResult("A") and "B" is dropped.
        val openScan = rememberLauncherForActivityResult(router.contractScan()) { barcodes ->
            barcodes
                ?.firstOrNull()
                ?.let { postEvent(MarkedAlcoholAcceptanceUIEvent.ScanResult(it)) }
        }

        // Result delivered by the production date bottom sheet
        ResultEffect<EnterProductionDateBottomSheetResult> { result ->
            result.productionDate?.let { postEvent(MarkedAlcoholAcceptanceUIEvent.EnteredProductionDate(it)) }
        }

        // Each route event emitted by the view model is mapped to exactly one navigation action
        // below.
        RouteEventsEffect { event ->
            when (event) {
                is MarkedAlcoholAcceptanceRouteEvent.Back -> {
                    // Popping removes this screen from the stack, so Back is the only route event
                    // that leaves it.
                    navigator.pop()
                }

                is MarkedAlcoholAcceptanceRouteEvent.GkAuthScreen -> {
                    // The launcher takes a plain Any() as its input, and the result comes back in
                    // the openGkAuth callback above.
                    openGkAuth.launch(Any())
                }

                is MarkedAlcoholAcceptanceRouteEvent.OpenScan -> {
                    // The camera scanner accepts the product or price tag formats, has manual
                    // entry turned off, and shows the product name with a PLU line under it; for
                    // name "Wine" the description is "Wine" then a line built from the plu string
                    // resource and event.plu.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            false,
                            barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            invalidBarcodeMessage = activity.getString(R.string.invalid_barcode),
                            title = activity.getString(R.string.scan_product_datamatrix),
                            description = event.name + "\n" + activity.getString(
                                R.string.plu,
                                event.plu
                            ),
                            isAvailableManualEnter = false,
                        )
                    )
                }

                is MarkedAlcoholAcceptanceRouteEvent.EnterProductionDate -> {
                    // The sheet is opened with null, and its answer comes back through the
                    // ResultEffect above, which drops a null production date.
                    navigator.showBottomSheet(EnterProductionDateBottomSheet(null))
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Init carries screenData, which is the only way the view model learns which position this
        // screen is for.
        InitEffect { postEvent(MarkedAlcoholAcceptanceUIEvent.Init(screenData)) }

        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss keeps a message from being shown again, and
                // because the LaunchedEffect below is keyed on uiMessage it restarts and shows
                // each new non-null message.
                val messageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { messageHostState.show(it) }
                }

                // The hardware scanner works only while nothing is loading and the mode is CIS;
                // its barcodes use the same ScanResult event as the camera, and its errors go to
                // postError.
                HardwareBarcodeScanner(
                    enabled = !isLoading && uiState.acceptanceMode == UiMarkedAlcoholAcceptanceMode.CIS,
                    onDetectedBarcode = { barcode -> postEvent(MarkedAlcoholAcceptanceUIEvent.ScanResult(barcode)) },
                    onError = { throwable -> postError(throwable) },
                )

                // The loader wraps the whole scaffold, so the content is covered while isLoading
                // is true.
                LoaderV2(
                    isShowLoading = isLoading,
                ) {
                    // The scaffold gets the same message host so the messages shown above appear
                    // inside it.
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = messageHostState),
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.acceptance_of_good),
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(MarkedAlcoholAcceptanceUIEvent.BackClick) }) {
                                        // contentDescription is null, so accessibility services
                                        // announce no label for the back icon.
                                        Icon(
                                            painter = painterResource(R.drawable.arrow_back),
                                            contentDescription = null,
                                            tint = AppTheme.colors.textPrimary,
                                        )
                                    }
                                },
                                elevation = AppTheme.elevations.none,
                            )
                        },
                        bottomBar = {
                            if (uiState.acceptanceMode == UiMarkedAlcoholAcceptanceMode.CIS) {
                                // The footer with the scan and ready buttons exists only in CIS
                                // mode, the same condition that turns on the hardware scanner.
                                AppFooterBar({
                                    Row(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(horizontal = AppTheme.dimens.offset.side),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // The scan button posts ScanClick and does not open the
                                        // camera itself; only an OpenScan route event from the
                                        // view model launches it.
                                        AppTextButton(
                                            onClick = { postEvent(MarkedAlcoholAcceptanceUIEvent.ScanClick) },
                                            modifier = Modifier,
                                            enabled = true,
                                            label = {
                                                Icon(
                                                    painter = painterResource(R.drawable.scan),
                                                    contentDescription = null,
                                                )
                                            },
                                        )
                                        // The spacer keeps the side offset between the icon button
                                        // and the ready button.
                                        Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                        // weight(1f) lets the ready button take all the row width
                                        // the scan icon leaves.
                                        AppSecondaryButton(
                                            onClick = { postEvent(MarkedAlcoholAcceptanceUIEvent.ReadyClick) },
                                            modifier = Modifier.weight(1f),
                                            enabled = true,
                                            text = stringResource(R.string.ready_state),
                                        )
                                    }
                                })
                            }
                        },
                    ) { innerPadding ->
                        Box(
                            modifier = Modifier
                                .padding(innerPadding)
                                .fillMaxSize()
                                .background(AppTheme.colors.background5),
                        ) {
                            // Nothing in the content area is drawn until the view model supplies a
                            // position.
                            uiState.position?.let { position ->
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                ) {
                                    // The header needs a known acceptance mode, so a position
                                    // without a mode shows no header.
                                    if (uiState.acceptanceMode != null) {
                                        MarkedAlcoholPositionHeader(
                                            data = position,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(AppTheme.colors.appbar)
                                                .borderBottom(AppTheme.colors.divider, thickness = 1.dp)
                                                .padding(
                                                    top = AppTheme.dimens.offset.dp8,
                                                    bottom = AppTheme.dimens.offset.dp8,
                                                ),
                                        )
                                    }
                                    // Either a failed data load or a missing production date shows
                                    // the empty state, and the load error wins when both are true:
                                    // text, colour, icon, button label and click event all take
                                    // the error branch.
                                    if (uiState.loadInfoError || uiState.showProductionDateEmptyState) {
                                        // weight(1f) gives the empty state the column height left
                                        // below the header.
                                        ListEmptyState(
                                            text = stringResource(
                                                if (uiState.loadInfoError) {
                                                    // This failure message pairs with the try again
                                                    // button and RetryLoadInfo in the branches below.
                                                    R.string.failed_to_update_quantity_data
                                                } else {
                                                    R.string.need_to_enter_bottling_date
                                                }
                                            ),
                                            textColor = if (uiState.loadInfoError) {
                                                AppTheme.colors.negative
                                            } else {
                                                AppTheme.colors.textSecondary
                                            },
                                            icon = if (uiState.loadInfoError) {
                                                AppTheme.icons.x24.crossOutlined
                                            } else {
                                                // The production date prompt has no icon, only
                                                // secondary-coloured text and a button.
                                                null
                                            },
                                            iconColor = AppTheme.colors.negative,
                                            buttonText = stringResource(
                                                if (uiState.loadInfoError) {
                                                    R.string.try_again
                                                } else {
                                                    R.string.to_enter_bottling_date
                                                }
                                            ),
                                            onButtonClick = {
                                                val event = if (uiState.loadInfoError) {
                                                    // The event is chosen when the button is clicked,
                                                    // from uiState at that moment rather than at
                                                    // composition.
                                                    MarkedAlcoholAcceptanceUIEvent.RetryLoadInfo
                                                } else {
                                                    // This path asks the view model to open the
                                                    // production date entry again.
                                                    MarkedAlcoholAcceptanceUIEvent.RetryEnterProductionDate
                                                }
                                                postEvent(event)
                                            },
                                            modifier = Modifier.weight(1f),
                                        )
                                    }
                                }
                                // The footer is drawn only when a mode is known, and as a later
                                // child of the Box it sits at the bottom over the column; each of
                                // its callbacks forwards one user action as a UI event, with the
                                // quantity change carrying the new count.
                                uiState.acceptanceMode?.let { acceptanceMode ->
                                    MarkedAlcoholPositionFooter(
                                        data = position,
                                        acceptanceMode = acceptanceMode,
                                        onQuantityChange = { count ->
                                            postEvent(
                                                MarkedAlcoholAcceptanceUIEvent.QuantityChange(
                                                    count
                                                )
                                            )
                                        },
                                        onTakeOverQuantityClick = {
                                            postEvent(
                                                MarkedAlcoholAcceptanceUIEvent.TakeOverQuantityClick,
                                            )
                                        },
                                        onCorrectionClick = { postEvent(MarkedAlcoholAcceptanceUIEvent.CorrectionClick) },
                                        onSumClick = { postEvent(MarkedAlcoholAcceptanceUIEvent.SumClick) },
                                        onSaveClick = { postEvent(MarkedAlcoholAcceptanceUIEvent.SaveClick) },
                                        onCancelClick = { postEvent(MarkedAlcoholAcceptanceUIEvent.CancelClick) },
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .shadow(
                                                elevation = AppTheme.elevations.largest,
                                            )
                                            .fillMaxWidth()
                                            .background(AppTheme.colors.appbar),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
