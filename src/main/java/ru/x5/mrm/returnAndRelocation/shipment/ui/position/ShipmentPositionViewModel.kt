/*
 * Drives the screen for a single shipment position: it loads the position, keeps an unsaved
 * counted quantity, and turns clicks, scans and bottom-sheet results into use-case calls, usually
 * followed by a reload and a fresh UI state from the state manager. The position's subtype decides
 * which scan, delete and quantity flows apply. Init has to come first, because it sets shipmentId
 * and positionId, and most handlers return early until a fetch has stored position. Server work
 * runs through launchWithGKError, whose handlers either rethrow the failure with a retry action
 * attached or store that retry in onGkAuthSuccess and open GK authorization, which GkAuthSuccess
 * then runs once.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.round
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.domain.AddBottlingDateUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.BindAlcoholStampUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.BindCisUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.CheckInternalMarkUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.DeleteBottlingDateUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.FetchPositionUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.FetchProductInfoUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.GetBarcodeTypeUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.UnbindAllAlcoholStampUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.UnbindAllCisesUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.UpdatePositionQuantityUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.UpdatePositionVeterinaryDatesUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.BarcodeType
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.InternalMarkState
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.UpdateBottlingDateUseCase
import ru.x5.mrm.returnAndRelocation.shipment.ui.ShipmentAnalyticEvents
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.CountedQuantity
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate.BottlingDateBottomSheetData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.edit.EditQuantityBottomSheetData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.ShipmentPositionScanData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.stack.VeterinaryRiskPositionStackBottomSheetData
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

/**
 * Number of decimal places kept when the counted and saved quantities are summed in
 * onQuantitySumClick.
 */
private const val DECIMAL_SYMBOLS_COUNT = 3

// HTTP 422 (Unprocessable Entity) marks an internal mark in an invalid state
private fun Throwable.isInvalidInternalMarkState(): Boolean =
    this is GkHttpException && responseCode == 422

/**
 * Screen view model whose postAnalyticsEvent calls are delegated to an analytics implementation
 * bound to the SHIPMENT category, and whose UI state is built by ShipmentPositionStateManager.
 */
