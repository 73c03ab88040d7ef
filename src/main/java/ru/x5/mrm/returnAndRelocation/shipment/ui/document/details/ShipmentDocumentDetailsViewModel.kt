/*
 * Loads a shipment document with its positions, routes scans and taps to the position screen, and
 * steps the document through its actions (veterinary certificate request, marking confirmation,
 * release) or finishes it. Events enter through handleUIEvent, and Init has to come first: it sets
 * shipmentId and triggers the fetch that fills document and positions, which scanning, routing and
 * the action checks all read. Each network step runs inside launchWithError or launchWithGKError,
 * shows loading around the call, and on failure rethrows with a retry action attached. A GK auth
 * failure instead stores the step in onGkAuthSuccess and routes to auth; GkAuthSuccess replays it.
 * The current action is held in UI state and moved forward by setNextShipmentActionState.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.details

import org.koin.core.component.get
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.returnAndRelocation.shipment.domain.ConfirmMarkingUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.FetchDocumentUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.FetchPositionsUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.FetchProductInfoUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.FinishShipmentUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.ReleaseShipmentUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.VeterinaryCertificatesRequestUseCase
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPositionInfo
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPositionType
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.ShipmentDocumentAffordance
import ru.x5.mrm.returnAndRelocation.shipment.ui.ShipmentAnalyticEvents
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model.ShipmentDocumentDetailsRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model.ShipmentDocumentDetailsUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model.ShipmentDocumentDetailsUIState
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model.ShipmentStateAction
import ru.x5.mrm.returnAndRelocation.shipment.ui.mapper.UiShipmentDocumentTypeMapper
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.ShipmentPositionScreenData
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

/**
 * Analytics calls are delegated to AnalyticsDelegateImpl with the shipment category, so
 * postAnalyticsEvent needs no category at each call site.
 */
