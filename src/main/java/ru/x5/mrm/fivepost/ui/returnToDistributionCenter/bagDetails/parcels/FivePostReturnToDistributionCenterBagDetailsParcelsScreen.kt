/*
 * Shows the parcels inside one return bag and turns user actions into view model events. The
 * screen class connects navigation: route events from the view model become pops or a push of the
 * default scanner, and the scanner's result comes back as a BarcodeScanned event. The stateless
 * composable reads uiState and shows a colored header for the bag and a lazy list of its parcels.
 * A floating scan button and the hardware scanner appear only while the bag can take parcels. The
 * local AppScaffold passes the view model's message state to a message host and clears it when the
 * message is dismissed.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.component.ReturnParcelItem
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.component.ScanButton
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsUIState
import ru.x5.mrm.navigation.result.ResultEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

@Parcelize
class FivePostReturnToDistributionCenterBagDetailsParcelsScreen(
    override val screen: Screen.ReturnToDistributionCenter.BagDetails.Parcels
) : BaseFivePostScreen<
        FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent,
        FivePostReturnToDistributionCenterBagDetailsParcelsUIState,
        FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent>(
    screen
) {

    /**
     * Resolved inside composition; ScreenContent calls it and passes the result to the stateless
     * composable.
     */
    @Composable
    override fun getViewModel(): FivePostReturnToDistributionCenterBagDetailsParcelsViewModel =
        viewModel()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Both strings are resolved here, in composition, because the route handler below is a
        // plain lambda and cannot call stringResource itself.
        val scanDescription =
            stringResource(R.string.five_post_return_to_distribution_center_prepare_enter_barcode_description)
        val manualEnterDescription =
            stringResource(R.string.five_post_barcode_manual_description)

        // Only the first returned barcode is posted; a result with an empty barcode list posts
        // nothing.
        navigator.ResultEffect<DefaultScannerScreenResult> {
            it.barcodes.firstOrNull()?.let { barcode ->
                viewModel.postEvent(
                    FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.BarcodeScanned(
                        barcode
                    )
                )
            }
        }

        // Keyed on the navigator and both strings, so the handler is rebuilt only when one of them
        // changes, for example when a locale change yields new strings.
        val onRouteEvent: (FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent) -> Unit =
            remember(navigator, scanDescription, manualEnterDescription) {
                {
                    when (it) {
                        is FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent.Back -> {
                            navigator.pop()
                        }

                        is FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent.Scan -> {
                            // Opens the scanner in single-scan mode with manual entry enabled; its
                            // result returns through the ResultEffect above as a BarcodeScanned
                            // event.
                            navigator.pushSingleTop(
                                screenDefaultScanner(
                                    screenData = DefaultScannerScreenData(
                                        isMultiScan = false,
                                        availableBarcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                                        title = scanDescription,
                                        manualEnterButtonText = manualEnterDescription,
                                        enableManualEnter = true,
                                    )
                                )
                            )
                        }

                        is FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent.BackFromDetails -> {
                            // For entries [A, B, C] with C current, the index is 2, so B is
                            // chosen. popUntil leaves B on top and the following pop removes it,
                            // landing on A. With a single entry, or a current entry missing from
                            // the list (index -1), getOrNull gives null and the current entry is
                            // used instead. If popUntil returns false, nothing more is popped.
                            val entries = navigator.entries
                            val currentScreenIndex = entries.indexOf(navigator.currentEntry)
                            // Pop through the entry below the current one, or the current one if there is none
                            val screenToPop =
                                entries.getOrNull(currentScreenIndex - 1) ?: navigator.currentEntry
                            val node = screenToPop?.node
                            if (navigator.popUntil { navigationNode -> navigationNode == node }) navigator.pop()
                        }
                    }
                }
            }

        // Registers the handler with the base screen's route event effect.
        RouteEventsEffect(onRouteEvent)
    }

    @Composable
    override fun ScreenContent() {
        // The view model is passed as an interface so that previews can supply a preview
        // implementation.
        FivePostReturnToDistributionCenterBagDetailsParcelsScreen(viewModel = getViewModel())
    }
}

