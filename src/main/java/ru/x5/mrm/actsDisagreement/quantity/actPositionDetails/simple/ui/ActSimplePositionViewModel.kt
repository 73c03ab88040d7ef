/*
 * Drives the screen for one act position. On Init it stores the route arguments, loads the
 * position details through the interactor and pushes them to the state manager, then reacts to
 * count, date, photo and button events. The correction, sum and save paths first validate the
 * expiration and production dates, then write through the interactor and finish the screen. Every
 * interactor call runs inside launchWithGKError: on a GK auth failure it stores a retry in
 * afterAuthGkSuccess and opens the auth screen, and GkAuthSuccess replays that retry. The lateinit
 * fields are set only by Init and by the load, so events that read details must not arrive before
 * the load completes.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui

import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain.ActPositionDetails
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain.ActPositionDetailsInteractor
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.model.ActSimplePositionRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.model.ActSimplePositionUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.model.ActSimplePositionUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel

class ActSimplePositionViewModel : BaseScreenViewModel<ActSimplePositionUIEvent,
        ActSimplePositionUIState, ActSimplePositionRouteEvent, ActSimplePositionStateManager>("ACT_SIMPLE_POSITION") {

    /**
     * Retry to run after GK auth succeeds. Each call that reaches the auth branch overwrites it,
     * so only the latest one is replayed. It stays set after it runs, so a later GkAuthSuccess
     * would run it again.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Resolved from the scope on first use rather than at construction.
     */
    private val interactor: ActPositionDetailsInteractor by lazy {
        scope.get()
    }

    /**
     * Assigned only by getData. The date handlers change its date fields in place, and every
     * submit reads the dates from here.
     */
    private lateinit var details: ActPositionDetails
    private lateinit var reclamationId: String
    private var palletId: Long = 0
    private var palletNumber: String? = null
    private lateinit var positionIdData: ActPositionIdData
    /**
     * Entered quantity. It starts as the netWeight from Init and is replaced on each
     * OnChangeCount. A null count is sent and validated as 0.
     */
    private var count: Float? = null
    /**
     * Chooses between savePosition and updatePosition in handleSaveClicked. It is also passed to
     * the state manager as actsInDoc.
     */
    private var isInDoc = false

    override fun initStateManager(): ActSimplePositionStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: ActSimplePositionUIEvent) {
        when (event) {
            ActSimplePositionUIEvent.BackClick -> postRouteEvent(ActSimplePositionRouteEvent.Back)
            ActSimplePositionUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is ActSimplePositionUIEvent.Init -> handleInit(event)
            is ActSimplePositionUIEvent.OnChangeCount -> handleChangeCount(event)
            ActSimplePositionUIEvent.OnCorrectionClicked -> handleCorrectionClicked()
            is ActSimplePositionUIEvent.OnExpirationDateChanged -> handleExpirationDateChanged(event)
            ActSimplePositionUIEvent.OnSaveClicked -> handleSaveClicked()
            ActSimplePositionUIEvent.OnSumClicked -> handleSumClicked()
            ActSimplePositionUIEvent.OpenPhoto -> handleOpenPhotoEvent()
            is ActSimplePositionUIEvent.ProductionDateBottomSheetResult -> handleProductionDateBottomSheetResult(
                event
            )
            is ActSimplePositionUIEvent.OnProductionDateChanged -> handleProductionDateChanged(event)
        }
    }

    private fun handleCorrectionClicked() {
        // Uses the correction variant of the production date check, which compares the entered
        // count alone against the incoming quantity.
        if (!isExpirationDateValid() || !isCorrectionProductionDateValid()) return
        launchWithGKError(
            onError = {
                throw it.addAction { handleCorrectionClicked() }
            },
            {
                afterAuthGkSuccess = { handleCorrectionClicked() }
                postRouteEvent(ActSimplePositionRouteEvent.GkAuthScreen)
            },
        ) {
            try {
                postLoadingState(true)
                // A correction sends the entered count as the new total, which replaces the
                // counted quantity. For example, with 5 counted and 3 entered, 3 is sent.
                interactor.updatePosition(
                    reclamationId = reclamationId,
                    palletId = palletId,
                    id = positionIdData.positionId!!,
                    count = count ?: 0f,
                    expirationDateTime = details.expirationDate,
                    productionDateTime = details.productionDate
                )
                postRouteEvent(ActSimplePositionRouteEvent.Finish(false))
            } finally {
                // The loading state is cleared even when the update throws, including on the GK
                // auth failure path.
                postLoadingState(false)
            }
        }
    }

    private fun handleSumClicked() {
        if (!isExpirationDateValid() || !isProductionDateValid()) return
        launchWithGKError(
            onError = {
                throw it.addAction { handleSumClicked() }
            },
            {
                afterAuthGkSuccess = { handleSumClicked() }
                postRouteEvent(ActSimplePositionRouteEvent.GkAuthScreen)
            },
        ) {
            try {
                postLoadingState(true)
                // A sum adds the entered count to the quantity already counted. For example, with
                // 5 counted and 3 entered, 8 is sent.
                interactor.updatePosition(
                    reclamationId = reclamationId,
                    palletId = palletId,
                    id = positionIdData.positionId!!,
                    count = (count ?: 0f) + (details.countedQuantity ?: 0f),
                    expirationDateTime = details.expirationDate,
                    productionDateTime = details.productionDate
                )
                postRouteEvent(ActSimplePositionRouteEvent.Finish(false))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleSaveClicked() {
        if (!isExpirationDateValid() || !isProductionDateValid()) return
        launchWithGKError(
            onError = {
                throw it.addAction { handleSaveClicked() }
            },
            {
                afterAuthGkSuccess = { handleSaveClicked() }
                postRouteEvent(ActSimplePositionRouteEvent.GkAuthScreen)
            },
        ) {
            try {
                postLoadingState(true)
                // A position not yet in the document is saved by PLU with only the entered count.
                // An existing one is updated with the summed count, the same as in
                // handleSumClicked. Only this path finishes with true.
                if (!isInDoc) interactor.savePosition(
                    reclamationId = reclamationId,
                    palletId = palletId,
                    plu = positionIdData.plu,
                    count = count ?: 0f,
                    expirationDateTime = details.expirationDate,
                    productionDateTime = details.productionDate,
                )
                else interactor.updatePosition(
                    reclamationId = reclamationId,
                    palletId = palletId,
                    id = positionIdData.positionId!!,
                    count = (count ?: 0f) + (details.countedQuantity ?: 0f),
                    expirationDateTime = details.expirationDate,
                    productionDateTime = details.productionDate
                )
                postRouteEvent(ActSimplePositionRouteEvent.Finish(true))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleProductionDateBottomSheetResult(
        event: ActSimplePositionUIEvent.ProductionDateBottomSheetResult
    ) {
        // The sheet returns a date, which is stored as the start of that day. The expiration is
        // dropped only if the production day is later than the expiration's calendar day. For
        // example, production on the 10th clears an expiration of the 9th at 23:00, but production
        // on the 9th keeps it.
        details.productionDate = event.productionDate.atStartOfDay()
        if (details.expirationDate != null
            && event.productionDate.isAfter(details.expirationDate!!.toLocalDate()))
                details.expirationDate = null

        postUiState(
            stateManager.updateDetails(
                details = details,
                count = count,
                actsInDoc = isInDoc
            )
        )
    }

    private fun handleProductionDateChanged(event: ActSimplePositionUIEvent.OnProductionDateChanged) {
        // Skips unchanged values so the state is not pushed again.
        if (event.productionDate == details.productionDate) return
        details.productionDate = event.productionDate
        // Unlike the bottom-sheet path, this compares full date-times, so a production time later
        // on the same day as the expiration also clears the expiration.
        if (event.productionDate != null
            && details.expirationDate != null
            && event.productionDate!!.isAfter(details.expirationDate))
                details.expirationDate = null
        postUiState(
            stateManager.updateDetails(
                details = details,
                count = count,
                actsInDoc = isInDoc
            )
        )
    }

    private fun handleExpirationDateChanged(event: ActSimplePositionUIEvent.OnExpirationDateChanged) {
        if (event.expirationDate == details.expirationDate) return
        details.expirationDate = event.expirationDate
        // Only a non-null expiration clears the error flag and drops a production date that lies
        // after it. Clearing the expiration leaves the flag and the production date as they are.
        event.expirationDate?.let { expirationDate ->
            postUiState(stateManager.updateIsExpirationDateError(false))
            details.productionDate?.let { productionDate ->
                if (productionDate.isAfter(expirationDate)) {
                    details.productionDate = null
                }
            }
        }
        postUiState(stateManager.updateDetails(details, count, isInDoc))
    }

    // A vet-risk position without a production date needs one once the total exceeds the incoming quantity
    private fun isProductionDateValid(): Boolean {
        // Example: with 10 incoming, 6 counted and 5 entered, the total of 11 exceeds 10, so the
        // production date sheet opens and the submit stops. The sheet result only fills in the
        // date; the user has to submit again.
        return if (details.isVetRisk.not() || details.productionDate != null) {
            true
        } else if ((count ?: 0f) + (details.countedQuantity ?: 0f) > details.incomingQuantity) {
            postRouteEvent(ActSimplePositionRouteEvent.ProductionDateBottomSheet)
            false
        } else {
            true
        }
    }

    // Same check for a correction, where the entered count replaces the counted one
    private fun isCorrectionProductionDateValid(): Boolean {
        return if (details.isVetRisk.not() || details.productionDate != null) {
            true
        } else if ((count ?: 0f) > details.incomingQuantity) {
            postRouteEvent(ActSimplePositionRouteEvent.ProductionDateBottomSheet)
            false
        } else {
            true
        }
    }

    private fun handleChangeCount(event: ActSimplePositionUIEvent.OnChangeCount) {
        count = event.count

        // Only the button state is refreshed; the details are not pushed again.
        postUiState(stateManager.updateButtonState(count))
    }

    private fun isExpirationDateValid(): Boolean {
        // A date is required when the policy demands it or the position is a vet risk. The error
        // flag is posted on every check, so a passing check also clears a previous error.
        if (!details.expirationDateTimePolicy.isRequired && !details.isVetRisk) return true
        val isError = details.expirationDate == null
        postUiState(stateManager.updateIsExpirationDateError(isError))
        return !isError
    }

    private fun handleOpenPhotoEvent() {
        // Does nothing when the position has no photo URL.
        details.photoUrl?.let { url ->
            postRouteEvent(
                ActSimplePositionRouteEvent.OpenPhoto(
                    url = url
                )
            )
        }
    }

    private fun handleInit(event: ActSimplePositionUIEvent.Init) {
        this.reclamationId = event.reclamationId
        this.palletId = event.palletId
        this.palletNumber = event.palletNumber
        this.positionIdData = event.positionIdData
        this.count = event.netWeight
        this.isInDoc = event.isInDoc
        // Loading starts at once, and each further Init overwrites the fields and loads again.
        getData()
    }

    private fun handleGkAuthSuccess() {
        // Does nothing if no call has yet reached the auth branch.
        afterAuthGkSuccess?.invoke()
    }

    private fun getData() {
        launchWithGKError(
            onError = {
                throw it.addAction { getData() }
            },
            {
                afterAuthGkSuccess = { getData() }
                postRouteEvent(ActSimplePositionRouteEvent.GkAuthScreen)
            },
        ) {
            try {
                postLoadingState(true)
                // Passes positionId without !!, together with the PLU, so a position that has no
                // id yet can still be loaded.
                details = interactor.getPosition(
                    reclamationId = reclamationId,
                    palletId = palletId,
                    positionId = positionIdData.positionId,
                    plu = positionIdData.plu
                )
                postUiState(
                    stateManager.updateDetails(
                        details = details,
                        count = count,
                        actsInDoc = isInDoc
                    )
                )
            } finally {
                postLoadingState(false)
            }
        }
    }
}
