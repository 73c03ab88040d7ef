/*
 * Renders the parcel status screen: a top bar, a body with the scanned shipment's status, dates,
 * order details and partner, and a bottom bar whose buttons depend on the status type and its
 * flags. The screen class connects a view model's UI state to the composables and turns route
 * events into navigation, returning the camera scanner's result to the view model as a
 * BarcodeScanned event. Button presses, hardware-scanner reads and sheet dismissals go to the view
 * model as events, and the composables read only its uiState, loading flag and message state. The
 * mode in the state picks the layout: the check and shelf-choice modes draw the status content
 * under a shelf bottom sheet, while the print mode replaces it with the barcode print component.
 */
package ru.x5.mrm.fivepost.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.parcelize.Parcelize
import org.jetbrains.compose.resources.painterResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.component.ChooseShelfBottomSheet
import ru.x5.mrm.fivepost.ui.component.VerticalGrid
import ru.x5.mrm.fivepost.ui.color
import ru.x5.mrm.fivepost.ui.status.component.PrintBarcode
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusRouteEvent
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIEvent
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIState
import ru.x5.mrm.navigation.result.ResultManager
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
class FivePostStatusScreen(override val screen: Screen.Status) :
    BaseFivePostScreen<FivePostStatusUIEvent, FivePostStatusUIState, FivePostStatusRouteEvent>(screen) {

    @Composable
    override fun getViewModel(): FivePostStatusViewModel = viewModel()

    @Composable
    override fun ScreenContent() {
        // The content composable takes only the view-model interface, so the layout code below
        // does not depend on the concrete FivePostStatusViewModel.
        FivePostStatusScreen(viewModel = getViewModel())
    }

    @Composable
    override fun HandleRouteEvents() {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        // Both texts are resolved here because stringResource is composable and cannot be called
        // inside the non-composable route-event handler below. The pushed scanner receives them as
        // its title and as its manual-entry button text.
        val scanDescription = stringResource(R.string.five_post_enter_parcel_barcode_and_parcel_code_description)
        val manualEnterDescription = stringResource(R.string.five_post_barcode_and_parcel_code_manual_description)
        // The same navigator from LocalStackNavigator is read again as a ResultManager, which is
        // where a finished scanner screen leaves its DefaultScannerScreenResult.
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // key stays null, so the clear call below falls back to the same canonical class name that
        // the lookup uses.
        val key: String? = null
        // Results are keyed by the result class's canonical name. If the stored value has another
        // type, the safe cast yields null and no event is posted.
        val result = resultManager.getResult(DefaultScannerScreenResult::class.java.canonicalName!!)
                as? DefaultScannerScreenResult

        // Hand the scanned barcode to the view model, then clear the result so it is consumed once
        LaunchedEffect(result) {
            // The effect restarts whenever result changes. It clears the stored entry even when
            // there is no result, for example on the first composition before any scan.
            if (result != null) {
                // Only the first barcode is forwarded. If the scanner returned an empty list,
                // BarcodeScanned is posted with null.
                val barcodeLine = result.barcodes.firstOrNull()
                viewModel.postEvent(FivePostStatusUIEvent.BarcodeScanned(barcodeLine))
            }
            resultManager.clearResult(key ?: DefaultScannerScreenResult::class.java.canonicalName!!)
        }
        // Back pops this screen. OpenScan pushes the default scanner with every format of
        // ScanUseCase.ALL_ALLOWABLE and with manual entry enabled, and its result comes back
        // through the effect above.
        RouteEventsEffect {
            when (it) {
                is FivePostStatusRouteEvent.Back -> stackNavigator.pop()
                is FivePostStatusRouteEvent.OpenScan -> stackNavigator.pushSingleTop(
                    screenDefaultScanner(
                        DefaultScannerScreenData(
                            availableBarcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                            title = scanDescription,
                            enableManualEnter = true,
                            manualEnterButtonText = manualEnterDescription,
                        )
                    )
                )
            }
        }
    }
}

