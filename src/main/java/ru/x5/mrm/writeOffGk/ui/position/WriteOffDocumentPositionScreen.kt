/*
 * Shows one write-off document position and hands everything the user does there to a view model
 * as UI events, then turns the view model's route events back into navigation. The screen is built
 * with its position data, posts it once as an Init event, and draws the loader, top bar, header,
 * footer and stack list from uiState. Answers from child screens, bottom sheets, the scanner
 * activity and the authorization contract come back through result effects and launchers. Each
 * answer is posted again as an event, so only the view model picks the next step. A top-level
 * factory maps the shared module's screen data to the internal data type before it builds the
 * screen.
 */
package ru.x5.mrm.writeOffGk.ui.position

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.product.movements.ui.list.MovementListScreen
import ru.x5.mrm.writeOffGk.ui.addExpirationDate.AddExpirationDateBottomSheet
import ru.x5.mrm.writeOffGk.ui.addExpirationDate.AddExpirationDateBottomSheetResult
import ru.x5.mrm.writeOffGk.ui.editQuantity.EditQuantityBottomSheetResult
import ru.x5.mrm.writeOffGk.ui.editQuantity.EditQuantityDateBottomSheet
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesBottomSheet
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesBottomSheetResult
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState
import ru.x5.mrm.writeOffGk.ui.position.scan.add.WriteOffPositionScanAddScreen
import ru.x5.mrm.writeOffGk.ui.position.scan.add.WriteOffPositionScanAddScreenData
import ru.x5.mrm.writeOffGk.ui.position.scan.add.WriteOffPositionScanAddScreenResult
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.WriteOffPositionScanDeleteScreen
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.WriteOffPositionScanDeleteScreenData
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.WriteOffPositionScanDeleteScreenResult
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheet
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.una.kmp.features.processes.writeOff.domain.model.Photos
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData as KmpWriteOffDocumentPositionScreenData

/**
 * Parcelable screen node whose only constructor state is screenData, so the data travels with the
 * node. To show changed data, a new instance is built through the Replace route event rather than
 * this one being changed.
 */
