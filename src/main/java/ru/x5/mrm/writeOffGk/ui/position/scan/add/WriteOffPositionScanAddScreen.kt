/*
 * Runs a barcode-scanning screen that adds scanned items to a write-off position, sending user
 * actions to a view model as UI events and carrying out the route events it sends back.
 * ScreenContent posts Init with the scan data the screen was opened with, then shows the scanner
 * inside a loader. LoaderContent picks the hardware scanner on portable terminals and the camera
 * scanner elsewhere, and forwards barcodes as NewBarcode events. Every area around the scanner
 * (hint, quantities, footer buttons) is chosen by the subtype of uiState.position.
 * HandleRouteEvents turns route events into navigation: popping back, popping with a result,
 * showing a bottom sheet, launching the auth activity or opening the app's system settings.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.addExpirationDate.AddExpirationDateBottomSheet
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesBottomSheet
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesBottomSheetResult
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

/**
 * The screen is Parcelable through kotlinx Parcelize, so the instance and its screenData, which
 * must be Parcelable too, can be written into a saved state bundle and restored. It also declares
 * itself a ResultScreen, so it can hand a WriteOffPositionScanAddScreenResult back to the screen
 * below it when it pops.
 */
@Parcelize
class WriteOffPositionScanAddScreen(
    private val screenData: WriteOffPositionScanAddScreenData
) : VMScreen<
        WriteOffPositionScanAddUIEvent,
        WriteOffPositionScanAddUIState,
        WriteOffPositionScanAddRouteEvent>(),
    ResultScreen<WriteOffPositionScanAddScreenResult> {

    /**
     * viewModel() returns the instance held by the current ViewModelStoreOwner, so recompositions
     * and configuration changes reuse the same view model and its state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            WriteOffPositionScanAddUIEvent,
            WriteOffPositionScanAddUIState,
            WriteOffPositionScanAddRouteEvent, *> = viewModel<WriteOffPositionScanAddViewModel>()

    /**
     * Collects every route-level reaction in one place: system back, the auth activity result, the
     * enter-dates sheet result and the route events the view model emits.
     */
    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow throws when no router or stack navigator has been provided higher in the
        // composition, so this screen can only run inside that navigation setup.
        val router = LocalRouter.currentOrThrow
        val stackNavigator = LocalStackNavigator.currentOrThrow
        // The hosting activity is taken from the composition context and is needed later to open
        // the app's system settings.
        val activity = LocalContext.current.getActivity()

        // System back does not pop the stack directly. It posts BackClick, and the screen only
        // leaves when the view model answers with a Back route event.
        BackHandler {
            postEvent(WriteOffPositionScanAddUIEvent.BackClick)
        }

        // The launcher is registered during composition, as the activity-result API requires, so
        // it exists before any GkAuthScreen event arrives. Only a true result posts GkAuthSuccess;
        // a false result sends nothing, and the view model keeps its current state.
        val gkAuthResultLauncher = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { result -> if (result) postEvent(WriteOffPositionScanAddUIEvent.GkAuthSuccess) }
        )

        // Forwards the dates picked in the enter-dates bottom sheet to the view model
        ResultEffect<EnterDatesBottomSheetResult> { result ->
            postEvent(WriteOffPositionScanAddUIEvent.EnteredDates(result.expirationDate))
        }

        // Each branch covers one route event type, and every branch ends in navigation or a
        // launch. No branch changes UI state here.
        RouteEventsEffect { event ->
            when (event) {
                is WriteOffPositionScanAddRouteEvent.Back -> {
                    // A plain pop returns no result to the previous screen.
                    stackNavigator.pop()
                }

                is WriteOffPositionScanAddRouteEvent.GkAuthScreen -> {
                    // The outcome of this launch comes back through the onResult callback of
                    // gkAuthResultLauncher above, not through this branch.
                    gkAuthResultLauncher.launch(Any())
                }

                is WriteOffPositionScanAddRouteEvent.OpenAppSettings -> {
                    // Opens the system settings page for this app, using the activity captured at
                    // the top of this method.
                    router.openSystemAppSetting(activity)
                }

                is WriteOffPositionScanAddRouteEvent.Result.ProductChanged -> {
                    // The result is stored under the result class's canonical name, so the
                    // receiving screen must listen with that same key. ProductChanged and
                    // QuantityChanged share the key, and the receiver tells them apart by subtype.
                    // canonicalName is non-null for a named top-level or nested class, which the
                    // double-bang relies on.
                    pop(
                        navigator = stackNavigator,
                        key = WriteOffPositionScanAddScreenResult::class.java.canonicalName!!,
                        result = WriteOffPositionScanAddScreenResult.ProductChanged(event.data)
                    )
                }

                is WriteOffPositionScanAddRouteEvent.Result.QuantityChanged -> {
                    // Same key as the ProductChanged branch; only the wrapped payload type
                    // differs.
                    pop(
                        navigator = stackNavigator,
                        key = WriteOffPositionScanAddScreenResult::class.java.canonicalName!!,
                        result = WriteOffPositionScanAddScreenResult.QuantityChanged(event.data)
                    )
                }

                is WriteOffPositionScanAddRouteEvent.AddExpirationDate -> {
                    // The sheet gets no arguments from the event. Any data it needs comes from its
                    // own code.
                    stackNavigator.showBottomSheet(
                        AddExpirationDateBottomSheet()
                    )
                }

                is WriteOffPositionScanAddRouteEvent.EnterDates -> {
                    // The sheet is configured entirely from the event's fields. Its answer returns
                    // through the ResultEffect above as an EnteredDates event, closing the loop
                    // back to the view model.
                    stackNavigator.showBottomSheet(
                        EnterDatesBottomSheet(
                            event.mode,
                            event.shelfLife,
                            event.checkExpirationDate,
                            event.forDeletion
                        )
                    )
                }
            }
        }
    }


    /**
     * Builds the visual tree. uiState, uiMessage and isLoading are read here and in the helper
     * composables, so changes to them drive recomposition of the whole scanner layout.
     */
    @Composable
    override fun ScreenContent() {
        // Hands the position scan data passed to the screen to the view model, which needs it
        // before any barcode can be handled.
        InitEffect {
            postEvent(
                WriteOffPositionScanAddUIEvent.Init(
                    screenData.positionScanData,
                )
            )
        }

        AppTheme(true) {
            SystemUi(AppTheme.colors.transparent) {
                // Dismissing a message clears uiMessage. That matters beyond the message itself:
                // both scanners' enabled flags check uiMessage for null, so scanning resumes only
                // after dismissal.
                val hostState = rememberUiMessageHostState(
                    onDismiss = {
                        uiMessage = null
                    }
                )
                // Shows every new message posted by the screen in the host.
                LaunchedEffect(uiMessage) {
                    // Runs again whenever uiMessage changes to another value, showing the new
                    // message in hostState.
                    showUiMessage(hostState)
                }
                // remember makes device detection run once for this composition instead of on
                // every recomposition, so the scanner type stays fixed while the screen is shown.
                val isPortableTerminal: Boolean = remember { MobileDevice.defineDevice().isPortableTerminal() }

                // The toolbar back arrow posts the same BackClick event as system back, so both
                // paths go through the view model.
                val navigationIconLambda: @Composable () -> Unit =
                    {
                        IconButton(
                            onClick = { postEvent(WriteOffPositionScanAddUIEvent.BackClick) },
                        ) {
                            Icon(
                                modifier = Modifier.size(20.dp),
                                imageVector = Icons.Rounded.ArrowBack,
                                contentDescription = null,
                                tint = Color.White,
                            )
                        }
                    }
                // Only an alcohol-set position gets a custom title. For any other type, or no
                // position yet, the title is null and the scanner view handles its own header.
                val topBarTitleText: String? =
                    if (uiState.position != null &&
                        uiState.position is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition
                    ) {
                        stringResource(R.string.alcohol_set)
                    } else {
                        null
                    }
                // The background box fills the screen behind the loader, so the themed background
                // shows while content is loading.
                Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background5)) {
                    // While isLoading is true the loader is shown; the same flag also disables
                    // both scanners inside LoaderContent.
                    LoaderV2(isLoading) {
                        LoaderContent(
                            isPortableTerminal = isPortableTerminal,
                            topBarTitle = topBarTitleText,
                            navigationIcon = navigationIconLambda,
                            uiMessageHostState = hostState,
                        )
                    }
                }
            }
        }
    }


    /*
     * Scanner content shown inside the loader: the hardware scanner on portable
     * terminals, the camera scanner otherwise, each with its top and bottom areas
     * and the footer.
     */
    @Composable
    private fun BoxScope.LoaderContent(
        isPortableTerminal: Boolean,
        topBarTitle: String?,
        navigationIcon: @Composable () -> Unit,
        uiMessageHostState: UiMessageHostState
    ) {
        // The branch uses the device type remembered in ScreenContent, so one screen instance
        // never switches between hardware and camera scanning.
        if (isPortableTerminal) {
            // The hardware scanner is disabled while loading. While a message is shown it stays
            // enabled only if uiState.isScanAvailableOnDialog is true. For example, with isLoading
            // false, a message visible and that flag true, scanning continues behind the message.
            // With the flag false it waits until the message is dismissed.
            HardwareScannerView(
                footerBar = {
                    FooterBar(
                        uiMessageHostState,
                        uiState.position,
                        {
                            postEvent(WriteOffPositionScanAddUIEvent.AddManuallyClick)
                        },
                        {
                            postEvent(WriteOffPositionScanAddUIEvent.Complete)
                        }
                    )
                },
                topArea = {
                    TopAreaContent(uiState.position, true)
                },
                bottomArea = {
                    BottomAreaContent(uiState.position, true)
                },
                onNewBarcode = { barcode ->
                    postEvent(WriteOffPositionScanAddUIEvent.NewBarcode(barcode))
                },
                onError = { error ->
                    postError(error)
                },
                onNavigationButtonClick = {
                    postEvent(WriteOffPositionScanAddUIEvent.BackClick)
                },
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                topBarTitle = topBarTitle,
                navigationIcon = navigationIcon,
                enabled = !isLoading && (uiMessage == null || uiState.isScanAvailableOnDialog)
            )
        } else {
            // Square capture is used for alcohol and alcohol-set positions. A null position fails
            // both type checks, so it gets the default, non-square capture.
            val isSquareCapture = uiState.position.let {
                it is UiWriteOffDocumentTypedPosition.UiAlcoholPosition ||
                        it is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition
            }

            // The camera callback delivers a list of barcodes, and only the first of each list
            // becomes a NewBarcode event. Unlike the hardware branch, its enabled flag ignores
            // isScanAvailableOnDialog, so any visible message pauses camera scanning.
            CameraScannerView(
                footerBar = {
                    FooterBar(
                        uiMessageHostState,
                        uiState.position,
                        {
                            // Same add-manually event as the hardware branch; the footer is shared
                            // by both scanner types.
                            postEvent(WriteOffPositionScanAddUIEvent.AddManuallyClick)
                        },
                        {
                            // Posts Complete; the view model decides whether this leads to a
                            // result pop.
                            postEvent(WriteOffPositionScanAddUIEvent.Complete)
                        }
                    )
                },
                topArea = {
                    TopAreaContent(uiState.position, false)
                },
                bottomArea = {
                    BottomAreaContent(uiState.position, false)
                },
                onNewBarcodes = { barcode ->
                    postEvent(WriteOffPositionScanAddUIEvent.NewBarcode(barcode.first()))
                },
                onError = { error ->
                    postError(error)
                },
                onNavigationButtonClick = {
                    postEvent(WriteOffPositionScanAddUIEvent.BackClick)
                },
                onSystemSettingsClick = {
                    postEvent(WriteOffPositionScanAddUIEvent.SettingsClick)
                },
                modifier = Modifier.fillMaxSize(),
                topBarTitle = topBarTitle,
                navigationIcon = navigationIcon,
                isSquareCapture = isSquareCapture,
                scannerEnabled = !isLoading && uiMessage == null
            )
        }
    }


    // Message host stacked above a transparent footer bar, pinned to the bottom of the box.
    @Composable
    private fun BoxScope.FooterBar(
        uiMessageHostState: UiMessageHostState,
        data: UiWriteOffDocumentTypedPosition?,
        onAddManually: () -> Unit,
        onComplete: () -> Unit
    ) = Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The message host is placed above the footer bar in the same column, so messages appear
        // just above the footer buttons at the bottom of the screen.
        AppTheme {
            UiMessageHost(uiMessageHostState)
        }
        // The footer bar is transparent and has zero elevation, so the scanner content behind it
        // stays visible and no shadow is drawn.
        AppFooterBar(
            { footerBarContent(data, onComplete, onAddManually) },
            backgroundColor = AppTheme.colors.transparent,
            elevation = 0.dp
        )
    }


    // Footer row: the complete button and, for ready-food positions that allow it,
    // the add-manually button.
    @Composable
    private fun BoxScope.footerBarContent(
        data: UiWriteOffDocumentTypedPosition?,
        onComplete: () -> Unit,
        onAddManually: () -> Unit,
    ) {
        // fillMaxSize lets the weighted spacers below push the complete button to the end edge of
        // the footer.
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The four marked and alcohol types get only a complete button at the end. Ready-food
            // positions may also get an add-manually button at the start. Any other type,
            // including a null position, leaves the footer row empty.
            when (data) {
                is UiWriteOffDocumentTypedPosition.UiAlcoholPosition, is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition,
                is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition, is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> {
                    // The weighted spacer takes all free width, pushing the complete button to the
                    // end.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )
                    // The end padding keeps the button at the standard side offset from the screen
                    // edge.
                    AppPrimaryButton(
                        modifier = Modifier
                            .padding(end = AppTheme.dimens.offset.side),
                        text = stringResource(R.string.complete),
                        onClick = onComplete
                    )
                }

                is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> {
                    // The add-manually button and its leading gap appear only when the position
                    // allows an expiration date to be added.
                    if (data.canBeAddedExpirationDate) {
                        // The leading gap is the side offset minus the small horizontal button
                        // offset, and it is inserted only together with the text button. When the
                        // button is hidden, the row starts straight with the weighted spacer.
                        Spacer(
                            modifier = Modifier
                                .width(
                                    AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall
                                )
                        )

                        AppTextButton(
                            modifier = Modifier,
                            text = stringResource(R.string.to_add_manually),
                            onClick = onAddManually,
                            contentColor = AppTheme.colors.textPrimary
                        )
                    }

                    // Whether or not the text button is present, this spacer keeps the complete
                    // button at the end of the row.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )

                    // Same complete button as the other marked types, so the end position matches
                    // across position types.
                    AppPrimaryButton(
                        modifier = Modifier
                            .padding(end = AppTheme.dimens.offset.side),
                        text = stringResource(R.string.complete),
                        onClick = onComplete
                    )
                }

                else -> Unit
            }
        }
    }


    // Top area of the scan screen: a scan hint for the position type, then the product's name and PLU.
    @Composable
    private fun BoxScope.TopAreaContent(
        data: UiWriteOffDocumentTypedPosition?,
        isPortableTerminal: Boolean,
    ) {
        // With no position yet, the top area draws nothing at all: no hint and no product text.
        data ?: return
        // Picks the scan hint by position type. All three marked-product types share the
        // datamatrix hint, and alcohol and alcohol-set positions each get their own stamp hint.
        val description = when (data) {
            is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> stringResource(R.string.scan_product_alcohol_stamps)
            is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> stringResource(R.string.scan_alcohol_stamps_from_alcohol_set)
            is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> stringResource(R.string.scan_product_datamatrix)
            is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition -> stringResource(R.string.scan_product_datamatrix)
            is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> stringResource(R.string.scan_product_datamatrix)
            else -> ""
        }
        // Builds two lines, the product name and then "PLU" with the product's PLU, for example a
        // name line followed by "PLU 12345".
        val productText = "${data.product.name}\nPLU ${data.product.plu}"

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // On portable terminals the hint uses the attention color; on camera devices it uses
            // the primary text color.
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1,
            )
            Spacer(Modifier.height(AppTheme.dimens.offset.dp4))
            Text(
                text = productText,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1Medium,
            )
        }
    }


    // Lays out the counted quantity and its labels at the bottom of the screen for each kind of position.
    @Composable
    private fun BoxScope.BottomAreaContent(
        data: UiWriteOffDocumentTypedPosition?,
        isPortableTerminal: Boolean,
    ) {
        // Each position type draws its own block pinned to the bottom end. A null position or an
        // unlisted type draws nothing.
        when (data) {
            is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> {
                // Single-column block: the counted quantity in large type with the write-off label
                // below, right-aligned.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = AppTheme.dimens.offset.side,
                            bottom = when {
                                // The bottom offset is checked in order: portable terminal first,
                                // then tablet, then the default. A device that is both a portable
                                // terminal and a tablet therefore gets the dp40 offset.
                                isPortableTerminal -> AppTheme.dimens.offset.dp40
                                AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
                                else -> AppTheme.dimens.offset.dp16
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    // A null countedQuantity shows "-"; otherwise the value goes through
                    // quantityFormatter. The same rule is used by every position type below except
                    // the external-marking KG case.
                    Text(
                        text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.h4,
                    )
                    Text(
                        text = stringResource(R.string.for_write_off),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.body1,
                    )
                }
            }

            is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> {
                // IntrinsicSize.Max makes the column as wide as its widest row, and the
                // fillMaxWidth rows inside fill that width. Labels and values therefore line up in
                // two columns across both rows instead of the block spanning the screen.
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = AppTheme.dimens.offset.side,
                            top = 0.dp,
                            end = AppTheme.dimens.offset.side,
                            bottom = when {
                                isPortableTerminal -> AppTheme.dimens.offset.dp40
                                AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
                                else -> AppTheme.dimens.offset.dp16
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // alignByBaseline puts the body1 label on the same text baseline as the
                        // larger h5 value next to it in the row.
                        Text(
                            modifier = Modifier
                                .padding(
                                    end = AppTheme.dimens.offset.side,
                                )
                                .alignByBaseline(),
                            text = stringResource(R.string.current_set),
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.Start,
                            style = AppTheme.typography.body1,
                        )
                        // The weighted spacer pushes the value to the end of the row, within the
                        // width fixed by IntrinsicSize.Max.
                        Spacer(
                            modifier = Modifier.weight(1f),
                        )
                        // Shows scanned stamps out of the set size, for example 2 / 6 when two
                        // stamps of a six-bottle set have been scanned.
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            text = "${data.currentScannedStampsSize} / ${data.sizeOfAlcoholSet}",
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.End,
                            style = AppTheme.typography.h5,
                        )
                    }

                    // Vertical gap between the current-set row and the sets-for-write-off row.
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(
                                    end = AppTheme.dimens.offset.side,
                                )
                                .alignByBaseline(),
                            text = stringResource(R.string.alcohol_sets_for_write_off),
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.Start,
                            style = AppTheme.typography.body1,
                        )
                        Spacer(
                            modifier = Modifier.weight(1f),
                        )
                        // The second row counts whole sets for write-off rather than stamps, with
                        // "-" when countedQuantity is null.
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.End,
                            style = AppTheme.typography.h5,
                        )
                    }
                }
            }

            is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition -> {
                // Same layout and formatting as the alcohol position block.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = AppTheme.dimens.offset.side,
                            bottom = when {
                                isPortableTerminal -> AppTheme.dimens.offset.dp40
                                AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
                                else -> AppTheme.dimens.offset.dp16
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.h4,
                    )
                    Text(
                        text = stringResource(R.string.for_write_off),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.body1,
                    )
                }
            }

            is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = AppTheme.dimens.offset.side,
                            bottom = when {
                                isPortableTerminal -> AppTheme.dimens.offset.dp40
                                AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
                                else -> AppTheme.dimens.offset.dp16
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    // Only external-marking positions are unit-aware. For a KG product the count
                    // goes through weightFormatter followed by a space and the unit's display
                    // string; any other unit, including a null unit, uses quantityFormatter with
                    // no unit. A null countedQuantity still shows "-".
                    Text(
                        text = data.countedQuantity
                            ?.let {
                                if (data.product.unit == ProductUnit.KG) {
                                    weightFormatter().format(it) + " ${data.product.unit?.string()}"
                                } else {
                                    quantityFormatter().format(it)
                                }
                            } ?: "-",
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.h4,
                    )
                    Text(
                        text = stringResource(R.string.for_write_off),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.body1,
                    )
                }
            }

            is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> {
                // Ready-food positions reuse the same quantity-and-label block as alcohol
                // positions; the add-manually action is offered only in the footer.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = AppTheme.dimens.offset.side,
                            bottom = when {
                                isPortableTerminal -> AppTheme.dimens.offset.dp40
                                AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
                                else -> AppTheme.dimens.offset.dp16
                            },
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.h4,
                    )
                    Text(
                        text = stringResource(R.string.for_write_off),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.body1,
                    )
                }
            }

            else -> {
                // no-op
            }
        }
    }
}