// Scaffold of the status screen: in check mode the hardware scanner is active,
// below it either the status details or the scan prompt are shown.
@Composable
private fun FivePostStatusContent(
    viewModel: BaseScreenViewModelInterface<FivePostStatusUIEvent, FivePostStatusUIState>,
    stateDelegate: State<FivePostStatusUIState>,
    mode: FivePostStatusUIState.Mode
) {
    // This call resolves to the private AppScaffold overload below, which binds the view model's
    // message state to a snackbar host and wraps the scaffold in a loader.
    AppScaffold(
        isShowLoading = viewModel.uiLoadingState.value,
        uiMessage = viewModel.uiMessageState,
        topBar = {
            val onBackButtonPressed = remember(viewModel) { { viewModel.postEvent(FivePostStatusUIEvent.BackButtonPressed) } }
            AppTopBar(onBackClicked = onBackButtonPressed)
        },
        bottomBar = {
            FivePostStatusBottomBarContent(viewModel, stateDelegate)
        }
    ) { paddings ->
        if (mode is FivePostStatusUIState.Mode.CheckStatus) {
            // The hardware scanner is composed only in CheckStatus mode, so it is absent while a
            // shelf is being chosen, and it is disabled while the loading flag is set. Its reads
            // go to the same BarcodeScanned event as camera results, and its errors go to
            // postError.
            HardwareBarcodeScanner(
                onDetectedBarcode = remember(viewModel) { { barcode: UiDetectedBarcode -> viewModel.postEvent(FivePostStatusUIEvent.BarcodeScanned(barcode)) } },
                onError = remember(viewModel) { { error: Throwable -> viewModel.postError(error) } },
                enabled = !viewModel.uiLoadingState.value
            )
        }
        // Start and end paddings depend on layout direction, so the scaffold paddings are resolved
        // for the current direction before being rebuilt into PaddingValues.
        val direction = LocalLayoutDirection.current
        val status = stateDelegate.value.status
        if (status != null) {
            val topPadding = paddings.calculateTopPadding()
            // The bottom inset adds an extra side offset to the scaffold's bottom padding, which
            // keeps space between the last card and the bottom bar.
            val bottomPadding = AppTheme.dimens.offset.side + paddings.calculateBottomPadding()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        PaddingValues(
                            start = paddings.calculateStartPadding(direction),
                            top = topPadding,
                            end = paddings.calculateEndPadding(direction),
                            bottom = bottomPadding
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The coloured header sits outside the scrolling column, so it stays in place
                // while the cards below it scroll.
                Header(status.state, status.message)
                // Cards are spaced by dp8, and verticalScroll lets them grow taller than the
                // screen.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    horizontalAlignment = Alignment.Start
                ) {
                    // This card holds the status line together with whichever dates are present.
                    StatusAndDatesInfo(status)
                    // The order id passes through getOrDummy here and passes through it again
                    // inside AdditionalInfo.
                    AdditionalInfo(
                        status.type,
                        status.clientOrderId.getOrDummy(),
                        status.barcode,
                        status.isMultiParcel,
                        status.localizedPointType,
                        status.shelfNo
                    )
                    // The partner card is added only when contractorName is not null.
                    status.contractorName?.let {
                        PartnerInfo(it)
                    }
                }
            }
        } else {
            // With no status yet, only the scan prompt is shown. The align modifier centres the
            // text and overrides the Box's TopStart alignment.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = stringResource(ru.x5.mrm.resources.R.string.five_post_status_scan_title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                )
            }
        }
    }
}