class ShipmentDocumentDetailsViewModel :
    BaseScreenViewModel<
            ShipmentDocumentDetailsUIEvent,
            ShipmentDocumentDetailsUIState,
            ShipmentDocumentDetailsRouteEvent,
            ShipmentDocumentDetailsStateManager
            >(screenName = "SHIPMENT_DOCUMENT_DETAILS"),
    AnalyticsDelegate by AnalyticsDelegateImpl(category = AnalyticsCategory.SHIPMENT) {

    // Null until the first fetch succeeds; while null, routeToPosition returns without navigating,
    // and the check functions treat the affordances as absent.
    private var document: ShipmentDocument? = null
    // Holds at most one pending step to replay after GK auth; a newer auth error overwrites an
    // older pending step.
    private var onGkAuthSuccess: (() -> Unit)? = null

    // Stays empty until Init arrives, so any use case called before that receives an empty id.
    private var shipmentId: String = ""
    // Replaced as a whole on every successful fetch; scan lookup, routing and the check functions
    // all read this copy.
    private var positions: List<ShipmentPositionInfo> = emptyList()

    // Makes the first successful load compute the starting action; a later Init reload keeps
    // whatever action the user has already reached.
    private var isFirstLaunch: Boolean = true

    // Resolved lazily from Koin through inject, on first use rather than at construction.
    private val fetchPositionsUseCase: FetchPositionsUseCase by inject()
    private val fetchDocumentUseCase: FetchDocumentUseCase by inject()
    private val fetchProductInfoUseCase: FetchProductInfoUseCase by inject()
    private val finishShipmentUseCase: FinishShipmentUseCase by inject()
    private val releaseShipmentUseCase: ReleaseShipmentUseCase by inject()
    private val veterinaryCertificatesRequestUseCase: VeterinaryCertificatesRequestUseCase by inject()
    private val confirmMarkingUseCase: ConfirmMarkingUseCase by inject()

    // The state manager lives in this screen's scope (shipmentModule declares it there), as its siblings take theirs.
    override fun initStateManager(): ShipmentDocumentDetailsStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: ShipmentDocumentDetailsUIEvent) {
        when (event) {
            is ShipmentDocumentDetailsUIEvent.Init -> {
                // Stored before the fetch starts, so later events and retries use the same id.
                this.shipmentId = event.shipmentId
                fetchDocumentWithPositions(event.shipmentId)
            }

            is ShipmentDocumentDetailsUIEvent.BackClick -> {
                postRouteEvent(ShipmentDocumentDetailsRouteEvent.Back)
            }

            is ShipmentDocumentDetailsUIEvent.ScanClick -> {
                postAnalyticsEvent(ShipmentAnalyticEvents.DocumentDetailsScreenEvent.PRODUCT_SCAN_CLICK.eventName)
                postRouteEvent(ShipmentDocumentDetailsRouteEvent.Scan)
            }

            is ShipmentDocumentDetailsUIEvent.ScanResult -> {
                onScanResult(event = event)
            }

            is ShipmentDocumentDetailsUIEvent.GkAuthSuccess -> {
                // With no pending step this does nothing; clearing it afterwards stops a second
                // GkAuthSuccess from replaying the same step.
                onGkAuthSuccess?.invoke()
                onGkAuthSuccess = null
            }

            is ShipmentDocumentDetailsUIEvent.PositionClick -> {
                postAnalyticsEvent(ShipmentAnalyticEvents.DocumentDetailsScreenEvent.PRODUCT_CLICK.eventName)
                routeToPosition(shipmentId = shipmentId, positionId = event.positionId)
            }

            is ShipmentDocumentDetailsUIEvent.CompleteClick -> {
                onCompleteClick()
            }

            is ShipmentDocumentDetailsUIEvent.InfoExpanded -> {
                postAnalyticsEvent(ShipmentAnalyticEvents.DocumentDetailsScreenEvent.INFO_EXPAND.eventName)
            }

            is ShipmentDocumentDetailsUIEvent.ActionClick -> {
                handleAction()
            }
        }
    }

    // Handles the result coming back from the scanner. A null barcode means the scanner closed
    // without a result, which is only logged as a back click; any failure is rethrown with a retry
    // of this same scan attached.
    private fun onScanResult(event: ShipmentDocumentDetailsUIEvent.ScanResult) {
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction {
                    onScanResult(event = event)
                }
            }
        ) {
            event.barcode?.let { barcode ->
                when (barcode) {
                    is UiManuallyEnteredBarcode -> {
                        postAnalyticsEvent(ShipmentAnalyticEvents.DocumentDetailsScreenEvent.PRODUCT_SCAN_MANUAL_ENTER.eventName)
                    }

                    else -> {
                        postAnalyticsEvent(ShipmentAnalyticEvents.DocumentDetailsScreenEvent.PRODUCT_SCAN.eventName)
                    }
                }

                // Loading is cleared on both the failure path and the success path, so an
                // exception from the lookup never leaves the spinner showing.
                postLoadingState(true)
                val productInfo = try {
                    fetchProductInfoUseCase.invoke(barcode = barcode.value)
                } catch (e: Throwable) {
                    postLoadingState(false)
                    throw e
                }
                postLoadingState(false)
                // The two not-found cases show different messages. A null productInfo means the
                // lookup recognised no product; a product whose plu matches no position gets the
                // noPositionInDocument message instead. For example, a scanned plu of 123 against
                // positions with plu 456 and 789 produces the second dialog.
                if (productInfo != null) {
                    val position = positions.find { it.product.plu == productInfo.plu }
                    if (position != null) {
                        // The scanned barcode and its weight go to the position screen so it can
                        // prefill the count.
                        routeToPosition(
                            shipmentId = shipmentId,
                            positionId = position.id,
                            scannedBarcode = barcode.value,
                            barcodeWeight = productInfo.barcodeWeight
                        )
                    } else {
                        postAnalyticsEvent(ShipmentAnalyticEvents.DocumentDetailsScreenEvent.PRODUCT_NOT_FOUND.eventName)
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                message = stateManager.noPositionInDocument
                            )
                        )
                    }
                } else {
                    postAnalyticsEvent(ShipmentAnalyticEvents.DocumentDetailsScreenEvent.PRODUCT_NOT_FOUND.eventName)
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.productNotFoundGk
                        )
                    )
                }

            } ?: postAnalyticsEvent(ShipmentAnalyticEvents.DocumentDetailsScreenEvent.PRODUCT_SCAN_BACK_CLICK.eventName)
        }
    }

    // Builds the position screen data and navigates, first showing a warning dialog for positions
    // counted by unit of measure.
    private fun routeToPosition(
        shipmentId: String,
        positionId: String,
        scannedBarcode: String? = null,
        barcodeWeight: Float? = null
    ) {
        // first throws if no position has this id. The scan path takes the id from positions
        // itself; a PositionClick id must also be present in the loaded list.
        val position = positions.first {
            it.id == positionId
        }

        // Returns silently when the document is not loaded yet or its type has no UI mapping, so
        // nothing happens on the tap.
        val type = document?.type ?: return

        val uiType = UiShipmentDocumentTypeMapper(type = type) ?: return

        val screenData = ShipmentPositionScreenData(
            shipmentId = shipmentId,
            shipmentType = uiType,
            positionId = positionId,
            scannedBarcode = scannedBarcode,
            barcodeWeight = barcodeWeight
        )

        // For these positions navigation happens only inside the dialog action, so dismissing the
        // dialog any other way leaves the user on this screen.
        if (position.isInputByUom) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.payAttention,
                    message = stateManager.whenCountingRecyclablesYouMustIndicateQuantityInPackages,
                    action = {
                        postRouteEvent(ShipmentDocumentDetailsRouteEvent.Position(screenData = screenData))
                    }
                )
            )
        } else {
            postRouteEvent(ShipmentDocumentDetailsRouteEvent.Position(screenData = screenData))
        }
    }

    // Finishes the shipment and goes back on success. COMPLETE_ERROR is logged only for
    // GkHttpException, but every error is still rethrown with a retry of the whole completion.
    private fun onCompleteClick() {
        postAnalyticsEvent(ShipmentAnalyticEvents.DocumentDetailsScreenEvent.COMPLETE_CLICK.eventName)
        launchWithGKError(
            onError = { throwable ->
                if (throwable is GkHttpException) {
                    postAnalyticsEvent(ShipmentAnalyticEvents.DocumentDetailsScreenEvent.COMPLETE_ERROR.eventName)
                }
                throw throwable.addAction {
                    onCompleteClick()
                }
            },
            onGKAuthError = {
                onGkAuthSuccess = ::onCompleteClick
                postRouteEvent(ShipmentDocumentDetailsRouteEvent.AuthGk)
            }
        ) {
            postLoadingState(true)
            try {
                finishShipmentUseCase(shipmentId = shipmentId)
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
            postAnalyticsEvent(ShipmentAnalyticEvents.DocumentDetailsScreenEvent.COMPLETE_DONE.eventName)
            postRouteEvent(ShipmentDocumentDetailsRouteEvent.Back)
        }
    }

    // Runs the step that matches the action currently held in the state manager; NON_STATE has no
    // step.
    private fun handleAction() {
        when (stateManager.state.shipmentStateAction) {
            ShipmentStateAction.CHECK_VETERINARY_CERTIFICATES -> handleVeterinaryRisk()
            ShipmentStateAction.CONFIRM_MARKING -> handleConfirmMarking()
            ShipmentStateAction.RELEASE -> handleRelease()
            ShipmentStateAction.NON_STATE -> Unit
        }
    }

    // Requests veterinary certificates, passing the vehicle number, which is null if the document
    // is not loaded.
    private fun handleVeterinaryRisk() {
        launchWithGKError(
            onError = { throwable ->
                throw throwable.addAction {
                    handleVeterinaryRisk()
                }
            },
            onGKAuthError = {
                onGkAuthSuccess = ::handleVeterinaryRisk
                postRouteEvent(ShipmentDocumentDetailsRouteEvent.AuthGk)
            }
        ) {
            postLoadingState(true)
            try {
                veterinaryCertificatesRequestUseCase(
                    shipmentId = shipmentId,
                    vehicleNumber = document?.vehicleNumber
                )
                // The action advances only after the request returns; if it throws, the action
                // stays the same and a retry repeats this step.
                setNextShipmentActionState()
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
        }
    }

    // Confirms marking; the EGAIS and marking flags are recomputed from the current document and
    // positions on every call, retries included.
    private fun handleConfirmMarking() {
        launchWithGKError(
            onError = { throwable ->
                throw throwable.addAction {
                    handleConfirmMarking()
                }
            },
            onGKAuthError = {
                onGkAuthSuccess = ::handleConfirmMarking
                postRouteEvent(ShipmentDocumentDetailsRouteEvent.AuthGk)
            }
        ) {
            postLoadingState(true)
            try {
                confirmMarkingUseCase(
                    shipmentId = shipmentId,
                    isEgais = checkEgais(),
                    isMarking = checkMarking()
                )
                setNextShipmentActionState()
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
        }
    }

    // Releases the shipment and routes away. The action is not advanced here because RELEASE has
    // no successor.
    private fun handleRelease() {
        launchWithGKError(
            onError = { throwable ->
                throw throwable.addAction {
                    handleRelease()
                }
            },
            onGKAuthError = {
                onGkAuthSuccess = ::handleRelease
                postRouteEvent(ShipmentDocumentDetailsRouteEvent.AuthGk)
            }
        ) {
            postLoadingState(true)
            try {
                releaseShipmentUseCase(shipmentId = shipmentId)
                // Posted inside the try, so the Release route is sent only when the use case
                // returns without throwing.
                postRouteEvent(ShipmentDocumentDetailsRouteEvent.Release)
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
        }
    }

    // Picks the next action from the one in uiState.value. Example: from NON_STATE with no
    // veterinary risk and one EXCISABLE_ALC position, checkEgais is true, so the next action is
    // CONFIRM_MARKING; after confirmation it becomes RELEASE. With neither EGAIS nor marking, both
    // veterinary and NON_STATE lead straight to RELEASE.
    private fun setNextShipmentActionState() {
        val nextState: ShipmentStateAction? = when (uiState.value.shipmentStateAction) {
            ShipmentStateAction.CHECK_VETERINARY_CERTIFICATES -> {
                if (checkEgais().not() && checkMarking().not()) ShipmentStateAction.RELEASE
                else ShipmentStateAction.CONFIRM_MARKING
            }

            ShipmentStateAction.CONFIRM_MARKING -> ShipmentStateAction.RELEASE

            // A null result means nothing is posted, so the state keeps RELEASE.
            ShipmentStateAction.RELEASE -> null

            // Starting point: the veterinary check comes first when needed; otherwise the same
            // EGAIS and marking test as above applies.
            ShipmentStateAction.NON_STATE -> {
                if (checkVeterinaryRisk()) ShipmentStateAction.CHECK_VETERINARY_CERTIFICATES
                else {
                    if (checkEgais().not() && checkMarking().not()) ShipmentStateAction.RELEASE
                    else ShipmentStateAction.CONFIRM_MARKING
                }
            }
        }
        nextState?.let { postUiState(stateManager.updateShipmentStateAction(it)) }
    }

    // True if the document offers the certificate request or any position has the veterinary risk
    // type; with no positions and no document it is false.
    private fun checkVeterinaryRisk(): Boolean {
        val productsHasVeterinaryRiskCategories =
            positions.any {
                it.type == ShipmentPositionType.VETERINARY_RISK
            }

        val hasAffordance =
            document?.affordances?.contains(ShipmentDocumentAffordance.REQUEST_VETERINARY_CERTIFICATES) == true

        return hasAffordance || productsHasVeterinaryRiskCategories
    }

    // True if the document carries the CONFIRM_EGAIS affordance or any position is excisable
    // alcohol.
    private fun checkEgais(): Boolean {
        val productsHasAlcohol =
            positions.any {
                it.type == ShipmentPositionType.EXCISABLE_ALC
            }

        val hasAffordance =
            document?.affordances?.contains(ShipmentDocumentAffordance.CONFIRM_EGAIS) == true

        return hasAffordance || productsHasAlcohol
    }

    // True if the document's affordances contain FINISH or any position has the EXTERNAL_MARKING
    // type.
    private fun checkMarking(): Boolean {
        val productsHasExternalMarking =
            positions.any {
                it.type == ShipmentPositionType.EXTERNAL_MARKING
            }

        val hasAffordance =
            document?.affordances?.contains(ShipmentDocumentAffordance.FINISH) == true

        return hasAffordance || productsHasExternalMarking
    }

    // Loads the document and its positions. Every retry and the GK auth replay capture the same
    // shipmentId that this call received.
    private fun fetchDocumentWithPositions(shipmentId: String) {
        launchWithGKError(
            onError = { throwable ->
                throw throwable.addAction {
                    fetchDocumentWithPositions(shipmentId)
                }
            },
            onGKAuthError = {
                onGkAuthSuccess = {
                    fetchDocumentWithPositions(shipmentId)
                }
                postRouteEvent(ShipmentDocumentDetailsRouteEvent.AuthGk)
            }
        ) {
            postLoadingState(true)
            // The two calls run one after the other. If the positions call throws, the fetched
            // document is dropped and both fields keep their old values.
            val (document, positions) = try {
                fetchDocumentUseCase.invoke(shipmentId = shipmentId) to
                        fetchPositionsUseCase.invoke(shipmentId = shipmentId)
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
            // Fields are assigned before the state is posted, so handlers that react to the new UI
            // read the same data it shows.
            this@ShipmentDocumentDetailsViewModel.positions = positions
            this@ShipmentDocumentDetailsViewModel.document = document
            postUiState(
                stateManager.update(document = document, positions = positions)
            )
            // Computing the action after both fields are set lets the checks see the loaded
            // document and positions.
            if (isFirstLaunch) {
                setNextShipmentActionState()
                isFirstLaunch = false
            }
        }
    }
}
