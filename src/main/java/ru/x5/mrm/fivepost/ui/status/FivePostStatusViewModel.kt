/*
 * A view model for a parcel status screen. It takes a barcode from the screen arguments or a scan,
 * loads delivery info and status from the repository, and guides the operator through dialogs for
 * presence confirmation, redirection, obtaining onto a shelf, changing shelf, printing and
 * rejecting for lack of space. Dialog buttons post their answers back as new UI events, so one
 * flow runs as a chain of events through handleUIEventSuspended rather than as a single call.
 * Shared state sits in the state manager (barcode, status, isInTheStore, mode, link flags), plus
 * pendingIsPacked, which carries a packing answer from handleObtain to a later shelf pick. Most
 * handlers finish with updateData so the screen shows the status after each repository change.
 */
package ru.x5.mrm.fivepost.ui.status

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.exception.AppCustomException
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkNoConnectionException
import ru.x5.mrm.core.exception.network.gk.GkSocketTimeoutException
import ru.x5.mrm.core.logger.Timber
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostPointInfoEntity
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.api.response.DeliveryInfoResponse
import ru.x5.mrm.fivepost.data.model.BarcodeGeneratorInfo
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.data.model.FivePostProperties
import ru.x5.mrm.fivepost.data.model.LinkBarcodeResult
import ru.x5.mrm.fivepost.data.model.ObtainRejectReason
import ru.x5.mrm.fivepost.data.model.ShipmentMessageCode
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.data.repository.GkFivePostPropertiesRepository
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusRouteEvent
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIEvent
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

/**
 * The properties repository is not kept as a field; only its properties flow is read, at print
 * time.
 */