// Bottom bar of the status screen; every button posts its event to the view model.
@Composable
private fun FivePostStatusBottomBarContent(
    viewModel: BaseScreenViewModelInterface<FivePostStatusUIEvent, FivePostStatusUIState>,
    stateDelegate: State<FivePostStatusUIState>
) {
    // Reading the state through the delegate inside this composable means the bar is rebuilt from
    // every new state value.
    val state by stateDelegate

    // Each callback maps to exactly one UI event, and BottomAppBar decides which of the buttons
    // are visible.
    BottomAppBar(
        status = state.status,
        isBarcodeLinkEnabled = state.isBarcodeLinkEnabled,
        onScanClick = { viewModel.postEvent(FivePostStatusUIEvent.ScanButtonPressed) },
        onReturnClick = { viewModel.postEvent(FivePostStatusUIEvent.ReturnButtonPressed) },
        onPrintClick = { viewModel.postEvent(FivePostStatusUIEvent.PrintButtonPressed) },
        onObtainClick = { viewModel.postEvent(FivePostStatusUIEvent.ObtainButtonPressed) },
        onChangeShelfClick = { viewModel.postEvent(FivePostStatusUIEvent.ChangeShelfButtonPressed) },
    )
}

/**
 * Builds PrinterSelected from the barcode generator info of the current mode. The cast requires
 * mode to be PrintBarcode and throws ClassCastException otherwise. The only caller is the
 * PrintBarcode branch of FivePostStatusScreen, which passes that mode.
 */
private fun onPrinterSelected(
    viewModel: BaseScreenViewModelInterface<FivePostStatusUIEvent, FivePostStatusUIState>,
    mode: FivePostStatusUIState.Mode,
    printer: FivePostPrinter
) {
    viewModel.postEvent(
        FivePostStatusUIEvent.PrinterSelected(
            (mode as FivePostStatusUIState.Mode.PrintBarcode).barcodeGeneratorInfo,
            printer
        )
    )
}

@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable (paddingValues: PaddingValues) -> Unit
) {
    // The snackbar host writes null back into the shared message state when the message is
    // dismissed, and that is how a shown message gets consumed.
    val messageSnackbarHostState = rememberUiMessageHostState(
        onDismiss = { uiMessage.value = null },
    )
    val snackbarMessage by uiMessage
    // The effect is keyed on the message. A non-null value is shown in the snackbar. A null value
    // dismisses whatever is on screen, whether the view model set it or the dismiss callback did.
    LaunchedEffect(snackbarMessage) {
        snackbarMessage?.let {
            messageSnackbarHostState.show(it)
        } ?: messageSnackbarHostState.dismiss()
    }

    // The loader wraps the whole scaffold, including the top and bottom bars, and takes the view
    // model's loading flag.
    LoaderV2(isShowLoading = isShowLoading) {
        // This inner call passes an appScaffoldState argument, so it resolves to the component
        // library's AppScaffold and does not recurse into this function.
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(
                uiMessageHostState = messageSnackbarHostState,
            ),
            topBar = topBar,
            bottomBar = bottomBar,
            content = content,
        )
    }
}

@Composable
private fun AppTopBar(onBackClicked: () -> Unit) {
    val title = stringResource(R.string.five_post_status_title)
    // Delegates to the component library's AppTopBar with the localized title. The back arrow is
    // auto-mirrored for right-to-left layouts and has no content description.
    AppTopBar(
        title = title,
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
            }
        },

        )
}

