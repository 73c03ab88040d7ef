/*
 * Runs the screen for one act position whose items carry marking codes. It loads the position,
 * binds scanned DataMatrix codes to it, removes bound codes, edits the counted quantity and expiry
 * date, and routes to scan, gallery, auth and back. handleUIEvent passes each UI event to a
 * private handler. Backend handlers run inside launchWithGKError, show loading around their calls,
 * keep the fetched position and post a state built by the state manager. Init must arrive first,
 * because screenData is set only there and every backend handler returns early while it is null.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.BindCisUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.FetchTypedActPositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.SavePositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.SearchPositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.UnbindAllCisesUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.UpdatePositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.ActPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.ActMarkingPositionScanData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.model.ActMarkingPositionRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.model.ActMarkingPositionUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.model.ActMarkingPositionUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

internal class ActMarkingPositionViewModel :
    BaseScreenViewModel<ActMarkingPositionUIEvent, ActMarkingPositionUIState, ActMarkingPositionRouteEvent, ActMarkingPositionStateManager>(
        "ACT_MARKING_POSITION"
    ) {

    /**
     * Each use case is resolved from scope on first use; the synchronized lazy means concurrent
     * first reads still resolve it once.
     */
    private val fetchPositionUseCase: FetchTypedActPositionUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    private val updatePositionUseCase: UpdatePositionUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    private val bindCisUseCase: BindCisUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    private val unbindAllCisesUseCase: UnbindAllCisesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    private val savePositionUseCase: SavePositionUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    private val searchPositionUseCase: SearchPositionUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    /**
     * Set only by onInit; while it is null, every handler that reads it returns without doing
     * anything.
     */
    private var screenData: ActMarkingPositionScreenData? = null
    /**
     * Taken from the screen data and bound by the next fetchPosition. It is cleared only after
     * that fetch succeeds, so a retried fetch binds it again.
     */
    private var scannedBarcode: String? = null
    /**
     * The latest position returned by the backend, replaced after each fetch or bind; onDateChange
     * changes this same object in place.
     */
    private var position: ActPosition? = null
    /**
     * Null until the first OnQuantityChange, and while it is null both correction and sum do
     * nothing.
     */
    private var countedQuantity: Float? = null
    /**
     * Retry for the last call that failed with a GK auth error; a later failure replaces an
     * earlier one, so only the most recent call is retried.
     */
    private var onGkAuthSuccess: (() -> Unit)? = null

    override fun initStateManager(): ActMarkingPositionStateManager {
        return scope.get()
    }


    override fun handleUIEvent(event: ActMarkingPositionUIEvent) {
        // Ready and Back both only post the Back route; neither saves the counted quantity or the
        // date.
        when (event) {
            is ActMarkingPositionUIEvent.GkAuthSuccess -> {
                // The retry is run and then cleared, so one auth success replays it once; with no
                // pending retry nothing happens.
                onGkAuthSuccess?.invoke()
                onGkAuthSuccess = null
            }

            is ActMarkingPositionUIEvent.BackClick -> postRouteEvent(
                ActMarkingPositionRouteEvent.Back
            )

            is ActMarkingPositionUIEvent.Init -> onInit(event)
            is ActMarkingPositionUIEvent.OnCorrectionClick -> onCorrectionClick()
            is ActMarkingPositionUIEvent.OnQuantityChange -> onQuantityChange(event)
            is ActMarkingPositionUIEvent.OnReadyClick -> postRouteEvent(ActMarkingPositionRouteEvent.Back)
            is ActMarkingPositionUIEvent.OnSumClick -> onSumClick()
            is ActMarkingPositionUIEvent.ScanDeleteResult -> onScanDeleteResult(event)
            is ActMarkingPositionUIEvent.ScanAddResult -> onScanAddResult(event)
            is ActMarkingPositionUIEvent.PhotoClick -> onPhotoClick()
            is ActMarkingPositionUIEvent.NewBarcode -> onNewBarcode(event)
            is ActMarkingPositionUIEvent.OnDateChange -> onDateChange(event)
            is ActMarkingPositionUIEvent.ScanClick -> onScanClick()
            is ActMarkingPositionUIEvent.ClearClick -> onClearClick()
        }
    }

    /**
     * Only a detected barcode in DATA_MATRIX format is bound; any other barcode shows an error
     * dialog instead. Without screen data or a loaded position the event is dropped.
     */
    private fun onNewBarcode(event: ActMarkingPositionUIEvent.NewBarcode) {
        val data = screenData ?: return
        val position = this.position ?: return
        val barcode = event.barcode
        if (barcode is UiDetectedBarcode &&
            barcode.format == UiBarcodeFormat.DATA_MATRIX
        ) {
            // Ordinary errors are rethrown with this same call attached as an action so it can be
            // repeated; auth errors store the call for GkAuthSuccess and route to auth.
            launchWithGKError(
                { throw it.addAction { onNewBarcode(event) } },
                onGKAuthError = {
                    onGkAuthSuccess = { onNewBarcode(event) }
                    postRouteEvent(
                        ActMarkingPositionRouteEvent.GkAuth
                    )
                },
            ) {
                // Loading is turned off in finally so it clears even when binding or fetching
                // throws; the position and state are updated only when both succeed.
                val updatedPosition = try {
                    postLoadingState(true)
                    // A position that has no id yet is saved and looked up first; a null id from
                    // that lookup makes the following !! throw inside the launched block.
                    val positionId = position.getOrCreatePositionId()
                    bindCisUseCase.invoke(
                        data.reclamationId,
                        data.palletId,
                        positionId!!,
                        (event.barcode as UiDetectedBarcode).value
                    )
                    // The position is fetched again after binding so the held copy and the state
                    // include the newly bound code.
                    fetchPositionUseCase.invoke(
                        data.reclamationId,
                        data.palletId,
                        positionId,
                        data.positionIdData.plu
                    )
                } finally {
                    postLoadingState(false)
                }
                this.position = updatedPosition
                postUiState(stateManager.update(updatedPosition))
            }
        } else {
            postUiMessage(
                UiMessage.SimpleDialog(
                    stateManager.error,
                    stateManager.forThisProductOnlyCisScanningAllowed
                )
            )
        }
    }

    private fun onInit(event: ActMarkingPositionUIEvent.Init) {
        screenData = event.data
        scannedBarcode = event.data.barcode
        fetchPosition()
    }

    private fun onClearClick() {
        // Delete all unbinds every code at once; delete some opens the scanner in deletion mode;
        // cancel has no action.
        postUiMessage(
            UiMessage.ActionDialog(
                stateManager.whatQuantityYouWantToDelete,
                null,
                actionButtons = listOf(
                    UiMessage.ActionButton(stateManager.deleteAll, { unbindAllCises() }),
                    UiMessage.ActionButton(stateManager.deleteSome, { openScan(true) }),
                    UiMessage.ActionButton(stateManager.cancel)
                )
            )
        )
    }

    /**
     * Unlike binding, this never creates a position, so the id must already exist on the held
     * position or in the screen data.
     */
    private fun unbindAllCises() {
        val data = screenData ?: return
        launchWithGKError(
            { throw it.addAction { unbindAllCises() } },
            onGKAuthError = {
                onGkAuthSuccess = { unbindAllCises() }
                postRouteEvent(ActMarkingPositionRouteEvent.GkAuth)
            },
        ) {
            val updatedPosition = try {
                postLoadingState(true)
                // The id comes from the held position, or from the screen data when the position
                // has none, so this throws only when neither has an id.
                val positionId = position?.id ?: data.positionIdData.positionId
                unbindAllCisesUseCase.invoke(data.reclamationId, data.palletId, positionId!!)
                fetchPositionUseCase.invoke(
                    data.reclamationId,
                    data.palletId,
                    positionId,
                    data.positionIdData.plu
                )
            } finally {
                postLoadingState(false)
            }
            // Held position and UI state change only when both the unbind call and the fetch
            // succeed.
            position = updatedPosition
            postUiState(stateManager.update(updatedPosition))
        }
    }

    private fun onScanClick() {
        openScan(false)
    }

    private fun onDateChange(event: ActMarkingPositionUIEvent.OnDateChange) {
        // Only marking positions have an expiry date. The new date is kept on the held object and
        // sent later by updatePositionQuantity, not saved here.
        val markingProduct = position as? ActPosition.Marking ?: return
        // An unchanged date skips rebuilding the state.
        if (markingProduct.expirationDate != event.date) {
            markingProduct.expirationDate = event.date
            postUiState(stateManager.update(markingProduct))
        }

    }

    private fun onQuantityChange(event: ActMarkingPositionUIEvent.OnQuantityChange) {
        // Only stored and shown here; nothing is sent until correction or sum is clicked.
        countedQuantity = event.quantity
        postUiState(
            stateManager.updateCountedQuantity(countedQuantity)
        )
    }

    private fun onCorrectionClick() {
        // Correction replaces the position's quantity with the counted value.
        countedQuantity?.let { updatePositionQuantity(it) }
    }

    private fun onSumClick() {
        countedQuantity?.let {
            // Sum adds the counted value to the held quantity, e.g. held 5 and counted 3 sends 8;
            // with no loaded position the held quantity counts as 0.
            updatePositionQuantity(it + (position?.quantity ?: 0f))
        }
    }

    private fun onPhotoClick() {
        // Nothing happens when the product has no full-size photo.
        position?.product?.photoFullSize?.let { imageUrl ->
            postRouteEvent(ActMarkingPositionRouteEvent.Gallery(imageUrl))
        }
    }

    private fun onScanDeleteResult(event: ActMarkingPositionUIEvent.ScanDeleteResult) {
        // The scanner reports the quantity it ended with; an equal quantity means nothing changed,
        // so the reload is skipped.
        if (event.quantity != position?.quantity) {
            fetchPosition()
        }
    }

    private fun onScanAddResult(event: ActMarkingPositionUIEvent.ScanAddResult) {
        // Same check as for deletion: reload only when the scanner's quantity differs from the
        // held one.
        if (event.quantity != position?.quantity) {
            fetchPosition()
        }
    }

    /**
     * Always fetches by the position id and plu from the screen data, not by the held position's
     * id.
     */
    private fun fetchPosition() {
        val data = screenData ?: return
        launchWithGKError(
            { throw it.addAction { fetchPosition() } },
            onGKAuthError = {
                onGkAuthSuccess = { fetchPosition() }
                postRouteEvent(ActMarkingPositionRouteEvent.GkAuth)
            },
        ) {
            // When binding the passed-in barcode returns null, the position fetched before binding
            // is used.
            val newPosition = try {
                postLoadingState(true)
                val updatedPosition = fetchPositionUseCase.invoke(
                    data.reclamationId,
                    data.palletId,
                    data.positionIdData.positionId,
                    data.positionIdData.plu
                )
                // A barcode passed in with the screen data is bound to the position right away
                scannedBarcode?.let { barcode ->
                    getPositionWithMarkBound(updatedPosition, barcode)
                } ?: updatedPosition
            } finally {
                postLoadingState(false)
            }
            // Cleared only on success, so a failed fetch or bind leaves the barcode in place for
            // the retry.
            scannedBarcode = null
            position = newPosition
            postUiState(stateManager.update(newPosition))
        }
    }

    /**
     * Sends the quantity together with the held marking position's expiry date, or null for other
     * position types. The screen closes only when the update succeeds.
     */
    private fun updatePositionQuantity(quantity: Float) {
        val data = screenData ?: return
        launchWithGKError(
            { throw it.addAction { updatePositionQuantity(quantity) } },
            onGKAuthError = {
                onGkAuthSuccess = { updatePositionQuantity(quantity) }
                postRouteEvent(ActMarkingPositionRouteEvent.GkAuth)
            },
        ) {
            try {
                postLoadingState(true)
                // This throws inside the launched block when neither the held position nor the
                // screen data has a position id.
                val positionId = (position?.id ?: data.positionIdData.positionId)!!
                val expirationDate = (position as? ActPosition.Marking)?.expirationDate

                updatePositionUseCase.invoke(
                    data.reclamationId, data.palletId,
                    positionId, quantity, expirationDate, null
                )
            } finally {
                postLoadingState(false)
            }
            // Reached only when the update did not throw; on failure the screen stays open and the
            // error path runs.
            postRouteEvent(ActMarkingPositionRouteEvent.Back)
        }
    }


    /**
     * Binds the barcode to the position, creating the position first when it has no id, and
     * returns the position fetched again. Without screen data it returns the position unchanged
     * and binds nothing.
     */
    private suspend fun getPositionWithMarkBound(
        position: ActPosition,
        scannedBarcode: String
    ): ActPosition? {
        val data = screenData ?: return position
        val positionId = position.getOrCreatePositionId()
        bindCisUseCase.invoke(data.reclamationId, data.palletId, positionId!!, scannedBarcode)
        return fetchPositionUseCase.invoke(
            data.reclamationId, data.palletId, positionId, data.positionIdData.plu
        )
    }

    // A position without an id is saved first with zero quantity, then its new id is looked up
    private suspend fun ActPosition.getOrCreatePositionId(): String? {
        // Without screen data this returns the position's own id, which may be null.
        val data = screenData ?: return id
        with(data) {
            return id ?: run {
                savePositionUseCase.invoke(reclamationId, palletId, product.plu, 0f, null, null)
                val savedPosition =
                    searchPositionUseCase.invoke(reclamationId, palletId, positionIdData.plu)
                // The position is found again by the screen data's plu, and its id is returned;
                // that id may be null, and callers apply !! to it.
                savedPosition.positionId
            }
        }
    }

    /**
     * Does nothing until a position is loaded. The scanner gets the held quantity and id, and the
     * id is passed as is, even when null.
     */
    private fun openScan(isDeletion: Boolean) {
        val data = screenData ?: return
        val position = position ?: return
        val productData = position.product
        postRouteEvent(
            ActMarkingPositionRouteEvent.Scan(
                isDeletion = isDeletion,
                positionScanData = ActMarkingPositionScanData(
                    reclamationId = data.reclamationId,
                    palletId = data.palletId,
                    positionId = position.id,
                    productPlu = productData.plu,
                    productName = productData.name,
                    quantity = position.quantity
                )
            )
        )
    }
}
