/*
 * Drives the screen for one shipment request position. It turns UI events into state updates,
 * dialogs, route events and analytics events. It keeps two copies of the position:
 * originalPosition as loaded, and currentPosition, which every field edit replaces and then pushes
 * through stateManager.update. Init has to run first, because the edit, save and correction
 * handlers dereference currentPosition with !!. Save, correction and sum first validate with
 * check, then call the interactor inside launchWithGKError. A GK authorization error stores the
 * same call in afterAuthGkSuccess and opens the GK auth screen, and GkAuthSuccess later runs that
 * stored call.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ShipmentConfig
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.ShipmentRequestsInteractor
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.Defect
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.ShelfLifeNecessity
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.ShipmentRequestsAnalyticEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.clearGkMessage
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model.ShipmentRequestPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model.ShipmentRequestPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model.ShipmentRequestPositionUIState

/**
 * postAnalyticsEvent comes from the AnalyticsDelegate interface, delegated to an
 * AnalyticsDelegateImpl created with the RETURN_AND_RELOCATION category, so every event from this
 * screen is sent under that category.
 */
class ShipmentRequestPositionViewModel : BaseScreenViewModel<
        ShipmentRequestPositionUIEvent,
        ShipmentRequestPositionUIState,
        ShipmentRequestPositionRouteEvent,
        ShipmentRequestPositionStateManager>("POSITION"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.RETURN_AND_RELOCATION) {

    /**
     * Resolved from the scope as soon as the view model is constructed, unlike
     * retailConfigProvider below, which is resolved on its first use in handleInit.
     */
    private val interactor = scope.get<ShipmentRequestsInteractor>()
    private val retailConfigProvider: RetailConfigProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }

    // Action to repeat once GK authorization has succeeded
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Edited working copy of the position. It stays null until Init has built it, and on the
     * extended-info path until the item request has succeeded.
     */
    private var currentPosition: ShipmentRequestPosition? = null
    /**
     * Snapshot of the position as it was opened. handleBackClick compares it with currentPosition
     * through the data class equals, so the comparison is by field values, not by identity.
     */
    private var originalPosition: ShipmentRequestPosition? = null
    /**
     * Stays 0 until Init copies the id from the screen data. Every interactor call and Result
     * route event sends this value.
     */
    private var shipmentRequestId: Long = 0L

    override fun initStateManager(): ShipmentRequestPositionStateManager = scope.get()

    /**
     * Each event is routed to exactly one handler, and no work is done here.
     */
    override fun handleUIEvent(event: ShipmentRequestPositionUIEvent) {
        when (event) {
            is ShipmentRequestPositionUIEvent.Init -> {
                handleInit(event)
            }

            is ShipmentRequestPositionUIEvent.BackClick -> {
                handleBackClick()
            }

            is ShipmentRequestPositionUIEvent.GkAuthSuccess -> {
                handleGkAuthSuccess()
            }

            is ShipmentRequestPositionUIEvent.PhotoClick -> {
                handlePhotoClick()
            }

            is ShipmentRequestPositionUIEvent.DeleteClick -> {
                handleDeleteClick()
            }

            is ShipmentRequestPositionUIEvent.ProductionDateTimeChanged -> {
                handleProductionDateTimeChanged(event)
            }

            is ShipmentRequestPositionUIEvent.ProductionDateTimeFieldErrorChanged -> {
                handleProductionDateTimeFieldErrorChanged(event)
            }

            is ShipmentRequestPositionUIEvent.ExpirationDateTimeChanged -> {
                handleExpirationDateTimeChanged(event)
            }

            is ShipmentRequestPositionUIEvent.ExpirationDateTimeFieldErrorChanged -> {
                handleExpirationDateTimeFieldErrorChanged(event)
            }

            is ShipmentRequestPositionUIEvent.DefectClick -> {
                handleDefectClick()
            }

            is ShipmentRequestPositionUIEvent.DefectSelected -> {
                handleDefectSelected(event)
            }

            is ShipmentRequestPositionUIEvent.QuantityChange -> {
                handleQuantityChange(event)
            }

            is ShipmentRequestPositionUIEvent.SaveClick -> {
                handleSave()
            }

            is ShipmentRequestPositionUIEvent.CorrectionClick -> {
                handleCorrectionClick()
            }

            is ShipmentRequestPositionUIEvent.SumClick -> {
                handleSumClick()
            }
        }
    }

    /**
     * OPEN_SCREEN is posted before either branch, so it is sent even when the extended-info
     * request later fails. The config flag picks the path: getExtendedInfo runs asynchronously and
     * also fills isEGAIS and isHonestSign, while this branch builds the position synchronously
     * from the screen data alone.
     */
    private fun handleInit(event: ShipmentRequestPositionUIEvent.Init) {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.OPEN_SCREEN.eventName)
        if (retailConfigProvider.getConfig(ShipmentConfig::class).isExtendedInfoNeeded) {
            getExtendedInfo(event)
        } else {
            with(event.screenData) {
                this@ShipmentRequestPositionViewModel.shipmentRequestId = shipmentRequestId
                // ShelfLifeNecessity.of returns a nullable value, and the !! throws if the screen
                // data carries a code it does not recognize. A Defect is created only when
                // defectCode is non-null, and defectDescription is passed through unchanged.
                this@ShipmentRequestPositionViewModel.originalPosition = ShipmentRequestPosition(
                    positionId = positionId,
                    plu = plu,
                    name = name,
                    unit = unit,
                    photos = Photos(photoThumbnail, photoFullSize),
                    quantityInShipmentRequest = quantityInShipmentRequest,
                    quantity = quantity,
                    totalSum = totalSum,
                    stock = stock,
                    productionDateTime = productionDateTime,
                    expirationDateTime = expirationDateTime,
                    creationDateTime = creationDateTime,
                    shelfLifeNecessity = ShelfLifeNecessity.of(shelfLifeNecessity)!!,
                    defect = defectCode?.let { Defect(defectCode, defectDescription) },
                    canBeUpdated = canBeUpdated,
                    canBeDeleted = canBeDeleted,
                    defectCanBeChanged = defectCanBeChanged,
                    expirationDateCanBeEdited = expirationDateCanBeEdited,
                    expirationTimeCanBeEdited = expirationTimeCanBeEdited,
                    inputByUom = inputByUom,
                    isVeterinaryRisk = isVeterinaryRisk,
                )
                // Starting currentPosition as a copy makes the two positions equal. A back click
                // therefore leaves at once until some field is edited.
                this@ShipmentRequestPositionViewModel.currentPosition =
                    originalPosition!!.copy()

                postUiState(
                    stateManager.update(
                        currentPosition = currentPosition!!
                    )
                )
            }
        }
    }

    /**
     * Does nothing if no GK-protected call has stored a retry yet.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    /**
     * Unsaved changes are detected by value. For example, if quantity goes from 2 to 3, a back
     * click shows the confirmation dialog. If it is edited back to 2, the positions are equal
     * again and the screen leaves directly.
     */
    private fun handleBackClick() {
        if (currentPosition != originalPosition) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.quitWithoutSaveChangesTitle,
                    message = stateManager.quitWithoutSaveChangesMessage,
                    positiveButtonText = stateManager.confirmQuit,
                    negativeButtonText = stateManager.cancel,
                    positiveButtonCallback = { postRouteEvent(ShipmentRequestPositionRouteEvent.Back) },
                )
            )
        } else {
            postRouteEvent(ShipmentRequestPositionRouteEvent.Back)
        }
    }

    /**
     * Nothing is deleted here. deletePosition runs only from the dialog's positive button, and
     * DELETE_CONFIRMED is logged just before it.
     */
    private fun handleDeleteClick() {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.DELETE_CLICK.eventName)
        postUiMessage(
            UiMessage.ConfirmationDialog(
                message = stateManager.areYouSureWantToDeleteShipmentRequestPosition,
                positiveButtonText = stateManager.delete,
                negativeButtonText = stateManager.cancel,
                positiveButtonCallback = {
                    postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.DELETE_CONFIRMED.eventName)
                    deletePosition()
                },
            )
        )
    }

    /**
     * Does nothing when there is no current position or it has no positionId. In
     * launchWithGKError, the finally block clears the loading indicator on success and on failure
     * alike.
     */
    private fun deletePosition() {
        currentPosition?.positionId?.let { positionId ->
            launchWithGKError(
                block = {
                    try {
                        postLoadingState(true)
                        interactor.deleteShipmentRequestPosition(
                            shipmentRequestId = shipmentRequestId,
                            positionId = positionId,
                        )
                        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.DELETION_SUCCESS.eventName)
                        // Sends the caller the request id, the position id and the DELETED action
                        // so it can react to the removal.
                        postRouteEvent(
                            ShipmentRequestPositionRouteEvent.Result(
                                shipmentRequestId,
                                positionId,
                                ShipmentRequestPositionScreenResult.ChangedAction.DELETED
                            )
                        )
                    } finally {
                        postLoadingState(false)
                    }
                },
                onError = {
                    postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.DELETION_ERROR.eventName)
                    throw it.addAction { deletePosition() }
                },
                onGKAuthError = {
                    afterAuthGkSuccess = { deletePosition() }
                    postRouteEvent(ShipmentRequestPositionRouteEvent.GkAuthScreen)
                }
            )
        }
    }

    /**
     * The gallery gets a one-element list opened at index 0. When there is no full-size photo,
     * orEmpty puts an empty string in that list.
     */
    private fun handlePhotoClick() {
        val photoFullSize = currentPosition?.photos?.fullSize.orEmpty()
        postRouteEvent(ShipmentRequestPositionRouteEvent.Gallery(listOf(photoFullSize), 0))
    }

    /**
     * Every edit handler follows the same pattern: copy with the new value, reassign
     * currentPosition, then post the state built from it.
     */
    private fun handleProductionDateTimeChanged(event: ShipmentRequestPositionUIEvent.ProductionDateTimeChanged) {
        currentPosition = currentPosition?.copy(
            productionDateTime = event.productionDateTime
        )

        postUiState(stateManager.update(currentPosition!!))
    }

    /**
     * check flags production, expiration and the combined message together when production is
     * later than expiration. So when one field's error is cleared, the combined message and the
     * other field's error are cleared too, and this field's new error flag is posted last.
     */
    private fun handleProductionDateTimeFieldErrorChanged(event: ShipmentRequestPositionUIEvent.ProductionDateTimeFieldErrorChanged) {
        if (!event.error && stateManager.isProductionExpirationFieldsError()) {
            stateManager.productionExpirationFieldsErrorChange(null)
            stateManager.expirationDateTimeFieldErrorChange(false)
        }

        postUiState(stateManager.productionDateTimeFieldErrorChange(event.error))
    }

    private fun handleExpirationDateTimeChanged(event: ShipmentRequestPositionUIEvent.ExpirationDateTimeChanged) {
        currentPosition = currentPosition?.copy(
            expirationDateTime = event.expirationDateTime
        )

        postUiState(stateManager.update(currentPosition!!))
    }

    /**
     * Mirrors the production-date handler: clearing this error also clears the combined message
     * and the production field's error.
     */
    private fun handleExpirationDateTimeFieldErrorChanged(event: ShipmentRequestPositionUIEvent.ExpirationDateTimeFieldErrorChanged) {
        if (!event.error && stateManager.isProductionExpirationFieldsError()) {
            stateManager.productionExpirationFieldsErrorChange(null)
            stateManager.productionDateTimeFieldErrorChange(false)
        }

        postUiState(stateManager.expirationDateTimeFieldErrorChange(event.error))
    }

    /**
     * The defect field error is cleared before navigation. The selector gets the product PLU and
     * the current defect code, which is null when no defect is chosen yet.
     */
    private fun handleDefectClick() {
        currentPosition?.let {
            postUiState(stateManager.defectFieldErrorChange(false))
            postRouteEvent(
                ShipmentRequestPositionRouteEvent.DefectSelector(
                    shipmentRequestId = shipmentRequestId,
                    productPlu = it.plu,
                    selectedDefectCode = it.defect?.code
                )
            )
        }
    }

    /**
     * A new Defect is built from the event's code and description, so currentPosition does not
     * keep the event's own object.
     */
    private fun handleDefectSelected(event: ShipmentRequestPositionUIEvent.DefectSelected) {
        currentPosition = currentPosition?.copy(
            defect = Defect(
                event.defect.code,
                event.defect.description
            )
        )
        postUiState(stateManager.update(currentPosition!!))
    }

    private fun handleQuantityChange(event: ShipmentRequestPositionUIEvent.QuantityChange) {
        currentPosition = currentPosition?.copy(
            quantity = event.quantity
        )

        postUiState(stateManager.update(currentPosition!!))
    }

    /**
     * Returns true when every rule passes, and also when currentPosition is null. Each failing
     * rule calls the matching stateManager error change, but only the UI state from the last
     * failing rule is kept and posted. Dates are required only when the expiration date or time
     * can be edited.
     */
    private fun check(): Boolean {
        currentPosition?.let {
            var uiState: ShipmentRequestPositionUIState? = null

            if (it.expirationDateCanBeEdited || it.expirationTimeCanBeEdited) {
                if (it.productionDateTime == null) {
                    uiState = stateManager.productionDateTimeFieldErrorChange(true)
                }

                if (it.expirationDateTime == null) {
                    uiState = stateManager.expirationDateTimeFieldErrorChange(true)
                }

                // For example, production on the 10th and expiration on the 5th flags both date
                // fields and sets the combined message. FIELDS_VALIDATION_ERROR is then logged and
                // check returns false.
                if (it.productionDateTime != null && it.expirationDateTime != null) {
                    if (it.productionDateTime!!.isAfter(it.expirationDateTime)) {
                        stateManager.productionDateTimeFieldErrorChange(true)
                        stateManager.expirationDateTimeFieldErrorChange(true)
                        uiState = stateManager.productionExpirationFieldsErrorChange(stateManager.productionCanNotBeLaterThanExpiration)
                    }
                }
            }

            // A defect is required only when the position lets its defect be changed.
            if (it.defectCanBeChanged && it.defect == null) {
                uiState = stateManager.defectFieldErrorChange(true)
            }

            // The return false inside this inline let returns from check itself, so save,
            // correction and sum are not run.
            uiState?.let { uiState ->
                postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.FIELDS_VALIDATION_ERROR.eventName)
                postUiState(uiState)
                return false
            }
        }

        return true
    }

    /**
     * SAVE_CLICK is logged before validation, so it is sent even when check fails.
     */
    private fun handleSave() {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.SAVE_CLICK.eventName)
        if (check()) {
            save()
        }
    }

    /**
     * Creates the position from the whole currentPosition. A GK error with response code 422 is
     * shown as a dialog titled positionNotAdded, using the cleaned server message. It is not
     * rethrown, so the user stays on the screen. Any other error is rethrown to the onError and
     * onGKAuthError handlers of launchWithGKError.
     */
    private fun save() {
        launchWithGKError(
            block = {
                try {
                    postLoadingState(true)
                    runCatching {
                        interactor.createShipmentRequestPosition(
                            shipmentRequestId = shipmentRequestId,
                            position = currentPosition!!
                        )
                    }.onFailure { error ->
                        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.SAVE_ERROR.eventName)
                        when (error) {
                            is GkHttpException -> {
                                if (error.responseCode == 422) {
                                    postUiMessage(UiMessage.SimpleDialog(
                                        title = stateManager.positionNotAdded,
                                        message = error.errorMessage.orEmpty().clearGkMessage()
                                    ))
                                } else {
                                    throw error
                                }
                            }

                            else -> {
                                throw error
                            }
                        }
                    }.onSuccess { position ->
                        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.SAVE_SUCCESS.eventName)
                        // The route event uses the id of the position the interactor returns. If
                        // that id is null, nothing is routed even though SAVE_SUCCESS was logged.
                        position.positionId?.let { positionId ->
                            postRouteEvent(
                                ShipmentRequestPositionRouteEvent.Result(
                                    shipmentRequestId = shipmentRequestId,
                                    positionId = positionId,
                                    changedAction = ShipmentRequestPositionScreenResult.ChangedAction.ADDED
                                )
                            )
                        }
                    }
                } finally {
                    postLoadingState(false)
                }
            },
            onError = {
                throw it.addAction { save() }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { save() }
                postRouteEvent(ShipmentRequestPositionRouteEvent.GkAuthScreen)
            }
        )
    }

    /**
     * Sends the quantity as a separate argument next to currentPosition, because correction and
     * sum send different values. The retry closures capture the same quantity, so a repeat after
     * an error or after GK auth sends the same number. The Result uses currentPosition's id, not a
     * value returned by the interactor.
     */
    private fun update(quantity: Float) {
        launchWithGKError(
            block = {
                try {
                    postLoadingState(true)
                    runCatching {
                        interactor.updateShipmentRequestPosition(
                            shipmentRequestId = shipmentRequestId,
                            position = currentPosition!!,
                            quantity = quantity,
                        )
                    }
                        .onFailure { error ->
                            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.UPDATE_ERROR.eventName)
                            // Same handling as in save: a 422 GK error becomes a dialog, here
                            // titled positionNotUpdated, and every other error is rethrown.
                            when (error) {
                                is GkHttpException -> {
                                    if (error.responseCode == 422) {
                                        postUiMessage(
                                            UiMessage.SimpleDialog(
                                                title = stateManager.positionNotUpdated,
                                                message = error.errorMessage.orEmpty().clearGkMessage(),
                                            )
                                        )
                                    } else {
                                        throw error
                                    }
                                }

                                else -> throw error
                            }
                        }
                        .onSuccess {
                            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.UPDATE_SUCCESS.eventName)
                            currentPosition?.positionId?.let { positionId ->
                                postRouteEvent(
                                    ShipmentRequestPositionRouteEvent.Result(
                                        shipmentRequestId = shipmentRequestId,
                                        positionId = positionId,
                                        changedAction = ShipmentRequestPositionScreenResult.ChangedAction.UPDATED,
                                    )
                                )
                            }
                        }
                } finally {
                    postLoadingState(false)
                }
            },
            onError = {
                throw it.addAction { update(quantity) }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { update(quantity) }
                postRouteEvent(ShipmentRequestPositionRouteEvent.GkAuthScreen)
            },
        )
    }

    /**
     * Correction sends the entered quantity as the new value, with null treated as 0. Nothing is
     * sent until the user confirms the dialog, which shows that value and the unit.
     */
    private fun handleCorrectionClick() {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.CORRECTION_CLICK.eventName)
        if (check()) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.applicationQuantityValueWillBeReplaced,
                    message = stateManager.getNewValueMessage(currentPosition!!.quantity ?: 0f, currentPosition!!.unit),
                    positiveButtonText = stateManager.confirm,
                    negativeButtonText = stateManager.cancel,
                    positiveButtonCallback = {
                        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.CORRECTION_CONFIRMED.eventName)
                        update(currentPosition!!.quantity ?: 0f)
                    },
                )
            )
        }
    }

    /**
     * Sum adds the entered quantity to the quantity already in the request, with nulls counted as
     * 0. For example, 5 already in the request plus 2 entered sends 7. Unlike correction, this
     * path sends the update without a confirmation dialog.
     */
    private fun handleSumClick() {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.PositionScreenEvent.SUM_CLICK.eventName)
        if (check()) {
            val newValue = (currentPosition?.quantityInShipmentRequest ?: 0F) + (currentPosition?.quantity ?: 0F)
            update(newValue)
        }
    }

    /**
     * The item is fetched by PLU before any field is assigned. If the request fails,
     * shipmentRequestId and both positions stay unset, and the retry and post-auth repeat reuse
     * the same Init event.
     */
    private fun getExtendedInfo(init: ShipmentRequestPositionUIEvent.Init) {
        launchWithGKError(
            block = {
                try {
                    postLoadingState(true)
                    val item = interactor.getItem(init.screenData.plu)
                    with(init.screenData) {
                        this@ShipmentRequestPositionViewModel.shipmentRequestId = shipmentRequestId
                        this@ShipmentRequestPositionViewModel.originalPosition = ShipmentRequestPosition(
                            positionId = positionId,
                            plu = plu,
                            name = name,
                            unit = unit,
                            photos = Photos(
                                photoThumbnail,
                                photoFullSize
                            ),
                            quantityInShipmentRequest = quantityInShipmentRequest,
                            quantity = quantity,
                            totalSum = totalSum,
                            stock = stock,
                            productionDateTime = productionDateTime,
                            expirationDateTime = expirationDateTime,
                            creationDateTime = creationDateTime,
                            shelfLifeNecessity = ShelfLifeNecessity.of(shelfLifeNecessity)!!,
                            defect = defectCode?.let {
                                Defect(
                                    defectCode,
                                    defectDescription
                                )
                            },
                            canBeUpdated = canBeUpdated,
                            canBeDeleted = canBeDeleted,
                            defectCanBeChanged = defectCanBeChanged,
                            expirationDateCanBeEdited = expirationDateCanBeEdited,
                            expirationTimeCanBeEdited = expirationTimeCanBeEdited,
                            inputByUom = inputByUom,
                            isVeterinaryRisk = isVeterinaryRisk,
                            isEGAIS = item.isEGAIS,
                            isHonestSign = item.isHonestSign,
                        )
                        // As on the synchronous path, the copy makes both positions start equal.
                        // On this path they also carry isEGAIS and isHonestSign from the fetched
                        // item.
                        this@ShipmentRequestPositionViewModel.currentPosition = originalPosition!!.copy()
                        postUiState(
                            stateManager.update(
                                currentPosition = currentPosition!!
                            )
                        )
                    }
                } finally {
                    postLoadingState(false)
                }
            },
            onError = {
                throw it.addAction { getExtendedInfo(init) }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { getExtendedInfo(init) }
                postRouteEvent(ShipmentRequestPositionRouteEvent.GkAuthScreen)
            }
        )
    }
}