// Bottom app bar of the status screen: the scan icon button, plus the buttons for the status type.
@Composable
private fun BottomAppBar(
    status: Status?,
    isBarcodeLinkEnabled: Boolean,
    onScanClick: () -> Unit,
    onReturnClick: () -> Unit,
    onPrintClick: () -> Unit,
    onObtainClick: () -> Unit,
    onChangeShelfClick: () -> Unit,
) {
    Surface(
        color = AppTheme.colors.surface,
        shadowElevation = AppTheme.elevations.small
    ) {
        // The scan button is always present, and the status buttons share the width that remains.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.offset.dp10,
                    vertical = AppTheme.dimens.offset.side
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp10),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //Scan icon
            IconButton(
                onClick = onScanClick
            ) {
                // This Icon overload takes an app icon from AppTheme rather than an ImageVector.
                Icon(
                    icon = AppTheme.icons.x24.scanBarcodeRay,
                    contentDescription = null
                )
            }
            // Without a status no action buttons are drawn, so only the scan button remains.
            status?.let {
                // weight(1f) gives this inner row all the width left after the scan button. Every
                // action button inside also has weight 1f, so two visible buttons split that width
                // in half and three split it in thirds.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                    verticalAlignment = Alignment.Top
                ) {
                    // Buttons depend on status type
                    when (it.type) {
                        // A regular shipment shows at most one button: Change shelf when
                        // isShelfUpdatingPossible, otherwise Obtain when isReceivingPossible. For
                        // example, both flags true gives only Change shelf, and both flags false
                        // gives no button.
                        Status.Type.REGULAR -> {
                            if (it.isShelfUpdatingPossible) {
                                ChangeShelfButton(onChangeShelfClick)
                            }
                            if (it.isReceivingPossible && !it.isShelfUpdatingPossible) {
                                ObtainButton(onObtainClick)
                            }
                        }
                        // A special shipment shows its buttons in the order Print, Obtain, Change
                        // shelf. Print depends only on needPrintBarcode. Obtain and Change shelf
                        // exclude each other as in the regular case, and Obtain is also hidden
                        // while isBarcodeLinkEnabled is true.
                        Status.Type.SPECIAL -> {
                            if (it.needPrintBarcode) {
                                PrintButton(onPrintClick)
                            }
                            if (!isBarcodeLinkEnabled && it.isReceivingPossible && !it.isShelfUpdatingPossible) {
                                // The button carries the Obtain label, but it posts
                                // ReturnButtonPressed through onReturnClick.
                                ObtainButton(onReturnClick)
                            }
                            if (it.isShelfUpdatingPossible) {
                                ChangeShelfButton(onChangeShelfClick)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun Header(state: Status.State, message: String) {
    val textColor = AppTheme.colors.textWhite
    // The background comes from the imported color extension applied to the status state, and the
    // message is drawn in white text on top of it.
    val color = state.color
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = color,
    ) {
        Text(
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            text = message,
            color = textColor,
            style = AppTheme.typography.body1
        )
    }
}

@Composable
private fun StatusAndDatesInfo(status: Status) {
    InfoSurface {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(text = stringResource(R.string.five_post_status))
            // The status text uses the negative colour only when the state maps to the theme's
            // negative colour, so the line matches the header. Every other state uses the primary
            // text colour.
            Text(
                text = status.localizedStatus,
                color = if (status.state.color == AppTheme.colors.negative) {
                    AppTheme.colors.negative
                } else {
                    AppTheme.colors.textPrimary
                },
                style = AppTheme.typography.h6,
            )
            // Expire and additional dates carry their own titles from the status, while withdraw
            // and shipment dates use fixed string resources.
            DatesInfo(
                expireName = status.expireName,
                expireDate = status.expireDate,
                additionalDateName = status.additionalName,
                additionalDate = status.additionalDate,
                withdrawDate = status.withdrawDate,
                shipmentDate = status.shipmentDate,
            )
        }
    }
}

// Lays out the expiry, additional, withdrawal and shipment dates as columns in a single row;
// a date is shown only when it (and its name, where it has one) is present.
@Composable
private fun DatesInfo(
    expireName: String?,
    expireDate: String?,
    additionalDateName: String?,
    additionalDate: String?,
    withdrawDate: String?,
    shipmentDate: String?,
) {
    // The outer check repeats the four inner conditions, so the padded Row is emitted only when at
    // least one column will be shown. && binds tighter than ||, so each name and date pair needs
    // both values non-null.
    if (expireName != null && expireDate != null
        || additionalDateName != null && additionalDate != null
        || withdrawDate != null
        || shipmentDate != null
    ) {
        Row(
            modifier = Modifier
                .padding(top = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // Each shown column has weight 1f, so the visible dates share the width equally: two
            // dates get half each, and four get a quarter each.
            if (expireName != null && expireDate != null) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(expireName)
                    ValueText(expireDate)
                }
            }
            if (additionalDateName != null && additionalDate != null) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(additionalDateName)
                    ValueText(additionalDate)
                }
            }
            if (withdrawDate != null) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(stringResource(R.string.five_post_status_withdraw_date_title))
                    ValueText(withdrawDate)
                }
            }
            if (shipmentDate != null) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(stringResource(R.string.five_post_status_shipment_date_title))
                    ValueText(shipmentDate)
                }
            }
        }
    }
}