@Parcelize
class WriteOffDocumentPositionScreen(
    private val screenData: WriteOffDocumentPositionScreenData
) : VMScreen<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState,
        WriteOffDocumentPositionRouteEvent>(), ResultScreen<WriteOffDocumentPositionScreenResult> {

    /**
     * The base class asks for its view model here. viewModel() returns the instance held by the
     * current ViewModelStoreOwner, so recompositions do not create a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, *> {
        return viewModel<WriteOffDocumentPositionViewModel>()
    }

    /**
     * Wires every way of coming back to this screen. Each result effect and launcher only posts a
     * UI event and never navigates by itself. Navigation happens only in RouteEventsEffect, in
     * answer to route events.
     */
    @Composable
    override fun HandleRouteEvents() {
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow
        // System back does not pop directly. It posts BackClick, the same event as the top-bar
        // arrow, so the view model chooses between the Back and Result route events.
        BackHandler { postEvent(WriteOffDocumentPositionUIEvent.BackClick) }

        // The launcher is registered during composition so that the GkAuthScreen route event below
        // can launch it. Only a true result posts GkAuthSuccess; a false result posts nothing.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) {
            if (it) postEvent(WriteOffDocumentPositionUIEvent.GkAuthSuccess)
        }

        // The scan-add screen answers with either a changed quantity or a changed product. Each
        // case maps to its own event carrying result.data, so the view model can tell them apart.
        ResultEffect<WriteOffPositionScanAddScreenResult> { result ->
            when (result) {
                is WriteOffPositionScanAddScreenResult.QuantityChanged ->
                    postEvent(WriteOffDocumentPositionUIEvent.PositionScanAddResult(result.data))

                is WriteOffPositionScanAddScreenResult.ProductChanged ->
                    postEvent(WriteOffDocumentPositionUIEvent.PositionScanChangeResult(result.data))
            }
        }

        // The delete screen's answer is forwarded with its positionScanData unchanged.
        ResultEffect<WriteOffPositionScanDeleteScreenResult> { result ->
            postEvent(WriteOffDocumentPositionUIEvent.PositionScanDeleteResult(result.positionScanData))
        }

        // The answer of the sheet opened by the AddExpirationDate route event comes back here.
        ResultEffect<AddExpirationDateBottomSheetResult> { result ->
            postEvent(WriteOffDocumentPositionUIEvent.AddedExpirationDate(result.result))
        }

        // Both values from the quantity sheet go into one QuantityEdited event, so the view model
        // receives the quantity together with its expiration date.
        ResultEffect<EditQuantityBottomSheetResult> { result ->
            postEvent(WriteOffDocumentPositionUIEvent.QuantityEdited(result.quantity, result.expirationDate))
        }

        // Argument order follows the event's constructor: expiration date first, then production
        // date.
        ResultEffect<EnterDatesBottomSheetResult> { result ->
            postEvent(WriteOffDocumentPositionUIEvent.EnteredDates(result.expirationDate, result.productionDate))
        }

        // Camera scanner result. A null or empty list posts nothing, and otherwise only the first
        // barcode is used; for a list of two barcodes A and B, only A is posted as EnteredBarcode.
        val openScan = rememberLauncherForActivityResult(router.contractScan()) { barcodes ->
            if (barcodes.isNullOrEmpty()) return@rememberLauncherForActivityResult
            postEvent(WriteOffDocumentPositionUIEvent.EnteredBarcode(barcode = barcodes.first()))
        }

        // Only the ManualEntered variant is handled, and any other result of the sheet is dropped.
        // The typed value is wrapped as UiManuallyEnteredBarcode so that manual input reaches the
        // view model through the same EnteredBarcode event as camera scans.
        ResultEffect<ManualEnterBottomSheetResult> { result ->
            if (result is ManualEnterBottomSheetResult.ManualEntered) {
                postEvent(WriteOffDocumentPositionUIEvent.EnteredBarcode(UiManuallyEnteredBarcode(result.value)))
            }
        }

        // Each route event maps to exactly one navigation action. GkAuthScreen launches the
        // authorization contract with a placeholder Any() input, and Back pops without a result.
        RouteEventsEffect { event ->
            when (event) {
                is WriteOffDocumentPositionRouteEvent.Movements -> {
                    // Opens the movement list for the position's PLU, sliding up over this screen.
                    navigator.push(MovementListScreen(event.plu)
                        .withTransition(NodeTransition.SlideFromDownToUp))
                }

                is WriteOffDocumentPositionRouteEvent.Gallery -> {
                    // Opens the gallery on the given photos, starting at event.position. The view
                    // model sends this after a PhotoClick from the header.
                    navigator.push(GalleryScreen(event.photos, event.position)
                        .withTransition(NodeTransition.SlideFromDownToUp))
                }

                is WriteOffDocumentPositionRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())

                is WriteOffDocumentPositionRouteEvent.Back -> navigator.pop()

                is WriteOffDocumentPositionRouteEvent.Result -> {
                    // Leaves the screen and hands back a result under the key given by the result
                    // class's canonical name; a named top-level class always has one, which the !!
                    // relies on. The result tells the previous screen which position to highlight
                    // and whether this position was removed.
                    pop(
                        navigator, WriteOffDocumentPositionScreenResult::class.java.canonicalName!!,
                        WriteOffDocumentPositionScreenResult(
                            event.highlightPositionId,
                            event.positionHasBeenRemoved
                        )
                    )
                }

                is WriteOffDocumentPositionRouteEvent.OpenScanAdd -> {
                    // The scan data from the event is wrapped as the add screen's input. Its
                    // answer returns through the WriteOffPositionScanAddScreenResult effect above.
                    val data = WriteOffPositionScanAddScreenData(event.positionScanData)
                    navigator.push(
                        WriteOffPositionScanAddScreen(data)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is WriteOffDocumentPositionRouteEvent.OpenScanDelete -> {
                    // Same pattern for deleting a scan; the answer returns through the
                    // WriteOffPositionScanDeleteScreenResult effect.
                    val data = WriteOffPositionScanDeleteScreenData(event.positionScanData)
                    navigator.push(
                        WriteOffPositionScanDeleteScreen(data)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is WriteOffDocumentPositionRouteEvent.AddExpirationDate -> {
                    // The sheet takes no input, and its answer arrives as
                    // AddExpirationDateBottomSheetResult.
                    navigator.showBottomSheet(AddExpirationDateBottomSheet())
                }

                is WriteOffDocumentPositionRouteEvent.OpenQuantityEditing -> {
                    // The sheet is seeded with the current quantity and unit. Its answer arrives
                    // as EditQuantityBottomSheetResult.
                    navigator.showBottomSheet(
                        EditQuantityDateBottomSheet(event.quantity, event.productUnit)
                    )
                }

                is WriteOffDocumentPositionRouteEvent.EnterDates -> {
                    // All four flags pass straight from the route event to the sheet, and its
                    // answer arrives as EnterDatesBottomSheetResult.
                    navigator.showBottomSheet(
                        EnterDatesBottomSheet(
                            mode = event.mode,
                            shelfLife = event.shelfLife,
                            checkExpirationDate = event.checkExpirationDate,
                            forDeletion = event.forDeletion
                        )
                    )
                }

                is WriteOffDocumentPositionRouteEvent.OpenManualEnter -> {
                    // Manual barcode entry is the only sheet shown through showBottomSheetM3. Its
                    // answer arrives as ManualEnterBottomSheetResult and is posted as
                    // EnteredBarcode.
                    navigator.showBottomSheetM3(
                        ManualEnterBottomSheet(event.title, event.description)
                    )
                }

                is WriteOffDocumentPositionRouteEvent.OpenScanBarcode -> {
                    // Builds the scanner activity's parameters from the event, including whether
                    // manual entry is offered inside the scanner and that entry's texts. The
                    // scanned barcodes return through the openScan callback.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            title = event.title,
                            description = event.description,
                            isAvailableManualEnter = event.manualEnterEnabled,
                            manualEnterTitle = event.manualEnterTitle,
                            manualEnterDescription = event.manualEnterDescription,
                            isCloseIcon = event.isCloseIcon
                        )
                    )
                }

                is WriteOffDocumentPositionRouteEvent.Replace -> {
                    // Swaps this node for a new screen built from the changed position data. The
                    // new instance posts its own Init event with that data.
                    navigator.replace(
                        WriteOffDocumentPositionScreen(event.changedPositionData)
                    )
                }
            }
        }
    }

    /**
     * Everything drawn below depends on uiState.position. While it is null, the header, footer and
     * stack list are all absent, and only the loader and top bar remain.
     */
    @Composable
    override fun ScreenContent() {
        // Init carries the data this screen was constructed with; the view model builds the UI
        // state from this event.
        InitEffect { postEvent(WriteOffDocumentPositionUIEvent.Init(screenData)) }

        AppTheme {
            SystemUi {
                // Dismissing a message in the host clears uiMessage, so the state and the host
                // stay in step.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )
                // Keyed on uiMessage: each new message first runs onDispose, which dismisses the
                // old one, and then shows the new one. Setting it to null only dismisses.
                DisposableEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                    onDispose { uiMessageHostState.dismiss() }
                }

                // Hardware scans post ScanResult, an event distinct from EnteredBarcode, and
                // errors go to postError. For example, with isLoading false, isScanAvailable true,
                // a non-snackbar message open and isScanAvailableOnDialog false, the scanner is
                // disabled.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(WriteOffDocumentPositionUIEvent.ScanResult(it)) },
                    onError = { postError(it) },
                    // Scanning stays enabled under a snackbar, or under a dialog when the state allows it
                    enabled = !isLoading
                            && uiState.isScanAvailable
                            && (uiMessage == null
                            || uiMessage is UiMessage.SnackBar
                            || uiState.isScanAvailableOnDialog)
                )

                // The collapse state is created outside LoaderV2 and handed to CollapsingAppTopBar
                // as its state.
                val collapsingAppTopBarState = rememberCollapsingAppTopBarState()
                // The loader wraps the whole scaffold and is driven only by isLoading.
                LoaderV2(isShowLoading = isLoading) {
                    // The scaffold is given the same message host that the DisposableEffect above
                    // shows and dismisses messages on.
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState,
                        ),
                        topBar = {
                            CollapsingAppTopBar(
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            postEvent(
                                                WriteOffDocumentPositionUIEvent.BackClick
                                            )
                                        },
                                        content = { TopBarIcon(AppTheme.icons.x24.arrowBack) }
                                    )
                                },
                                title = {
                                    Text(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = stringResource(R.string.write_off_position),
                                        color = AppTheme.colors.textPrimary,
                                        style = AppTheme.typography.h6,
                                        maxLines = 1,
                                        softWrap = false,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                },
                                actions = {
                                    IconButton(
                                        onClick = {
                                            postEvent(
                                                WriteOffDocumentPositionUIEvent.MovementsClick
                                            )
                                        },
                                        content = { TopBarIcon(AppTheme.icons.x24.boxArrows) }
                                    )
                                    if (uiState.position?.positionId != null) {
                                        // The delete action appears only when there is a position
                                        // and it has a positionId. Otherwise the top bar shows
                                        // only the back and movements buttons.
                                        IconButton(
                                            onClick = {
                                                postEvent(
                                                    WriteOffDocumentPositionUIEvent.DeleteClick
                                                )
                                            },
                                            content = { TopBarIcon(AppTheme.icons.x24.trash) }
                                        )
                                    }
                                },
                                state = collapsingAppTopBarState,
                                elevation = AppTheme.elevations.none,
                                collapsedElevation = AppTheme.elevations.none,
                            ) {
                                // The header sits in the collapsible area of the top bar, aligned
                                // to the top centre. A photo tap posts PhotoClick, which can lead
                                // to the Gallery route event.
                                uiState.position?.let {
                                    WriteOffDocumentPositionScreenHeader(
                                        it,
                                        { postEvent(WriteOffDocumentPositionUIEvent.PhotoClick) },
                                        Modifier.align(Alignment.TopCenter)
                                    )
                                }
                            }
                        },
                        bottomBar = {
                            if (uiState.position != null) {
                                // Callbacks are passed by position, so their order must match the
                                // footer's parameter order; swapping two would swap the actions.
                                // The !! follows the null check on uiState.position just above.
                                WriteOffDocumentPositionScreenFooter(
                                    uiState.position!!,
                                    { postEvent(WriteOffDocumentPositionUIEvent.QuantityChange(it)) },
                                    { postEvent(WriteOffDocumentPositionUIEvent.CorrectionClick) },
                                    { postEvent(WriteOffDocumentPositionUIEvent.SumClick) },
                                    { postEvent(WriteOffDocumentPositionUIEvent.AlcoholStampsDeleteClick) },
                                    { postEvent(WriteOffDocumentPositionUIEvent.CisDeleteClick) },
                                    { postEvent(WriteOffDocumentPositionUIEvent.ScanClick) },
                                    { postEvent(WriteOffDocumentPositionUIEvent.ReadyClick) },
                                    { postEvent(WriteOffDocumentPositionUIEvent.AddManuallyClick) },
                                    { postEvent(WriteOffDocumentPositionUIEvent.SaveClick) },
                                    { postEvent(WriteOffDocumentPositionUIEvent.EditClick) },
                                    { postEvent(WriteOffDocumentPositionUIEvent.CancelClick) },
                                    { postEvent(WriteOffDocumentPositionUIEvent.AddClick) },
                                    Modifier.fillMaxWidth()
                                )
                            }
                        },
                        content = { padding ->
                            val position = uiState.position

                            if (position != null) {
                                // The local val lets the null check smart-cast position without
                                // !!. The scaffold padding keeps the list clear of the top and
                                // bottom bars.
                                WriteOffDocumentPositionScreenContent(
                                    position = position,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(padding)
                                        .background(AppTheme.colors.background5)
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Entry point for callers that hold the shared module's screen data; the data is converted first,
 * because the screen only takes the internal type.
 */
fun writeOffDocumentPositionScreen(
    screenData: KmpWriteOffDocumentPositionScreenData,
): ComposableNavigationNode {
    return WriteOffDocumentPositionScreen(screenData.toInternal())
}

/**
 * Copies each field from the shared model, and most pass through unchanged. Photos stay null when
 * absent and are otherwise converted by Photos.toInternal below.
 */
private fun KmpWriteOffDocumentPositionScreenData.toInternal(): WriteOffDocumentPositionScreenData {
    // An unknown unit code falls back to ProductUnit.ST rather than failing. A null stacks list
    // becomes empty, and null stack dates stay null. Non-null dates are parsed as DD_MM_YYYY.
    return WriteOffDocumentPositionScreenData(
        documentId = documentId,
        documentReasonCode = documentReasonCode,
        positionId = positionId,
        positionType = positionType,
        plu = plu,
        name = name,
        photos = photos?.toInternal(),
        categoryUi4Code = categoryUi4Code,
        categoryUi4Name = categoryUi4Name,
        unit = ProductUnit.of(unit.code) ?: ProductUnit.ST,
        stock = stock,
        countedQuantity = countedQuantity,
        productShelfLife = productShelfLife,
        defectName = defectName,
        defaultDefectName = defaultDefectName,
        netWeight = netWeight,
        sizeOfAlcoholSet = sizeOfAlcoholSet,
        shelfLife = shelfLife,
        scannedCisOrAlcoholStamp = scannedCisOrAlcoholStamp,
        barcodes = barcodes,
        positionActions = positionActions,
        markingActions = markingActions,
        alcoholActions = alcoholActions,
        addWithoutCis = addWithoutCis,
        isInLocalInventory = isInLocalInventory,
        stacks = stacks?.map { stack ->
            WriteOffDocumentPositionScreenData.Stack(
                productionDate = stack.productionDate?.parse(DateTimePattern.DD_MM_YYYY),
                expirationDate = stack.expirationDate?.parse(DateTimePattern.DD_MM_YYYY),
                addedWithDM = stack.addedWithDM,
                countedQuantity = stack.countedQuantity,
            )
        }.orEmpty(),
        positionChanged = positionChanged,
    )
}

/**
 * Maps the shared module's Photos to the core model by copying thumbnail and fullSize.
 */
private fun Photos.toInternal(): ru.x5.mrm.core.model.Photos = ru.x5.mrm.core.model.Photos(
    thumbnail = thumbnail,
    fullSize = fullSize,
)

// An icon of the position's top bar, as the screen's compiled lambdas drew them.
@Composable
private fun TopBarIcon(icon: AppIcon) {
    // All three top-bar buttons draw their icon this way, with the default modifier, the
    // iconPrimary tint and no content description.
    Icon(
        modifier = Modifier,
        icon = icon,
        contentDescription = null,
        tint = AppTheme.colors.iconPrimary,
    )
}

// The body under the header: the position's marking stacks (dates and counted quantity), one row each.
@Composable
private fun WriteOffDocumentPositionScreenContent(
    position: UiWriteOffDocumentTypedPosition,
    modifier: Modifier = Modifier,
) {
    // LazyColumn composes only the rows in view. Rows are given no key, so they are identified by
    // their index in position.stacks.
    LazyColumn(modifier = modifier) {
        // One row is drawn per entry of position.stacks, and an empty list draws nothing.
        items(position.stacks) { stack ->
            WriteOffDocumentPositionStack(
                data = stack,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
            )
            // A divider follows every row, the last one included.
            ContentDivider()
        }
    }
}