class FivePostStatusViewModel(
    private val screen: Screen.Status,
    gkFivePostPropertiesRepository: GkFivePostPropertiesRepository,
    private val fivePostRepository: FivePostRepository,
    private val resourceDelegate: ResourceDelegate
) : BaseFivePostScreenViewModel<FivePostStatusUIEvent, FivePostStatusUIState, FivePostStatusRouteEvent, FivePostStatusStateManager>(
    screen = screen
) {

    /**
     * Converted to a StateFlow so handleObtain can read the latest point info synchronously
     * through value, without collecting.
     */
    private val pointInfoState: StateFlow<NetworkBoundResource.Resource<FivePostPointInfoEntity>> =
        fivePostRepository.pointInfo.stateIn()

    /**
     * Read through value when the print button is pressed, to choose which printers the repository
     * offers.
     */
    private val fivePostProperties: StateFlow<FivePostProperties> = gkFivePostPropertiesRepository.fivePostProperties

    // Packing answer of the obtain in progress, used when a shelf is picked afterwards.
    private var pendingIsPacked: Boolean? = null

    /**
     * A barcode passed in the screen arguments goes through the same BarcodeScanned path as a real
     * scan; without one, the scanner opens at once.
     */
    init {
        screen.barcode?.let {
            postEvent(FivePostStatusUIEvent.BarcodeScanned(UiDetectedBarcode(it, UiBarcodeFormat.UNKNOWN)))
        } ?: postRouteEvent(FivePostStatusRouteEvent.OpenScan)

        // Keeps the point flags in sync for as long as the view model lives; mapNotNull skips
        // resources that carry no data yet, such as loading or error states.
        launch {
            pointInfoState
                .mapNotNull { it.data }
                .collect { pointInfo ->
                    stateManager.setIsPointEnabled(pointInfo.pointEnabled)
                    // Only the state returned by the second setter is posted, and that happens
                    // after both flags have been set.
                    postUiState(stateManager.setBarcodeLinkEnabled(pointInfo.linkBarcodeEnabled))
                }
        }
    }

    override fun initStateManager(): FivePostStatusStateManager = FivePostStatusStateManager()

    /**
     * Handlers wrapped in withLoading here are one-step calls; the scan, obtain and shelf handlers
     * start their own withLoading inside. RedirectionConfirmed reuses the obtain flow, so
     * confirming a redirection obtains the parcel. ShelfSelectionDismissed and PrintDismissed only
     * return the screen to check-status mode.
     */
    override suspend fun handleUIEventSuspended(event: FivePostStatusUIEvent) {
        when (event) {
            FivePostStatusUIEvent.BackButtonPressed -> handleBackButtonPressed()
            FivePostStatusUIEvent.ScanButtonPressed -> postRouteEvent(FivePostStatusRouteEvent.OpenScan)
            is FivePostStatusUIEvent.BarcodeScanned -> handleBarcodeScanned(event)
            FivePostStatusUIEvent.ObtainButtonPressed -> handleObtain()
            FivePostStatusUIEvent.PrintButtonPressed -> withLoading { handlePrintButtonPressed() }
            FivePostStatusUIEvent.ReturnButtonPressed -> withLoading { handleReturnButtonPressed() }
            FivePostStatusUIEvent.RedirectionConfirmed -> handleObtain()
            FivePostStatusUIEvent.ChangeShelfButtonPressed -> withLoading { handleChangeShelfButtonPressed() }
            FivePostStatusUIEvent.ShelfSelectionDismissed -> postUiState(stateManager.setModeCheckStatus())
            is FivePostStatusUIEvent.UserAnsweredParcelIsInTheStore -> withLoading { handleUserAnsweredParcelIsInTheStore(event) }
            is FivePostStatusUIEvent.UserConfirmedPacking -> withLoading { handleUserConfirmedPacking(event) }
            is FivePostStatusUIEvent.ShelfSelected -> handleShelfSelected(event)
            is FivePostStatusUIEvent.PrintDismissed -> postUiState(stateManager.setModeCheckStatus())
            is FivePostStatusUIEvent.PrinterSelected -> withLoading { handlePrinterSelected(event) }
            is FivePostStatusUIEvent.Placed -> withLoading { handlePlaced(event) }
            FivePostStatusUIEvent.NoSpaceOnShelf -> withLoading { handleNoSpaceOnShelf() }
            is FivePostStatusUIEvent.UserCheckedFreeSpace -> withLoading { handleUserCheckFreeSpace(event) }
            FivePostStatusUIEvent.UserClosedRejectDialog -> withLoading { handleUserClosedRejectDialog() }
            FivePostStatusUIEvent.ScreenCreated -> handleScreenCreated()
        }
    }

    /**
     * Runs only while no status is loaded, so a screen that already shows a status keeps it.
     * Unlike handleBarcodeScanned, it sets the barcode directly and skips the link branch.
     */
    private suspend fun handleScreenCreated() {
        try {
            if (stateManager.state.status == null) {
                screen.barcode?.let {
                    stateManager.setBarcode(UiDetectedBarcode(it, UiBarcodeFormat.UNKNOWN))

                    withLoading { updateData() }
                } ?: run { postRouteEvent(FivePostStatusRouteEvent.OpenScan) }
            }
        } catch (e: Exception) {
            postError(e)
        }
    }

    /**
     * The unlink step runs only when a barcode was linked to the current cargo during this screen;
     * the route back is posted either way.
     */
    private fun handleBackButtonPressed() {
        if (stateManager.state.isBarcodeLinked) {
            // только если штрихкод привязан
            launch {
                runCatching {
                    stateManager.state.status?.id?.let {
                        // Back is posted straight after this launch, without waiting for it.
                        // NonCancellable lets the unlink finish even if the scope is cancelled
                        // as the screen closes. Any failure is swallowed by runCatching.
                        withContext(NonCancellable) {
                            fivePostRepository.unlinkBarcode(it)
                        }
                    }
                }
            }
        }
        postRouteEvent(FivePostStatusRouteEvent.Back)
    }

    /**
     * A scan either links the barcode to the current cargo or starts a lookup of a new parcel.
     * Example: status type SPECIAL, isReceivingPossible true and linking enabled for the point
     * give the link branch; if any of the three is false, the barcode is treated as a new parcel.
     */
    private suspend fun handleBarcodeScanned(event: FivePostStatusUIEvent.BarcodeScanned) {
        try {
            val barcode = event.barcode ?: run {
                // input is null
                postRouteEvent(FivePostStatusRouteEvent.Back)
                return
            }
            // Clears any message from the previous parcel before the new result is shown.
            postUiMessage(null)

            with(stateManager.state) {
                val isSpecial = status != null &&
                    status.type == Status.Type.SPECIAL &&
                    status.isReceivingPossible
                val isNeedLink = isBarcodeLinkEnabled && isSpecial

                if (isNeedLink) {
                    // Inside this with block, status refers to the state captured above; the id is
                    // read again from the current state.
                    val cargoId = stateManager.state.status?.id ?: return
                    withLoading {
                        try {
                            val result = fivePostRepository.linkBarcode(cargoId, barcode.value)
                            // Set before the result type is checked, so both results mark the
                            // barcode as linked and a later back press unlinks it.
                            stateManager.setBarcodeLinked(true)

                            when (result) {
                                is LinkBarcodeResult.Success -> {
                                    postUiMessage(
                                        UiMessage.SimpleDialog(
                                            title = resourceDelegate.getString(R.string.warning),
                                            message = resourceDelegate.getString(R.string.five_post_barcode_bind_successfully, barcode.value),
                                            buttonText = resourceDelegate.getString(R.string.back)
                                        )
                                    )
                                }
                                is LinkBarcodeResult.NeedToObtain -> {
                                    // The backend asked for the parcel to be obtained, so the
                                    // normal obtain flow starts here with no packing answer; it
                                    // opens its own nested withLoading.
                                    handleObtain()
                                }
                            }
                        } catch (e: Exception) {
                            // HTTP errors that carry a message are shown as a plain dialog with
                            // that text; anything else goes to the shared error handler.
                            if (e is FivePostException.HttpException && e.message != null) {
                                postUiMessage(
                                    UiMessage.SimpleDialog(
                                        title = resourceDelegate.getString(R.string.warning),
                                        message = e.message.toString(),
                                        buttonText = resourceDelegate.getString(R.string.back)
                                    )
                                )
                            } else {
                                postError(e)
                            }
                        }
                    }

                } else {
                    // A new parcel: the barcode is replaced, the link flag is cleared, and
                    // isInTheStore is reset to null so updateData asks for delivery info again.
                    stateManager.setBarcode(barcode)
                    stateManager.setBarcodeLinked(false)
                    stateManager.setIsInTheStore(null)

                    withLoading { updateData() }
                }
            }
        } catch (e: Exception) {
            // Errors outside the link branch get an action attached that leaves the screen.
            postError(e.addAction { postRouteEvent(FivePostStatusRouteEvent.Back) })
        }
    }

    /**
     * Refresh in two stages. While isInTheStore is null, delivery info is fetched first; if it
     * needs confirmation, a yes/no dialog is shown and the method stops. The answer arrives as
     * UserAnsweredParcelIsInTheStore, which stores it and calls updateData again; this time
     * delivery info is skipped and the answer goes to getStatus. Exceptions other than the two
     * caught below propagate to the caller.
     */
    private suspend fun updateData() {
        stateManager.state.let {
            // With no barcode in state there is nothing to load, and the method returns without
            // posting anything.
            val barcode: UiBarcode = it.barcode ?: return

            // Example: on the first scan isInTheStore is null, so delivery info is requested.
            // After the user answers true, it is true, deliveryInfo is null, needConfirm is not
            // checked and getStatus receives true.
            val deliveryInfo: DeliveryInfoResponse? = if (it.isInTheStore == null) {
                fivePostRepository.getDeliveryInfo(
                    barcode = barcode.value,
                    isManualEnter = (barcode is UiManuallyEnteredBarcode)
                )
            } else {
                null
            }

            if (deliveryInfo?.needConfirm == true) {
                // A confirmation request without a message text is treated as a malformed
                // response.
                val message = deliveryInfo.message ?: throw FivePostException.InvalidFormat()
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = message,
                        positiveButtonText = resourceDelegate.getString(R.string.yes),
                        negativeButtonText = resourceDelegate.getString(R.string.no),
                        positiveButtonCallback = {
                            postEvent(FivePostStatusUIEvent.UserAnsweredParcelIsInTheStore(true, barcode))
                        },
                        negativeButtonCallback = {
                            postEvent(FivePostStatusUIEvent.UserAnsweredParcelIsInTheStore(false, barcode))
                        },
                        buttonsColor = UiMessage.ButtonsColor.NEGATIVE_ERROR_POSITIVE_SUCCESS
                    )
                )
            } else {
                try {
                    val status = fivePostRepository.getStatus(
                        barcode = barcode.value,
                        isInTheStore = it.isInTheStore
                    )

                    // The status is posted before the checks, so the screen shows it even when a
                    // redirect or postamat dialog follows.
                    postUiState(stateManager.updateStatus(status))

                    // Both checks report through exceptions caught below. Redirection is checked
                    // first, so when it throws, the postamat check is not reached.
                    status.checkRedirection()
                    status.checkCanPutInPostamat()
                } catch (redirect: FivePostException.Expected.NeedRedirect) {
                    // Here the yes text sits on the negative button, and only that button posts
                    // RedirectionConfirmed. The no button has no callback, and the colour scheme
                    // is the mirror of the presence dialog to match.
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = resourceDelegate.getString(R.string.five_post_confirm_redirection_title),
                            message = redirect.message,
                            negativeButtonText = resourceDelegate.getString(R.string.yes),
                            positiveButtonText = resourceDelegate.getString(R.string.no),
                            negativeButtonCallback = {
                                postEvent(FivePostStatusUIEvent.RedirectionConfirmed)
                            },
                            buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
                        )
                    )
                } catch (postamat: FivePostException.Expected.CanPutInPostamat) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            title = resourceDelegate.getString(R.string.five_post_confirm_redirection_title),
                            message = postamat.message
                        )
                    )
                }
            }
        }
    }

    /**
     * Stores the packing answer before anything else, so a shelf picked later from the list uses
     * it in handleShelfSelected. The obtain either checks dynamic capacity or offers free shelves,
     * depending on the point settings. Without a loaded status it does nothing.
     */
    private suspend fun handleObtain(isPacked: Boolean? = null) {
        val status = stateManager.state.status ?: return
        pendingIsPacked = isPacked

        withLoading {
            try {
                // If point info has not loaded yet, data is null and the point is treated as
                // having dynamic capacity disabled.
                val pointInfo = pointInfoState.value.data
                if (pointInfo?.dynamicCapacityEnabled == true) {
                    obtainDynamicCapacityCheck(isPacked)
                } else {
                    // An HTTP error while listing shelves counts as no free shelves and leads to
                    // an obtain without a shelf; other exceptions reach postError below.
                    val freeShelves = try {
                        fivePostRepository.getShelves()
                    } catch (e: FivePostException.HttpException) {
                        emptyList()
                    }
                    if (freeShelves.isNotEmpty()) {
                        // Предлагаем выбор полки из остатков
                        postUiState(
                            stateManager.setModeChooseShelf(
                                freeShelves,
                                FivePostStatusUIState.Mode.ChooseSelf.Purpose.OBTAIN
                            )
                        )
                    } else {
                        // Если полок нет, оприходуем без номера полки
                        obtain(status.barcode, shelfNo = null, isPacked = isPacked)

                        // Refreshes the status so the screen shows the result of the obtain.
                        updateData()
                    }
                }
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    /**
     * Generates the cargo barcode before looking for printers. With printers available, the screen
     * switches to print mode with both results. Without any, the failure is reported to the
     * backend and a warning is shown. Exceptions here are not caught and leave through
     * withLoading.
     */
    private suspend fun handlePrintButtonPressed() {
        val status = stateManager.state.status ?: return
        val barcodeInfo = fivePostRepository.generateBarcode(status.id)
        val properties = fivePostProperties.value
        val availablePrinters = fivePostRepository.getPrinters(properties)
        if (availablePrinters.isNotEmpty()) {
            postUiState(stateManager.setModePrintBarcode(barcodeInfo, availablePrinters))
        } else {
            // A failure to report the missing printers is only logged and does not stop the
            // warning below.
            runCatching {
                stateManager.state.status?.id?.let {
                    fivePostRepository.barcodePrintResult(it, null, false, "Нет доступных принтеров")
                }
            }.onFailure { Timber.e(it) }
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = resourceDelegate.getString(R.string.five_post_no_printers_message)
                )
            )
        }
    }

    /**
     * If the backend returns a packing question, the user's answer comes back as
     * UserConfirmedPacking, which calls handleObtain with that answer. A null message starts the
     * obtain at once with no packing answer, so pendingIsPacked becomes null.
     */
    private suspend fun handleReturnButtonPressed() {
        try {
            val message = fivePostRepository.checkCargoPacking().message
            if (message != null) {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = resourceDelegate.getString(R.string.five_post_confirm_redirection_title),
                        message = message,
                        positiveButtonText = resourceDelegate.getString(R.string.yes),
                        negativeButtonText = resourceDelegate.getString(R.string.no),
                        positiveButtonCallback = {
                            postEvent(FivePostStatusUIEvent.UserConfirmedPacking(true))
                        },
                        negativeButtonCallback = {
                            postEvent(FivePostStatusUIEvent.UserConfirmedPacking(false))
                        },
                        buttonsColor = UiMessage.ButtonsColor.NEGATIVE_ERROR_POSITIVE_SUCCESS
                    )
                )
            } else {
                handleObtain()
            }
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleUserConfirmedPacking(event: FivePostStatusUIEvent.UserConfirmedPacking) {
        try {
            handleObtain(event.isPacked)
        } catch (e: Exception) {
            // On failure, the attached action posts the same packing answer again as a retry.
            postError(e.addAction { postEvent(event) })
        }
    }

    private suspend fun handleChangeShelfButtonPressed() {
        try {
            // Unlike the listing in handleObtain, an HTTP error here goes to postError instead of
            // being treated as an empty list.
            val freeShelves = fivePostRepository.getShelves()
            postUiState(stateManager.setModeChooseShelf(freeShelves, FivePostStatusUIState.Mode.ChooseSelf.Purpose.CHANGE_SHELF))
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleUserAnsweredParcelIsInTheStore(
        event: FivePostStatusUIEvent.UserAnsweredParcelIsInTheStore
    ) {
        try {
            // The answer is stored before the refresh, so updateData skips delivery info and sends
            // the answer to getStatus.
            postUiState(stateManager.setIsInTheStore(event.isInTheStore))

            updateData()
        } catch (e: Exception) {
            // On failure, the attached action posts the same answer again, which repeats the store
            // and the refresh.
            postError(e.addAction { postEvent(event) })
        }
    }

    /**
     * Acts only while the shelf list is open. Its purpose, set when the list was opened, decides
     * between an obtain and a shelf change.
     */
    private suspend fun handleShelfSelected(event: FivePostStatusUIEvent.ShelfSelected) {
        val shelf = event.shelf
        val status = stateManager.state.status ?: return
        val modeChooseShelf = stateManager.state.mode as? FivePostStatusUIState.Mode.ChooseSelf ?: return

        withLoading {
            try {
                // The barcode comes from the loaded status, not from the scanned barcode in state.
                val barcode = status.barcode
                val shelfNo = shelf.shelfNo

                when (modeChooseShelf.purpose) {
                    FivePostStatusUIState.Mode.ChooseSelf.Purpose.OBTAIN -> {
                        // pendingIsPacked still holds the packing answer given to the handleObtain
                        // call that opened this list.
                        obtain(barcode, shelfNo, pendingIsPacked)
                    }
                    FivePostStatusUIState.Mode.ChooseSelf.Purpose.CHANGE_SHELF -> {
                        fivePostRepository.changeShelf(barcode, shelfNo)
                    }
                }

                // Closes the shelf list before the refresh. If the obtain or change throws, both
                // steps are skipped and the error is shown instead.
                postUiState(stateManager.setModeCheckStatus())
                updateData()
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    private suspend fun handlePrinterSelected(event: FivePostStatusUIEvent.PrinterSelected) {
        try {
            // The print dialog is closed before printing, so it stays closed even if the print
            // fails. In that case the error goes to postError and the refresh is skipped.
            postUiState(stateManager.setModeCheckStatus())

            printCargoBarcode(event.printer, event.barcodeGeneratorInfo)

            updateData()
        } catch (e: Exception) {
            postError(e)
        }
    }

    /**
     * Follows confirmation in the dynamic-capacity dialog. The parcel is obtained without a shelf
     * number, and the packing answer travels inside the event. The return inside the argument list
     * exits the method when no barcode is stored.
     */
    private suspend fun handlePlaced(event: FivePostStatusUIEvent.Placed) {
        try {
            obtain(
                parcelBarcode = stateManager.state.barcode?.value ?: return,
                shelfNo = null,
                isPacked = event.isPacked
            )
            updateData()
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleNoSpaceOnShelf() {
        try {
            // With no barcode in state, nothing is asked.
            stateManager.state.barcode?.let {
                askFreeSpaceExists(it)
            }
        } catch (e: Exception) {
            postError(e)
        }
    }

    /**
     * If the user confirms there is space, the shelf list opens for an obtain, and the later pick
     * uses pendingIsPacked. Otherwise the obtain is rejected for lack of space. Closing the reject
     * dialog by its button or by dismissal posts UserClosedRejectDialog, which refreshes the
     * status.
     */
    private suspend fun handleUserCheckFreeSpace(event: FivePostStatusUIEvent.UserCheckedFreeSpace) {
        try {
            if (event.hasSpace) {
                val freeShelves = fivePostRepository.getShelves()
                postUiState(
                    stateManager.setModeChooseShelf(
                        freeShelves,
                        FivePostStatusUIState.Mode.ChooseSelf.Purpose.OBTAIN
                    )
                )
            } else {
                val responseObtainReject = fivePostRepository.obtainReject(
                    barcode = event.barcode.value,
                    reason = ObtainRejectReason.NO_FREE_SPACE
                )

                // The reject response may carry a new barcode value; it replaces the stored one
                // and keeps the original input type, detected or manually entered.
                responseObtainReject.barcode?.let {
                    stateManager.setBarcode(
                        when (event.barcode) {
                            is UiDetectedBarcode -> event.barcode.copy(value = it)
                            is UiManuallyEnteredBarcode -> event.barcode.copy(value = it)
                        }
                    )
                }

                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = resourceDelegate.getString(R.string.warning),
                        message = responseObtainReject.message,
                        action = { postEvent(FivePostStatusUIEvent.UserClosedRejectDialog) },
                        dismissListener = { postEvent(FivePostStatusUIEvent.UserClosedRejectDialog) }
                    )
                )
            }
        } catch (e: Exception) {
            postError(e)
        }
    }

    private suspend fun handleUserClosedRejectDialog() {
        try {
            // Reloads the status after the reject so the screen shows its outcome.
            updateData()
        } catch (e: Exception) {
            postError(e)
        }
    }

    // Проверка возможности оприходования
    private suspend fun obtainDynamicCapacityCheck(isPacked: Boolean?) {
        val barcode = stateManager.state.barcode ?: return
        // If the parcel can be placed, the user either confirms placement, which posts Placed with
        // the packing answer, or reports no space on the shelf. If it cannot be placed, the
        // free-space question follows at once.
        val obtainCheck = fivePostRepository.obtainCheck(barcode.value)
        if (obtainCheck.canBePlaced) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = resourceDelegate.getString(R.string.warning),
                    message = obtainCheck.message,
                    positiveButtonText = resourceDelegate.getString(R.string.confirm),
                    positiveButtonCallback = {
                        postEvent(FivePostStatusUIEvent.Placed(isPacked))
                    },
                    negativeButtonText = resourceDelegate.getString(R.string.five_post_no_space_on_shelf),
                    negativeButtonCallback = { postEvent(FivePostStatusUIEvent.NoSpaceOnShelf) }
                )
            )
        } else {
            askFreeSpaceExists(barcode)
        }
    }

    /**
     * The question text is fetched from the backend by message code. Both answers carry the
     * barcode captured at this call, not whatever is stored when the user answers.
     */
    private suspend fun askFreeSpaceExists(barcode: UiBarcode) {
        val message = fivePostRepository.getShipmentMessage(ShipmentMessageCode.IS_FREE_SPACE_EXISTS)
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = resourceDelegate.getString(R.string.warning),
                message = message,
                positiveButtonText = resourceDelegate.getString(R.string.yes),
                positiveButtonCallback = {
                    postEvent(FivePostStatusUIEvent.UserCheckedFreeSpace(barcode, true))
                },
                negativeButtonText = resourceDelegate.getString(R.string.no),
                negativeButtonCallback = {
                    postEvent(FivePostStatusUIEvent.UserCheckedFreeSpace(barcode, false))
                }
            )
        )
    }

    /**
     * Performs the obtain and updates state from the response. Only the first returned cargo is
     * read. Its barcode replaces the stored value and keeps the input type, which later decides
     * isManualEnter in getDeliveryInfo. With no stored barcode, state is not changed.
     */
    private suspend fun obtain(parcelBarcode: String, shelfNo: String?, isPacked: Boolean? = null) {
        val responseObtain = fivePostRepository.obtain(parcelBarcode, shelfNo, isPacked)

        responseObtain.cargoes?.firstOrNull()?.barcode?.let {
            when (val barcode = stateManager.state.barcode) {
                is UiDetectedBarcode -> barcode.copy(value = it)
                is UiManuallyEnteredBarcode -> barcode.copy(value = it)
                null -> null
            }
        }?.let {
            stateManager.setBarcode(it)
        }

        // A message from the backend is shown as a snackbar and does not block the flow.
        responseObtain.message?.let {
            postUiMessage(UiMessage.SnackBar(message = it))
        }
    }

    private suspend fun printCargoBarcode(
        printer: FivePostPrinter,
        barcodeInfo: BarcodeGeneratorInfo
    ) {
        // The print result is reported to the backend in both outcomes. Each report runs under
        // NonCancellable so it is sent even if the scope is cancelled, and a failed report is only
        // logged.
        runCatching {
            fivePostRepository.printCargoBarcode(printer, barcodeInfo)
        }.onFailure { e ->
            withContext(NonCancellable) {
                runCatching {
                    stateManager.state.status?.id?.let {
                        // The description depends on the exception type: a socket timeout gets its
                        // own text, and any other error gets a generic one.
                        val errorDescription =
                            if (e is GkSocketTimeoutException) {
                                "Превышено время ожидания ответа от BO"
                            } else {
                                "Неизвестная ошибка BO"
                            }
                        fivePostRepository.barcodePrintResult(it, printer, false, errorDescription)
                    }
                }.onFailure { Timber.e(it) }
            }
            // A no-connection error is rethrown as it is. Other errors are wrapped with a
            // localized print-failure message and keep the original as the cause.
            val errorToThrow = if (e is GkNoConnectionException) {
                e
            } else {
                AppCustomException(
                    resourceDelegate.getString(R.string.five_post_print_cargo_barcode_error_message),
                    e
                )
            }
            throw errorToThrow
        }.onSuccess {
            withContext(NonCancellable) {
                runCatching {
                    stateManager.state.status?.id?.let {
                        fivePostRepository.barcodePrintResult(it, printer, true, null)
                    }
                }.onFailure { Timber.e(it) }
            }
        }
    }
}