// Order details laid out in a two-column grid inside an info surface.
@Composable
private fun AdditionalInfo(
    type: Status.Type,
    orderNumber: String?,
    barcode: String,
    isMultiParcel: Boolean?,
    pointType: String,
    shelfNumber: String?
) {
    // The grid has two columns. additionalInfoContent emits five cells for REGULAR shipments and
    // four for any other type.
    InfoSurface {
        VerticalGrid(
            columns = 2,
            horizontalSpace = AppTheme.dimens.offset.side,
            verticalSpace = AppTheme.dimens.offset.side,
        ) {
            // getOrDummy turns the nullable order and shelf numbers into the non-null Strings that
            // additionalInfoContent requires.
            additionalInfoContent(
                type = type,
                orderNumber = orderNumber.getOrDummy(),
                barcode = barcode,
                isMultiParcel = isMultiParcel,
                pointType = pointType,
                shelfNumber = shelfNumber.getOrDummy()
            )
        }
    }
}

@Composable
private fun PartnerInfo(partner: String) {
    InfoSurface {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            TitleText(stringResource(R.string.five_post_partner_title))
            ValueText(partner)
        }
    }
}

/**
 * Shared card wrapper for the status, details and partner blocks: full width, surface colour, tiny
 * elevation and side padding around the content.
 */