class ShipmentPositionViewModel
    : BaseScreenViewModel<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent, ShipmentPositionStateManager>(
    "SHIPMENT_POSITION"
), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.SHIPMENT) {

    // The state manager comes from the same Koin scope as the use cases below; every postUiState
    // call in this class passes a state produced by it.
    override fun initStateManager() = scope.get<ShipmentPositionStateManager>()

    // Koin inject delegates are lazy, so each use case is resolved from the scope the first time a
    // handler touches it rather than at construction.
    private val fetchPositionUseCase by scope.inject<FetchPositionUseCase>()
    private val fetchProductInfoUseCase by scope.inject<FetchProductInfoUseCase>()
    private val updatePositionQuantityUseCase by scope.inject<UpdatePositionQuantityUseCase>()
    private val updatePositionVeterinaryDatesUseCase by scope.inject<UpdatePositionVeterinaryDatesUseCase>()
    private val deleteBottlingDateUseCase by scope.inject<DeleteBottlingDateUseCase>()
    private val addBottlingDateUseCase by scope.inject<AddBottlingDateUseCase>()
    private val unbindAllAlcoholStampUseCase by scope.inject<UnbindAllAlcoholStampUseCase>()
    private val unbindAllCisUseCase by scope.inject<UnbindAllCisesUseCase>()
    private val bindAlcoholStampUseCase by scope.inject<BindAlcoholStampUseCase>()
    private val bindCisUseCase by scope.inject<BindCisUseCase>()
    private val updateBottlingDateUseCase by scope.inject<UpdateBottlingDateUseCase>()
    private val getBarcodeTypeUseCase by scope.inject<GetBarcodeTypeUseCase>()
    private val checkInternalMarkUseCase by scope.inject<CheckInternalMarkUseCase>()

    // Set in onInit from the screen data; every use-case call sends it, so it stays empty until
    // Init has been handled.
    private var shipmentId: String = ""
    // Id of the position shown on the screen, also set in onInit; reloads always use it, while
    // bind calls use the loaded position's own id.
    private var positionId: String = ""
    // Last position loaded from the server, or edited locally by the date handlers; null until the
    // first fetch succeeds, and most handlers do nothing while it is null.
    private var position: ShipmentPosition? = null
    // Quantity counted on this screen but not yet saved, fed by manual input, inherit, init
    // barcode weight or scanned weight; correction and sum clicks are what send it to the server.
    private var countedQuantity: Float? = null
    // One-shot retry stored by the GK authorization handlers; it repeats the interrupted call and
    // is cleared after it runs.
    private var onGkAuthSuccess: (() -> Unit)? = null

    // Routes every UI event to its handler; the handlers below never call each other through this
    // method, only directly.
    override fun handleUIEvent(event: ShipmentPositionUIEvent) {
        when (event) {
            is ShipmentPositionUIEvent.Init -> onInit(event)
            is ShipmentPositionUIEvent.ScanAddResult -> onScanAddResult()
            is ShipmentPositionUIEvent.ScanDeleteResult -> onScanDeleteResult()
            is ShipmentPositionUIEvent.ClearClick -> onClearClick()
            is ShipmentPositionUIEvent.InheritQuantityClick -> {
                // Analytics is posted before the null check, so the click is recorded even before
                // a position has loaded.
                postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.INHERIT_QUANTITY.eventName)
                val position = position ?: return
                // Inherit only changes the local counted value to the document's target quantity;
                // nothing is saved until a correction or sum click.
                countedQuantity = position.targetQuantity
                postUiState(stateManager.updateCountedQuantity(CountedQuantity.Manual(countedQuantity)))
            }

            is ShipmentPositionUIEvent.ReadyClick -> {
                // Ready closes the screen without saving countedQuantity; only the analytics event
                // differs from BackClick.
                postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.PRODUCT_QUANTITY_EDIT_DONE.eventName)
                postRouteEvent(ShipmentPositionRouteEvent.Back)
            }

            is ShipmentPositionUIEvent.BackClick -> {
                postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.BACK_CLICK.eventName)
                postRouteEvent(ShipmentPositionRouteEvent.Back)
            }

            is ShipmentPositionUIEvent.QuantityChange -> onQuantityChange(event)
            is ShipmentPositionUIEvent.QuantitySumClick -> onQuantitySumClick()
            is ShipmentPositionUIEvent.QuantityCorrectionClick -> onQuantityCorrectionClick()
            is ShipmentPositionUIEvent.ScanClick -> onScanClick()
            is ShipmentPositionUIEvent.GkAuthSuccess -> {
                // Runs the stored retry, then clears it so a later auth success cannot repeat the
                // same action.
                onGkAuthSuccess?.invoke()
                onGkAuthSuccess = null
            }

            is ShipmentPositionUIEvent.ProductionDateChange -> onProductionDateChange(event)
            is ShipmentPositionUIEvent.ExpirationDateChange -> onExpirationDateChange(event)
            is ShipmentPositionUIEvent.StackClick -> onVeterinaryRiskPositionStackClick(event)
            is ShipmentPositionUIEvent.VeterinaryRiskStackBottomSheetResult -> onVeterinaryRiskStackBottomSheetResult(
                event
            )

            is ShipmentPositionUIEvent.EditQuantityBottomSheetResult -> onInternalMarkingQuantityChange(
                event
            )

            is ShipmentPositionUIEvent.BottlingDateClick -> onBottlingDateClick(event)
            is ShipmentPositionUIEvent.BottlingDateAddClick -> {
                // An empty sheet (no id, date or quantity) makes the result arrive with a null
                // bottlingDateId, which onBottlingDateBottomSheetResult treats as adding a new
                // date.
                postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.BOTTLING_DATE_MODAL_SHEET_OPEN.eventName)
                postRouteEvent(
                    ShipmentPositionRouteEvent.BottlingDateBottomSheet(
                        BottlingDateBottomSheetData(
                            null,
                            null,
                            null,
                            position?.product?.unit
                        )
                    )
                )
            }

            is ShipmentPositionUIEvent.BottlingDateBottomSheetResult -> onBottlingDateBottomSheetResult(
                event
            )

            is ShipmentPositionUIEvent.EditQuantityClick -> postRouteEvent(
                ShipmentPositionRouteEvent.EditQuantityBottomSheet(
                    data = EditQuantityBottomSheetData(
                        quantity = position?.quantity,
                        unit = position?.product?.unit
                    )
                )
            )

            is ShipmentPositionUIEvent.NewBarcode -> onNewBarcode(event)
        }
    }

    // Handles a barcode scanned on this screen, choosing the flow by position subtype; unmarked
    // alcohol and veterinary risk positions ignore scans. Both retry paths call this method again,
    // so the position is re-read at that time.
    private fun onNewBarcode(event: ShipmentPositionUIEvent.NewBarcode) {
        val position = position ?: return
        launchWithGKError(
            { throw it.addAction { onNewBarcode(event) } },
            {
                onGkAuthSuccess = { onNewBarcode(event) }
                postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
            }
        ) {
            when (position) {
                is ShipmentPosition.SimplePosition -> updateWeightFromBarcode(position, event.barcode)
                is ShipmentPosition.InternalMarkingPosition -> {
                    postAnalyticsEvent(ShipmentAnalyticEvents.Scan.INTERNAL_DATAMATRIX_SCAN.eventName)
                    processInternalMarkingPositionBarcode(event.barcode.value)
                }
                is ShipmentPosition.AlcoholPosition -> withLoading {
                    // Alcohol positions first ask the server what kind of code was scanned, and
                    // the whole lookup-and-bind runs under withLoading.
                    val barcodeType = getBarcodeTypeUseCase(event.barcode.value)
                    postAnalyticsEvent(ShipmentAnalyticEvents.Scan.ALCOHOL_CIS_AM_SCAN.eventName)
                    processAlcoholBarcode(position, event.barcode, barcodeType)
                }

                // addPositionCis binds only a detected DATA_MATRIX barcode; any other gets the
                // "only CIS" dialog.
                is ShipmentPosition.ExternalMarkingPosition -> {
                    postAnalyticsEvent(ShipmentAnalyticEvents.Scan.DATAMATRIX_SCAN.eventName)
                    addPositionCis(event.barcode)
                }

                is ShipmentPosition.AlcoholSetPosition -> withLoading {
                    val barcodeType = getBarcodeTypeUseCase(event.barcode.value)
                    postAnalyticsEvent(ShipmentAnalyticEvents.Scan.ALCOHOL_SET_AM_SCAN.eventName)
                    processAlcoholSetBarcode(position, event.barcode, barcodeType)
                }

                is ShipmentPosition.UnmarkedAlcoholPosition, is ShipmentPosition.VeterinaryRiskPosition -> Unit
            }
        }
    }

    // Simple positions open the plain product scanner by name and PLU; every other subtype goes to
    // the marking scanner, which itself does nothing for unmarked alcohol and veterinary risk
    // positions.
    private fun onScanClick() {
        val position = position ?: return

        if (
            position is ShipmentPosition.SimplePosition
        ) {
            postRouteEvent(
                ShipmentPositionRouteEvent.SimpleScan(
                    productName = position.product.name,
                    plu = position.product.plu
                )
            )
        } else {
            openMarkingScan(false)
        }
    }

    // Opens the marking scan screen either to add or to remove marks, passing the current
    // position's counts and what it permits. Subtypes without a scan type (simple, unmarked
    // alcohol, veterinary risk) return without routing.
    private fun openMarkingScan(isDeletion: Boolean) {
        val position = position ?: return

        val positionType = when (position) {
            is ShipmentPosition.AlcoholPosition -> ShipmentPositionScanData.PositionType.ALCOHOL
            is ShipmentPosition.AlcoholSetPosition -> ShipmentPositionScanData.PositionType.ALCOHOL_SET
            is ShipmentPosition.ExternalMarkingPosition -> ShipmentPositionScanData.PositionType.EXTERNAL_MARK
            is ShipmentPosition.InternalMarkingPosition -> ShipmentPositionScanData.PositionType.INTERNAL_MARK
            else -> return
        }

        // External marking always allows adding and removing codes, alcohol sets take the flags
        // from the loaded position, and plain alcohol and internal marking report false for both.
        val canBeAddedCisOrAlcoholStamp = when (position) {
            is ShipmentPosition.ExternalMarkingPosition -> true
            is ShipmentPosition.AlcoholSetPosition -> position.canBeAddedAlcoholStamp
            else -> false
        }
        val canBeDeletedCisOrAlcoholStamp = when (position) {
            is ShipmentPosition.ExternalMarkingPosition -> true
            is ShipmentPosition.AlcoholSetPosition -> position.canBeDeletedAlcoholStamp
            else -> false
        }

        // Deletion-only analytics, sent before the scan screen opens; internal marking sends none.
        if (isDeletion) {
            when (position) {
                is ShipmentPosition.AlcoholPosition -> {
                    postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.CIS_DELETE_MARK.eventName)
                }

                is ShipmentPosition.AlcoholSetPosition -> {
                    postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.ALCOHOL_SET_DELETE_MARK.eventName)
                }

                is ShipmentPosition.ExternalMarkingPosition -> {
                    postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.ALCOHOL_CIS_DELETE_MARK.eventName)
                }

                else -> Unit
            }
        }

        // Fields that only an alcohol set has default to 0 for other subtypes, and currentQuantity
        // carries the unsaved counted value, which may be null.
        val data = ShipmentPositionScanData(
            shipmentId = shipmentId,
            positionId = positionId,
            positionType = positionType,
            plu = position.product.plu,
            name = position.product.name,
            quantity = position.quantity,
            currentScannedStampsSize = (position as? ShipmentPosition.AlcoholSetPosition)?.currentScannedStampsSize
                ?: 0,
            sizeOfAlcoholSet = (position as? ShipmentPosition.AlcoholSetPosition)?.sizeOfAlcoholSet
                ?: 0,
            currentQuantity = countedQuantity,
            canBeAddedCisOrAlcoholStamp = canBeAddedCisOrAlcoholStamp,
            canBeDeletedCisOrAlcoholStamp = canBeDeletedCisOrAlcoholStamp
        )

        postRouteEvent(
            ShipmentPositionRouteEvent.Scan(
                isDeletion = isDeletion,
                positionScanData = data
            )
        )
    }

    // Stores the ids first because fetchPosition and every later call read them. The success block
    // runs after each successful fetch, including a retry after GK authorization, because the same
    // callback is passed through.
    private fun onInit(event: ShipmentPositionUIEvent.Init) {
        val screenData = event.screenData
        shipmentId = screenData.shipmentId
        positionId = screenData.positionId

        fetchPosition { position ->
            sendPositionOpenAnalyticsEvent(position)

            // A barcode handed in with the screen data is processed as if it had been entered
            // manually, once the position is known.
            screenData.scannedBarcode?.let {
                processScannedBarcodeAfterInit(it)
            }

            // A preset barcode weight is taken only for simple positions sold by KG; for example,
            // a weight of 0.75 becomes the counted value shown as manual input, and it is not
            // saved.
            if (screenData.barcodeWeight != null && position is ShipmentPosition.SimplePosition) {
                if (position.product.unit == ProductUnit.KG) {
                    countedQuantity = screenData.barcodeWeight
                    postUiState(stateManager.updateCountedQuantity(CountedQuantity.Manual(countedQuantity)))
                }
            }
        }
    }

    // After returning from the scan screen, the position is reloaded because that screen changed
    // it on the server.
    private fun onScanAddResult() {
        fetchPosition()
    }

    private fun onScanDeleteResult() {
        fetchPosition()
    }

    // Updates the production date only in memory and redraws; the date reaches the server later in
    // updateVeterinaryPositionDatesAndQuantity. Other subtypes ignore the event.
    private fun onProductionDateChange(event: ShipmentPositionUIEvent.ProductionDateChange) {
        val position = position ?: return

        if (position is ShipmentPosition.VeterinaryRiskPosition) {
            // The picked day becomes a date-time at midnight, and a cleared picker gives null.
            val newDate = event.date?.atStartOfDay()

            // Skips the in-place update when the date is unchanged, but both date error flags are
            // still cleared below.
            if (position.productionDate != newDate) {
                updatePositionWithState<ShipmentPosition.VeterinaryRiskPosition> { position ->
                    position.productionDate = newDate
                }
            }

            postUiState(stateManager.setVeterinaryPositionProductionDateError(false))
            postUiState(stateManager.setVeterinaryPositionExpirationDateError(false))
        }
    }

    // Same as the production date handler, except that the error flags are cleared only when the
    // expiration date actually changed.
    private fun onExpirationDateChange(event: ShipmentPositionUIEvent.ExpirationDateChange) {
        val position = position ?: return

        if (position is ShipmentPosition.VeterinaryRiskPosition) {
            val newDate = event.date?.atStartOfDay()

            if (position.expirationDate != newDate) {
                updatePositionWithState<ShipmentPosition.VeterinaryRiskPosition> { position ->
                    position.expirationDate = newDate
                }

                postUiState(stateManager.setVeterinaryPositionProductionDateError(false))
                postUiState(stateManager.setVeterinaryPositionExpirationDateError(false))
            }
        }
    }

    // Replaces the saved quantity with the counted one and closes the screen on success; with
    // nothing counted it only posts analytics.
    private fun onQuantityCorrectionClick() {
        postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.QUANTITY_CORRECTION.eventName)
        val quantity = countedQuantity ?: return

        // Veterinary risk positions go through date validation and also save their dates; others
        // just save the quantity.
        when (val position = position) {
            is ShipmentPosition.VeterinaryRiskPosition -> {
                updateVeterinaryPositionDatesAndQuantity(position, quantity)
            }

            else -> updatePositionQuantity(quantity, popBackOnSuccess = true)
        }
    }

    // Adds the counted quantity to the saved one and saves the result, closing the screen on
    // success.
    private fun onQuantitySumClick() {
        postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.QUANTITY_SUM.eventName)
        // Missing values count as zero; for example, counted 1.5 plus saved 2.25 gives 3.75, and
        // with nothing counted the saved quantity is sent again unchanged.
        val quantity = (countedQuantity ?: 0f) + (position?.quantity ?: 0f)
        // Rounding to three places trims float noise such as 0.1f + 0.2f to 0.3; if round gives
        // null, nothing is saved.
        val summedQuantity = quantity.round(DECIMAL_SYMBOLS_COUNT) ?: return

        when (val position = position) {
            is ShipmentPosition.VeterinaryRiskPosition -> {
                updateVeterinaryPositionDatesAndQuantity(position, summedQuantity)
            }

            else -> updatePositionQuantity(summedQuantity, popBackOnSuccess = true)
        }
    }

    // Result of the edit-quantity sheet: a null quantity is ignored, otherwise the value replaces
    // the saved quantity and the screen stays open and reloads.
    private fun onInternalMarkingQuantityChange(event: ShipmentPositionUIEvent.EditQuantityBottomSheetResult) {
        val quantity = event.quantity ?: return
        updatePositionQuantity(quantity)
    }

    // Keeps typed input locally and shows it as manual; no server call happens here.
    private fun onQuantityChange(event: ShipmentPositionUIEvent.QuantityChange) {
        countedQuantity = event.quantity
        postUiState(stateManager.updateCountedQuantity(CountedQuantity.Manual(countedQuantity)))
    }

    // Loads the position and publishes it, then calls onSuccess with the fresh value. Both retry
    // paths pass the same onSuccess, so init-only steps run again after authorization.
    private fun fetchPosition(onSuccess: ((position: ShipmentPosition) -> Unit)? = null) {
        launchWithGKError(
            { throw it.addAction { fetchPosition(onSuccess) } },
            {
                onGkAuthSuccess = { fetchPosition(onSuccess) }
                postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
            }
        ) {
            // The loading flag is cleared in finally, so a failed fetch does not leave the spinner
            // on; the failure still propagates to the error handler.
            postLoadingState(true)

            val position = try {
                fetchPositionUseCase(shipmentId, positionId)
            } finally {
                postLoadingState(false)
            }

            // The field is set before onSuccess runs, because helpers called from the callback
            // read this.position.
            this@ShipmentPositionViewModel.position = position
            postUiState(stateManager.update(position))

            onSuccess?.invoke(position)
        }
    }

    // Sends one screen-open event per subtype; veterinary risk positions are split by whether they
    // have stacks, and unmarked alcohol positions by whether they have bottling dates.
    private fun sendPositionOpenAnalyticsEvent(
        position: ShipmentPosition
    ) {
        val eventName = when (position) {
            is ShipmentPosition.AlcoholPosition -> ShipmentAnalyticEvents.PositionScreen.ALCOHOL_CIS_SCREEN_OPEN
            is ShipmentPosition.AlcoholSetPosition -> ShipmentAnalyticEvents.PositionScreen.ALCOHOL_SET_SCREEN_OPEN
            is ShipmentPosition.ExternalMarkingPosition -> ShipmentAnalyticEvents.PositionScreen.CIS_SCREEN_OPEN
            is ShipmentPosition.InternalMarkingPosition -> ShipmentAnalyticEvents.PositionScreen.INTERNAL_CIS_SCREEN_OPEN
            is ShipmentPosition.SimplePosition -> ShipmentAnalyticEvents.PositionScreen.SIMPLE_SCREEN_OPEN
            is ShipmentPosition.VeterinaryRiskPosition -> {
                if (position.stacks.isEmpty()) {
                    ShipmentAnalyticEvents.PositionScreen.VET_RISK_SCREEN_OPEN
                } else {
                    ShipmentAnalyticEvents.PositionScreen.VET_RISK_WITH_STACKS_SCREEN_OPEN
                }
            }

            is ShipmentPosition.UnmarkedAlcoholPosition -> {
                if (position.bottlingDates.isEmpty()) {
                    ShipmentAnalyticEvents.PositionScreen.NON_CIS_SCREEN_OPEN
                } else {
                    ShipmentAnalyticEvents.PositionScreen.NON_CIS_WITH_BOTTLING_DATES_SCREEN_OPEN
                }
            }
        }.eventName

        postAnalyticsEvent(eventName)
    }

    // Starts removal from the document; what is removed depends on the subtype of the position
    // captured here, which the dialog callbacks keep using.
    private fun onClearClick() {
        postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.DELETE_CLICK.eventName)
        val position = position ?: return

        // Marked subtypes offer delete all, delete some (opens the scanner in deletion mode) or
        // cancel; delete all unbinds every alcohol stamp or every CIS code.
        if (position is ShipmentPosition.AlcoholPosition || position is ShipmentPosition.AlcoholSetPosition || position is ShipmentPosition.ExternalMarkingPosition) {
            postUiMessage(
                UiMessage.ActionDialog(
                    title = stateManager.whatQuantityYouWantToDelete,
                    message = null,
                    actionButtons = listOf(
                        UiMessage.ActionButton(
                            text = stateManager.deleteAll,
                            callback = {
                                when (position) {
                                    is ShipmentPosition.AlcoholPosition -> {
                                        postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.ALCOHOL_CIS_DELETE_CLICK.eventName)
                                        unbindAllAlcoholStamps()
                                    }

                                    is ShipmentPosition.AlcoholSetPosition -> {
                                        postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.ALCOHOL_SET_DELETE_CLICK.eventName)
                                        unbindAllAlcoholStamps()
                                    }

                                    is ShipmentPosition.ExternalMarkingPosition -> {
                                        postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.CIS_DELETE_CLICK.eventName)
                                        unbindAllCises()
                                    }

                                    else -> Unit
                                }
                            }
                        ),
                        UiMessage.ActionButton(
                            text = stateManager.deleteSome,
                            callback = {
                                openMarkingScan(true)
                            }
                        ),
                        UiMessage.ActionButton(
                            text = stateManager.cancel,
                            callback = {
                                postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.DELETE_CANCEL_CLICK.eventName)
                            }
                        )
                    )
                )
            )
        } else {
            // Other subtypes get a yes/no confirmation: simple and internal marking positions are
            // set to zero, unmarked alcohol loses its bottling dates, and veterinary risk
            // positions lose their stacks.
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.questionMessage,
                    message = stateManager.positionWillBeRemovedFromDocument,
                    positiveButtonText = stateManager.confirm,
                    positiveButtonCallback = {
                        postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.DELETE_CONFIRM_CLICK.eventName)
                        when (position) {
                            is ShipmentPosition.SimplePosition -> {
                                updatePositionQuantity(0f)
                            }

                            is ShipmentPosition.InternalMarkingPosition -> {
                                postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.DELETE_INTERNAL_MARKING.eventName)
                                updatePositionQuantity(0f)
                            }

                            is ShipmentPosition.UnmarkedAlcoholPosition -> {
                                deleteAllBottlingDates(position)
                            }

                            is ShipmentPosition.VeterinaryRiskPosition -> {
                                deleteAllVeterinaryRiskStacks(position)
                            }

                            else -> Unit
                        }
                    },
                    negativeButtonText = stateManager.cancel,
                    negativeButtonCallback = {
                        postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.DELETE_CANCEL_CLICK.eventName)
                    }
                )
            )
        }
    }

    // Unbinds every CIS code of the position, then reloads it; fetchPosition shows its own loading
    // and is not reached if the unbind call throws.
    private fun unbindAllCises() {
        launchWithGKError(
            { throw it.addAction { unbindAllCises() } },
            {
                onGkAuthSuccess = { unbindAllCises() }
                postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
            }
        ) {
            // Loading is turned off in finally before the reload, which turns it on again.
            postLoadingState(true)
            try {
                unbindAllCisUseCase(shipmentId, positionId)
            } finally {
                postLoadingState(false)
            }
            fetchPosition()
        }
    }

    // Same flow as unbindAllCises, but for alcohol stamps; it is used for both plain alcohol and
    // alcohol set positions.
    private fun unbindAllAlcoholStamps() {
        launchWithGKError(
            { throw it.addAction { unbindAllAlcoholStamps() } },
            {
                onGkAuthSuccess = { unbindAllAlcoholStamps() }
                postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
            }
        ) {
            postLoadingState(true)
            try {
                unbindAllAlcoholStampUseCase(shipmentId, positionId)
            } finally {
                postLoadingState(false)
            }
            fetchPosition()
        }
    }

    // Opens the sheet for one stack of a veterinary risk position; an id not found in the loaded
    // stacks is ignored.
    private fun onVeterinaryRiskPositionStackClick(event: ShipmentPositionUIEvent.StackClick) {
        val position = position ?: return
        if (position is ShipmentPosition.VeterinaryRiskPosition) {
            val stack = position.stacks.firstOrNull { it.id == event.stackId } ?: return
            postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.VET_RISK_STACK_MODAL_OPEN.eventName)
            postRouteEvent(
                ShipmentPositionRouteEvent.VeterinaryRiskPositionBottomSheet(
                    VeterinaryRiskPositionStackBottomSheetData(
                        id = stack.id,
                        productionDate = stack.productionDate,
                        expirationDate = stack.expirationDate,
                        unit = stack.unit
                    )
                )
            )
        }
    }

    // Saves the quantity entered for one stack, then reloads the parent position; a null quantity
    // is ignored.
    private fun onVeterinaryRiskStackBottomSheetResult(event: ShipmentPositionUIEvent.VeterinaryRiskStackBottomSheetResult) {
        val quantity = event.quantity ?: return

        launchWithGKError(
            { throw it.addAction { onVeterinaryRiskStackBottomSheetResult(event) } },
            {
                onGkAuthSuccess = { onVeterinaryRiskStackBottomSheetResult(event) }
                postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
            }
        ) {
            postLoadingState(true)

            try {
                // The stack id goes where a position id normally goes, so each stack's quantity is
                // saved as if it were a position of its own.
                updatePositionQuantityUseCase(shipmentId, event.stackId, quantity)

                position = fetchPositionUseCase(shipmentId, positionId)
                postUiState(stateManager.update(position!!))
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Opens the bottling date sheet prefilled with the chosen entry; ignored for other subtypes or
    // an unknown id.
    private fun onBottlingDateClick(event: ShipmentPositionUIEvent.BottlingDateClick) {
        val position = position ?: return
        if (position is ShipmentPosition.UnmarkedAlcoholPosition) {
            val bottlingDate =
                position.bottlingDates.find { it.id == event.bottlingDateId } ?: return

            postRouteEvent(
                ShipmentPositionRouteEvent.BottlingDateBottomSheet(
                    BottlingDateBottomSheetData(
                        id = bottlingDate.id,
                        bottlingDate = bottlingDate.date,
                        quantity = bottlingDate.quantity,
                        unit = position.product.unit
                    )
                )
            )
        }
    }

    // Adds, edits or deletes one bottling date and sends the position's new total alongside, then
    // reloads. A missing quantity or date aborts before loading starts, even when deletion was
    // requested.
    private fun onBottlingDateBottomSheetResult(event: ShipmentPositionUIEvent.BottlingDateBottomSheetResult) {
        launchWithGKError(
            { throw it.addAction { onBottlingDateBottomSheetResult(event) } },
            {
                onGkAuthSuccess = { onBottlingDateBottomSheetResult(event) }
                postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
            }
        ) {
            val position = position

            val newQuantity = event.quantity ?: return@launchWithGKError
            val newDate = event.bottlingDate ?: return@launchWithGKError

            if (position !is ShipmentPosition.UnmarkedAlcoholPosition) return@launchWithGKError

            val bottlingDateId = event.bottlingDateId

            // Sum of all current entries; for example, dates holding 2 and 3 give 5.
            val totalQuantity = position.bottlingDates.map { it.quantity }.sum()

            postLoadingState(true)

            try {
                // A null id means a new entry, sent with id 0; with the example, adding 4 sends a
                // total of 9.
                if (bottlingDateId == null) {
                    addBottlingDateUseCase(
                        shipmentId = shipmentId,
                        positionId = positionId,
                        bottlingDate = ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate(
                            date = newDate,
                            quantity = newQuantity,
                            id = 0
                        ),
                        quantity = totalQuantity + newQuantity
                    )
                } else {
                    // An id missing from the loaded list counts as 0 previous quantity.
                    val previousQuantity =
                        position.bottlingDates.find { it.id == bottlingDateId }?.quantity ?: 0f

                    if (event.isDeleteRequested) {
                        // Deleting the entry holding 3 sends 5 - 3 = 2 as the new total.
                        deleteBottlingDateUseCase(
                            shipmentId = shipmentId,
                            positionId = positionId,
                            bottlingDateIds = listOf(bottlingDateId),
                            newQuantity = totalQuantity - previousQuantity
                        )
                    } else {
                        val newBottlingDate = ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate(
                            date = newDate,
                            quantity = newQuantity,
                            id = bottlingDateId
                        )
                        // Editing the entry holding 3 to 1 sends 5 + (1 - 3) = 3.
                        updateBottlingDateUseCase(
                            shipmentId = shipmentId,
                            positionId = positionId,
                            bottlingDate = newBottlingDate,
                            newQuantity = totalQuantity + (newQuantity - previousQuantity)
                        )
                    }
                }
                // The reload sits inside try, so loading is cleared in finally whether it succeeds
                // or not.
                this@ShipmentPositionViewModel.position =
                    fetchPositionUseCase(shipmentId, positionId)
                postUiState(stateManager.update(this@ShipmentPositionViewModel.position!!))
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Saves an absolute quantity. With popBackOnSuccess the screen closes instead of reloading;
    // otherwise the position is reloaded and redrawn.
    private fun updatePositionQuantity(quantity: Float, popBackOnSuccess: Boolean = false) {
        launchWithGKError(
            { throw it.addAction { updatePositionQuantity(quantity, popBackOnSuccess) } },
            {
                onGkAuthSuccess = { updatePositionQuantity(quantity, popBackOnSuccess) }
                postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
            }
        ) {
            postLoadingState(true)
            try {
                updatePositionQuantityUseCase(shipmentId, positionId, quantity)

                // No reload when leaving, because the screen is about to close.
                if (!popBackOnSuccess) {
                    position = fetchPositionUseCase(shipmentId, positionId)
                    postUiState(stateManager.update(position!!))
                }
            } finally {
                postLoadingState(false)
            }

            // Reached only if the save did not throw, so the screen stays open on failure.
            if (popBackOnSuccess) {
                postRouteEvent(ShipmentPositionRouteEvent.Back)
            }
        }
    }

    // Binds a scanned CIS code to an external marking position; only a detected DATA_MATRIX
    // barcode reaches the server.
    private fun addPositionCis(cisBarcode: UiBarcode) {
        if (cisBarcode is UiDetectedBarcode) {
            if (cisBarcode.format == UiBarcodeFormat.DATA_MATRIX) {
                launchWithGKError(
                    { throw it.addAction { addPositionCis(cisBarcode) } },
                    {
                        onGkAuthSuccess = { addPositionCis(cisBarcode) }
                        postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
                    }
                ) {
                    postLoadingState(true)

                    try {
                        // Binds using the positionId field, then reloads so the UI shows the new
                        // code.
                        bindCisUseCase(
                            shipmentId = shipmentId,
                            positionId = positionId,
                            cis = cisBarcode.value
                        )

                        position = fetchPositionUseCase(shipmentId, positionId)
                        postUiState(stateManager.update(position!!))

                        // The snackbar always reports one unit added, falling back to ST when the
                        // reloaded position has no unit.
                        postUiMessage(
                            UiMessage.SnackBar(
                                message = stateManager.getAddedQuantityMessage(
                                    quantity = 1f,
                                    unit = position?.product?.unit ?: ProductUnit.ST
                                )
                            )
                        )
                    } finally {
                        postLoadingState(false)
                    }
                }
            } else {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.error,
                        message = stateManager.forThisProductOnlyCisScanningAllowed
                    )
                )
            }
        } else {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.error,
                    message = stateManager.forThisProductOnlyCisScanningAllowed
                )
            )
        }
    }

    // Saves dates and quantity of a veterinary risk position and closes the screen. Nothing is
    // sent if validation fails; the retry calls again with the same position object.
    private fun updateVeterinaryPositionDatesAndQuantity(
        position: ShipmentPosition.VeterinaryRiskPosition,
        quantity: Float
    ) {
        // Dates are read before the coroutine starts, so edits made after this call are not sent
        // by it.
        val productionDate = position.productionDate
        val expirationDate = position.expirationDate

        if (validateVeterinaryPositionDatesValid(position)) {
            launchWithGKError(
                { throw it.addAction { updateVeterinaryPositionDatesAndQuantity(position, quantity) } },
                {
                    onGkAuthSuccess =
                        { updateVeterinaryPositionDatesAndQuantity(position, quantity) }
                    postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
                }
            ) {
                postLoadingState(true)
                try {
                    // Dates are sent only when both are set; the quantity is saved in either case.
                    if (expirationDate != null && productionDate != null) {
                        updatePositionVeterinaryDatesUseCase(
                            shipmentId,
                            positionId,
                            productionDate,
                            expirationDate
                        )
                    }

                    updatePositionQuantityUseCase(shipmentId, positionId, quantity)
                } finally {
                    postLoadingState(false)
                }

                // Only reached if both calls succeeded.
                postRouteEvent(ShipmentPositionRouteEvent.Back)
            }
        }
    }

    // Marks both date fields as errors when production is after expiration, and clears them
    // otherwise; returns true when the dates are acceptable.
    private fun validateVeterinaryPositionDatesValid(position: ShipmentPosition.VeterinaryRiskPosition): Boolean {
        var areVeterinaryPositionDatesInvalid = false

        val productionDate = position.productionDate
        val expirationDate = position.expirationDate

        // A missing date or equal dates count as valid; for example, production on the 10th and
        // expiration on the 5th is invalid.
        if (productionDate != null && expirationDate != null) {
            areVeterinaryPositionDatesInvalid = productionDate.isAfter(expirationDate)
        }

        postUiState(stateManager.setVeterinaryPositionProductionDateError(areVeterinaryPositionDatesInvalid))
        postUiState(stateManager.setVeterinaryPositionExpirationDateError(areVeterinaryPositionDatesInvalid))

        return areVeterinaryPositionDatesInvalid.not()
    }

    // Removes every bottling date by setting the position quantity to 0, then reloads; with no
    // dates it does nothing.
    private fun deleteAllBottlingDates(position: ShipmentPosition.UnmarkedAlcoholPosition) {
        if (position.bottlingDates.isEmpty()) {
            return
        }

        launchWithGKError(
            { throw it.addAction { deleteAllBottlingDates(position) } },
            {
                onGkAuthSuccess = { deleteAllBottlingDates(position) }
                postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
            }
        ) {
            postLoadingState(true)

            try {
                updatePositionQuantityUseCase(shipmentId, positionId, 0f)

                this@ShipmentPositionViewModel.position =
                    fetchPositionUseCase(shipmentId, positionId)
                postUiState(stateManager.update(this@ShipmentPositionViewModel.position!!))
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Looks up the scanned product and, if it is the product on screen, adds its barcode weight to
    // the saved quantity. It uses launchWithError, so there is no GK authorization path here.
    private fun updateWeightFromBarcode(
        position: ShipmentPosition.SimplePosition,
        barcode: UiBarcode
    ) {
        launchWithError({ throw it.addAction { updateWeightFromBarcode(position, barcode) } }) {
            postLoadingState(true)

            val productInfo = try {
                fetchProductInfoUseCase(barcode.value)
            } finally {
                postLoadingState(false)
            }

            // A null product info means the barcode was not found, and a dialog says so.
            if (productInfo == null) {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.productNotFoundGk
                    )
                )
            } else {
                // The PLU must match the position's product, otherwise the wrong-product dialog is
                // shown.
                if (productInfo.plu == position.product.plu) {
                    // A barcode without a weight changes nothing.
                    productInfo.barcodeWeight?.let {
                        countedQuantity = it
                        postUiState(stateManager.updateCountedQuantity(CountedQuantity.Auto(countedQuantity)))
                        // Shows the weight as auto-counted and saves saved plus weight at once,
                        // unrounded; for example, 1.2 + 0.35 sends 1.55 and the screen stays open.
                        updatePositionQuantity(position.quantity + it)
                    }
                } else {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.scannedWrongProductScanProductOnScreen
                        )
                    )
                }
            }
        }
    }

    // Zeroes a veterinary risk position: without stacks its own quantity is set to 0, otherwise
    // each stack is set to 0 by its id and the position is reloaded.
    private fun deleteAllVeterinaryRiskStacks(position: ShipmentPosition.VeterinaryRiskPosition) {
        val stacks = position.stacks
        if (stacks.isEmpty()) {
            updatePositionQuantity(0f)
        } else {
            launchWithGKError(
                { throw it.addAction { deleteAllVeterinaryRiskStacks(position) } },
                {
                    onGkAuthSuccess = { deleteAllVeterinaryRiskStacks(position) }
                    postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
                }
            ) {
                postLoadingState(true)

                try {
                    // Stacks are zeroed one after another; if one call throws, earlier stacks stay
                    // at 0, the reload is skipped, and loading is still cleared.
                    stacks.forEach {
                        updatePositionQuantityUseCase(shipmentId, it.id, 0f)
                    }

                    this@ShipmentPositionViewModel.position =
                        fetchPositionUseCase(shipmentId, positionId)
                    postUiState(stateManager.update(this@ShipmentPositionViewModel.position!!))
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    // Applies a barcode passed in with the screen data, right after the first fetch, treating it
    // as manually entered. Alcohol subtypes skip the barcode type lookup and assume an alcohol
    // stamp.
    private fun processScannedBarcodeAfterInit(
        scannedBarcode: String
    ) {
        val position = position ?: return

        launchWithGKError(
            { throw it.addAction { processScannedBarcodeAfterInit(scannedBarcode) } },
            {
                onGkAuthSuccess = { processScannedBarcodeAfterInit(scannedBarcode) }
                postRouteEvent(ShipmentPositionRouteEvent.AuthGk)
            }
        ) {
            // Simple and external marking branches start their own coroutines, while the other
            // branches suspend inside this one.
            when (position) {
                is ShipmentPosition.SimplePosition -> updateWeightFromBarcode(
                    position,
                    UiManuallyEnteredBarcode(scannedBarcode)
                )

                is ShipmentPosition.AlcoholPosition -> processAlcoholBarcode(
                    position,
                    UiManuallyEnteredBarcode(scannedBarcode),
                    BarcodeType.ALCOHOL_STAMP
                )

                is ShipmentPosition.AlcoholSetPosition -> processAlcoholSetBarcode(
                    position,
                    UiManuallyEnteredBarcode(scannedBarcode),
                    BarcodeType.ALCOHOL_STAMP
                )

                is ShipmentPosition.ExternalMarkingPosition -> addPositionCis(
                    UiManuallyEnteredBarcode(
                        scannedBarcode
                    )
                )

                is ShipmentPosition.InternalMarkingPosition -> processInternalMarkingPositionBarcode(
                    scannedBarcode
                )

                is ShipmentPosition.UnmarkedAlcoholPosition, is ShipmentPosition.VeterinaryRiskPosition -> { /* do nothing */
                }
            }
        }
    }

    // Binds an alcohol stamp or box code to the position and reloads it; loading is handled by the
    // caller, and bind failures propagate to the caller's error handler.
    private suspend fun processAlcoholBarcode(
        position: ShipmentPosition.AlcoholPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType
    ) {
        // Other barcode types get an error dialog and no server call.
        if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.error,
                    message = stateManager.forThisProductOnlyAlcoholStampScanningAllowed
                )
            )
            return
        }
        // The bind uses the loaded position's id, while the reload uses the positionId field.
        bindAlcoholStampUseCase(shipmentId, position.id, barcode.value)
        this.position = fetchPositionUseCase(shipmentId, positionId)
        postUiState(stateManager.update(this.position!!))
    }

    // Same flow as processAlcoholBarcode for an alcohol set position.
    private suspend fun processAlcoholSetBarcode(
        position: ShipmentPosition.AlcoholSetPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType
    ) {
        if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.error,
                    message = stateManager.forThisProductOnlyAlcoholStampScanningAllowed
                )
            )
            return
        }

        bindAlcoholStampUseCase(shipmentId, position.id, barcode.value)
        this.position = fetchPositionUseCase(shipmentId, positionId)
        postUiState(stateManager.update(this.position!!))
    }

    // Checks a scanned internal mark against the product's PLU and binds it only when the server
    // reports it valid.
    private suspend fun processInternalMarkingPositionBarcode(scannedBarcode: String) {
        val position = position ?: return

        postLoadingState(true)
        try {
            // runCatching keeps the failure so that only the invalid-state response can be
            // tolerated below.
            val checkResult = runCatching {
                checkInternalMarkUseCase.invoke(position.product.plu, scannedBarcode)
            }

            // An invalid internal mark state is tolerated; any other error is rethrown
            val error = checkResult.exceptionOrNull()
            if (error != null && !error.isInvalidInternalMarkState()) {
                throw error
            }

            // After a tolerated 422 this is null, so nothing is bound and no message is shown.
            val internalMarkState = checkResult.getOrNull()

            if (internalMarkState == InternalMarkState.VALID) {
                bindCisUseCase.invoke(shipmentId, position.id, scannedBarcode)
            }
        } finally {
            postLoadingState(false)
        }
    }

    // Edits the stored position in place when it is of type T and redraws from the same object;
    // any other subtype or a null position is left untouched.
    private inline fun <reified T : ShipmentPosition> updatePositionWithState(update: (position: T) -> Unit) {
        (position as? T)?.let {
            update(it)
            postUiState(stateManager.update(it))
        }
    }
}