@Composable
fun FivePostReturnToDistributionCenterBagDetailsParcelsScreen(
    viewModel: BaseScreenViewModelInterface<FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent, FivePostReturnToDistributionCenterBagDetailsParcelsUIState>
) {
    val uiState by viewModel.uiState
    // Evaluates to false while the bag is null. Readers recompose only when the boolean flips, not
    // on every uiState change.
    val canAddParcel by remember { derivedStateOf { uiState.bag?.canAddParcel == true } }
    // Starts at zero, so the list has no extra bottom padding until the scan button has been
    // measured.
    var scanButtonSize by remember { mutableStateOf(IntSize.Zero) }

    AppScaffold(
        isShowLoading = viewModel.uiLoadingState.value,
        uiMessage = viewModel.uiMessageState,
        topBar = {
            AppTopBar(
                bag = uiState.bag,
                onBackClicked = {
                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.BackButtonPressed)
                }
            )
        },
        floatingActionButton = {
            if (canAddParcel) {
                // Records the button's measured pixel size, which the list below converts into
                // bottom content padding.
                ScanButton(
                    modifier = Modifier
                        .onSizeChanged { scanButtonSize = it },
                    onClick = {
                        viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.ScanButtonPressed)
                    }
                )
            }
        },
        content = { paddings ->
            if (canAddParcel) {
                // The scanner exists only while parcels can be added. It is disabled during
                // loading so scans are not posted while a request runs.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { barcode: UiDetectedBarcode ->
                        viewModel.postEvent(
                            FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.BarcodeScanned(
                                barcode = barcode,
                            )
                        )
                    },
                    onError = viewModel::postError,
                    enabled = !viewModel.uiLoadingState.value,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
            ) {
                // While the bag is null, the column stays empty under the top bar.
                uiState.bag?.let { bag ->
                    BagMessage(bag)

                    // Keeps the last items reachable above the floating scan button
                    val bottomPaddingToDp = with(LocalDensity.current) { scanButtonSize.height.toDp() }
                    // A 168 px tall button on a density 3.0 screen gives 56.dp of bottom padding.
                    val contentPaddings = PaddingValues(
                        bottom = bottomPaddingToDp
                    )
                    LazyColumn(
                        contentPadding = contentPaddings
                    ) {
                        // A row offers its delete button while the bag still takes parcels.
                        val parcels = bag.parcels
                        // Barcodes must be unique within the bag, because LazyColumn rejects
                        // duplicate keys at runtime. Stable keys also keep row state attached to
                        // the right parcel after a delete.
                        items(
                            items = parcels,
                            key = { parcel ->
                                parcel.barcode
                            }
                        ) { parcel ->
                            ReturnParcelItem(
                                parcel = parcel,
                                isDeleteButtonDisplayed = bag.canAddParcel,
                                onDeleteButtonClick = {
                                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.OnDeleteButtonPressed(parcel))
                                },
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Wraps the shared scaffold with a message host and a loading overlay, driven by the view model's
 * loading flag and message state.
 */
@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // Clearing the state on dismiss resets the effect key below to null, so a later message is
    // treated as new and shown.
    val scaffoldHostState = rememberUiMessageHostState(
        onDismiss = {
            uiMessage.value = null
        }
    )
    // The effect restarts whenever the message value changes and shows only non-null messages.
    // Setting a value equal to the current one does not restart it.
    LaunchedEffect(uiMessage.value) {
        uiMessage.value?.let { message ->
            scaffoldHostState.show(message)
        }
    }

    LoaderV2(
        isShowLoading = isShowLoading,
    ) {
        // The appScaffoldState parameter selects the library overload here, not this private
        // function.
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(
                uiMessageHostState = scaffoldHostState
            ),
            topBar = topBar,
            floatingActionButton = floatingActionButton,
            content = content
        )
    }
}

/**
 * Fills the shared top bar with a back arrow, the screen title and the bag barcode. When the bag
 * is null, the subtitle falls back through orDummy.
 */
@Composable
private fun AppTopBar(
    bag: ReturnToDistributionBag?,
    onBackClicked: () -> Unit
) {
    AppTopBar(
        navigationIcon = {
            IconButton(
                onClick = onBackClicked
            ) {
                Icon(icon = AppTheme.icons.x24.arrowBack)
            }
        },
        title = stringResource(id = R.string.five_post_return_to_distribution_bag_details_parcels_title),
        subtitle = bag?.barcode.orDummy(),
    )
}

@Composable
private fun BagMessage(
    bag: ReturnToDistributionBag
) {
    // APVZ status overrides the open state, so an open APVZ bag gets the negative header and icon.
    val isAPVZBag = bag.toAPVZ

    // The three branches here must stay in the same order as those choosing the text below. An
    // open bag not bound for APVZ gets the attention color, any APVZ bag gets the negative color,
    // and a closed non-APVZ bag gets info.
    val color = when {
        bag.status == ReturnToDistributionBag.Status.OPEN && !bag.toAPVZ -> AppTheme.colors.attention
        isAPVZBag -> AppTheme.colors.negative
        else -> AppTheme.colors.info
    }

    val text = stringResource(
        id = when {
            // Uses the same branch order as the color above, so each header color is paired with
            // its text.
            bag.status == ReturnToDistributionBag.Status.OPEN && !bag.toAPVZ -> {
                R.string.five_post_return_to_distribution_center_prepare_opened_bag_placeholder_title
            }

            isAPVZBag -> {
                R.string.five_post_return_to_distribution_center_prepare_header_apvz_text
            }

            else -> {
                R.string.five_post_return_to_distribution_bag_details_parcels_header_bag_closed_text
            }
        }
    )
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = color
    ) {
        Row(
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
            verticalAlignment = Alignment.Top
        ) {
            // Only APVZ bags show the warning icon in front of the text.
            if (isAPVZBag) {
                Icon(
                    icon = AppTheme.icons.x24.warningFilled,
                    contentDescription = null,
                    tint = AppTheme.colors.iconWhite
                )
            }
            Text(
                text = text,
                color = AppTheme.colors.textWhite,
                style = AppTheme.typography.body1
            )
        }
    }
}

/**
 * Previews an open bag bound for a distribution center.
 */
@Preview(showSystemUi = true)
@Composable
private fun DistributionCenterBagParcelsScreenPreview() {
    FivePostReturnToDistributionCenterBagDetailsParcelsScreenPreview(
        destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER
    )
}

/**
 * Previews an open bag bound for APVZ, which shows the negative header.
 */
@Preview(showSystemUi = true)
@Composable
private fun APVZBagParcelsScreenPreview() {
    FivePostReturnToDistributionCenterBagDetailsParcelsScreenPreview(
        destinationType = ReturnToDistributionBag.DestinationType.APVZ
    )
}

/**
 * Previews a closed distribution center bag.
 */
@Preview(showSystemUi = true)
@Composable
private fun BagClosedParcelsScreenPreview() {
    FivePostReturnToDistributionCenterBagDetailsParcelsScreenPreview(
        destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
        isBagOpened = false
    )
}

/**
 * Builds the screen with a preview view model for the given destination type. isBagOpened defaults
 * to true.
 */
@Composable
private fun FivePostReturnToDistributionCenterBagDetailsParcelsScreenPreview(
    destinationType: ReturnToDistributionBag.DestinationType,
    isBagOpened: Boolean = true
) {
    AppTheme {
        FivePostReturnToDistributionCenterBagDetailsParcelsScreen(
            viewModel = FivePostReturnToDistributionCenterBagDetailsParcelsViewModelPreview(
                destinationType = destinationType,
                isBagOpened = isBagOpened
            )
        )
    }
}