@Composable
private fun InfoSurface(content: @Composable BoxScope.() -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.surface,
        shadowElevation = AppTheme.elevations.tiny,
    ) {
        Box(
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

/**
 * Caption style in the secondary colour for field labels. ValueText below is the matching style
 * for field values.
 */
@Composable
private fun TitleText(text: String) =
    Text(
        text = text,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption
    )

@Composable
private fun ValueText(text: String) =
    Text(
        text = text,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body1
    )

/**
 * These buttons are defined on RowScope so that weight(1f) can be applied. Obtain is the only
 * primary button; Change shelf and Print use the secondary style.
 */
@Composable
private fun RowScope.ObtainButton(
    onClick: () -> Unit,
) {
    AppPrimaryButton(
        modifier = Modifier.weight(weight = 1f),
        text = stringResource(id = R.string.five_post_obtain),
        onClick = onClick,
    )
}

@Composable
private fun RowScope.ChangeShelfButton(
    onClick: () -> Unit,
) {
    AppSecondaryButton(
        modifier = Modifier.weight(weight = 1f),
        text = stringResource(id = R.string.five_post_change_shelf),
        onClick = onClick,
    )
}

@Composable
private fun RowScope.PrintButton(
    onClick: () -> Unit,
) {
    AppSecondaryButton(
        modifier = Modifier.weight(weight = 1f),
        text = stringResource(id = R.string.five_post_status_shipment_print_button),
        onClick = onClick,
    )
}

@Preview
@Composable
private fun FivePostStatusScreenReceivedPreview() {
    AppTheme {
    }
}

@Preview
@Composable
private fun FivePostStatusScreenWaitingReceivePreview() {
    AppTheme {
    }
}

@Preview
@Composable
private fun FivePostStatusScreenWaitingReceiveReturnPreview() {
    AppTheme {
    }
}

@Composable
internal fun FivePostStatusScreen(
    viewModel: BaseScreenViewModelInterface<FivePostStatusUIEvent, FivePostStatusUIState>
) {
    // The whole screen reads uiState here, so a mode change swaps between the sheet-wrapped
    // content and the print component.
    val state by viewModel.uiState
    val mode = state.mode

    when (mode) {
        is FivePostStatusUIState.Mode.CheckStatus,
        is FivePostStatusUIState.Mode.ChooseSelf -> {
            // CheckStatus and ChooseSelf share one branch, so the status content stays composed
            // underneath the sheet. The sheet is visible only in ChooseSelf, and in CheckStatus
            // shelves is an empty list.
            val shelves = (mode as? FivePostStatusUIState.Mode.ChooseSelf)
                ?.shelves
                .orEmpty()
            ChooseShelfBottomSheet(
                isShown = mode is FivePostStatusUIState.Mode.ChooseSelf,
                shelves = shelves,
                onShelfSelected = remember(viewModel) {
                    { shelf: Shelf -> viewModel.postEvent(FivePostStatusUIEvent.ShelfSelected(shelf)) }
                },
                // Every sheet state change is accepted; hiding the sheet dismisses the shelf selection
                confirmStateChange = remember(viewModel) {
                    { value: ModalBottomSheetValue ->
                        if (value == ModalBottomSheetValue.Hidden) {
                            viewModel.postEvent(FivePostStatusUIEvent.ShelfSelectionDismissed)
                        }
                        true
                    }
                },
                content = {
                    FivePostStatusContent(
                        viewModel = viewModel,
                        stateDelegate = viewModel.uiState,
                        mode = mode
                    )
                }
            )
        }
        is FivePostStatusUIState.Mode.PrintBarcode -> {
            val printers = mode.printers
            val defaultPrinter = mode.defaultPrinter
            val isLoading = viewModel.uiLoadingState.value
            // In print mode the status content is not composed at all. The barcode goes through
            // getOrEmpty because status may be null. onPrintRequest is remembered with mode as a
            // key, so a new PrintBarcode mode produces a new callback that reads its own
            // barcodeGeneratorInfo and not the previous one.
            PrintBarcode(
                barcode = state.status?.barcode.getOrEmpty(),
                printers = printers,
                defaultPrinter = defaultPrinter,
                uiMessage = viewModel.uiMessageState,
                onDismissRequest = remember(viewModel) {
                    { viewModel.postEvent(FivePostStatusUIEvent.PrintDismissed) }
                },
                isShowLoading = isLoading,
                onPrintRequest = remember(viewModel, mode) {
                    { printer: FivePostPrinter -> onPrinterSelected(viewModel, mode, printer) }
                }
            )
        }
    }
}

// Content of the additional-information block: order number, barcode,
// parcel type, point type (regular shipments only) and shelf number.
@Composable
private fun additionalInfoContent(
    type: Status.Type,
    orderNumber: String,
    barcode: String,
    isMultiParcel: Boolean?,
    pointType: String,
    shelfNumber: String
) {
    // No wrapping layout surrounds these columns, so each Column emitted here becomes a separate
    // cell of the caller's VerticalGrid.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleText(stringResource(R.string.five_post_shipment_order_title))
        // Order number and barcode use a plain Text with default colour and style, unlike the
        // ValueText used for the other fields, and they fill the cell width.
        Text(
            text = orderNumber,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleText(stringResource(R.string.five_post_shipment_barcode_title))
        Text(
            text = barcode,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleText(stringResource(R.string.five_post_is_multi_parcel_title))
        // A null isMultiParcel shows a dash instead of either parcel-type label.
        ValueText(when (isMultiParcel) {
            true -> stringResource(R.string.five_post_type_multi_parcel)
            false -> stringResource(R.string.five_post_type_single_parcel)
            null -> "-"
        })
    }

    // Point type is emitted only for REGULAR, which is why other shipment types have one cell
    // fewer.
    if (type == Status.Type.REGULAR) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleText(stringResource(R.string.five_post_point_type))
            ValueText(pointType.getOrDummy())
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleText(stringResource(R.string.five_post_shipment_shelf_number_title))
        // shelfNumber has already been through getOrDummy in AdditionalInfo, and it passes through
        // it again here.
        ValueText(shelfNumber.getOrDummy())
    }
}
