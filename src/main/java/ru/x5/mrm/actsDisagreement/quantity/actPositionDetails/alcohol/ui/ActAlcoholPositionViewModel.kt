/*
 * Drives the alcohol position screen. Init loads the position, and scans then add stamps either
 * one at a time or collected into sets of sizeOfAlcoholSet. Other events route to the photo,
 * scanner, package position and GK auth screens. The loaded position, set size and pending set
 * stamps are held in fields that each handler reads and updates, so stamp scans and scanner
 * opening return early until a position has loaded. Failures get a retry action attached. A GK
 * auth error stores the failed call, which GkAuthSuccess replays. After each accepted stamp or
 * set, a non-virtual box with status NOT_CHECKED opens the package position screen.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui

import java.time.LocalDateTime
import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.ActAlcoholPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampListUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.LoadAlcoholPositionUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.ValidateStampUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model.ActAlcoholPositionRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model.ActAlcoholPositionUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model.ActAlcoholPositionUIState
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.BoxPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CheckStatus
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel

/**
 * Set mode needs at least this many stamps per set, so a set size of 1 is handled as single
 * stamps.
 */
const val MIN_LIMIT_ALCOHOL_SET = 2

class ActAlcoholPositionViewModel :
    BaseScreenViewModel<ActAlcoholPositionUIEvent, ActAlcoholPositionUIState, ActAlcoholPositionRouteEvent, ActAlcoholPositionStateManager>(
        "ACT_ALCOHOL_POSITION"
    ) {
    private val loadAlcoholPositionUseCase: LoadAlcoholPositionUseCase by scope.inject()
    private val addStampUseCase: AddStampUseCase by scope.inject()
    private val addStampListUseCase: AddStampListUseCase by scope.inject()
    private val validateStampUseCase: ValidateStampUseCase by scope.inject()

    /**
     * Distinct stamps of the set in progress, in scan order. The list is cleared on Init, after a
     * set is accepted, and on a multi-scan result.
     */
    private val stampSetList = mutableListOf<String>()

    /**
     * Decided at Init. It chooses between handleScanSetStamp and handleScanStamp, and between the
     * set scanner and the plain scanner.
     */
    private var isAlcoholSet = false
    private lateinit var positionIdData: ActPositionIdData
    /**
     * Number of stamps that make one set. It is 1 when the position has no set size.
     */
    private var sizeOfAlcoholSet: Int = 0
    private var actAlcoholPosition: ActAlcoholPosition? = null
    /**
     * Holds the most recent call that failed on GK auth. It is not reset after it runs, so every
     * later GkAuthSuccess runs it again.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    private var date: LocalDateTime? = null
    private var palletId: Long = 0
    private lateinit var palletNumber: String
    private lateinit var reclamationId: String

    override fun initStateManager(): ActAlcoholPositionStateManager =
        scope.get()

    override fun handleUIEvent(
        event: ActAlcoholPositionUIEvent
    ) {
        // CompleteClick and BackClick both only navigate back, and OnDateChanged is ignored.
        when (event) {
            is ActAlcoholPositionUIEvent.Init -> handleInit(event)
            is ActAlcoholPositionUIEvent.SingleScanEvent -> handleScan(event.barcode?.value)
            is ActAlcoholPositionUIEvent.MultiScanEvent -> handleMultiScanEvent(
                event.boxNumber,
                event.isBoxVirtual,
                event.checkStatus
            )
            is ActAlcoholPositionUIEvent.OpenPhoto -> handleOpenPhotoEvent()
            is ActAlcoholPositionUIEvent.OpenScanClick -> handleOpenScanClick()
            is ActAlcoholPositionUIEvent.CompleteClick,
            is ActAlcoholPositionUIEvent.BackClick -> postRouteEvent(
                event = ActAlcoholPositionRouteEvent.BackClick
            )
            is ActAlcoholPositionUIEvent.OnDateChanged -> Unit
            is ActAlcoholPositionUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        }
    }

    private fun handleInit(
        event: ActAlcoholPositionUIEvent.Init
    ) {
        reclamationId = event.reclamationId
        palletId = event.palletId
        palletNumber = event.palletNumber
        positionIdData = event.positionIdData
        // Drops any partial set left from an earlier load, so the set counter posted below starts
        // at 0.
        stampSetList.clear()
        // A retry reruns the whole Init with the same event, including the reload.
        launchWithGKError(
            // Attaches a retry action to the error and rethrows it
            onError = {
                throw it.addAction {
                    handleInit(event = event)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { handleInit(event = event) }
                postRouteEvent(
                    event = ActAlcoholPositionRouteEvent.GkAuthScreen
                )
            },
        ) {
            try {
                postLoadingState(state = true)
                val position = loadAlcoholPositionUseCase.invoke(
                    reclamationId = reclamationId,
                    palletId = palletId,
                    positionId = positionIdData.positionId,
                    plu = positionIdData.plu
                )
                actAlcoholPosition = position
                // Examples: set size 6 gives sizeOfAlcoholSet 6 and set mode. A null set size
                // gives 1 and single mode. A set size of 1 also gives single mode.
                sizeOfAlcoholSet = position.sizeOfAlcoholSet ?: 1
                isAlcoholSet = (position.sizeOfAlcoholSet != null
                        && sizeOfAlcoholSet >= MIN_LIMIT_ALCOHOL_SET)
                date = position.date

                postUiState(
                    stateManager.updateDetails(
                        details = position,
                        setCurrentCounter = stampSetList.size
                    )
                )
            } finally {
                // Runs on failure too, so the loading indicator never stays on after an error.
                postLoadingState(state = false)
            }
        }
    }

    private fun handleMultiScanEvent(
        boxNumber: String?,
        isBoxVirtual: Boolean,
        checkStatus: CheckStatus
    ) {
        // Any partial set is dropped. Navigation happens only for a real box that has not been
        // checked; a virtual or already checked box leaves the screen as it is.
        stampSetList.clear()
        if (!isBoxVirtual && checkStatus == CheckStatus.NOT_CHECKED) {
            postRouteEvent(
                event = ActAlcoholPositionRouteEvent.OpenActPackagePosition(
                    reclamationId = reclamationId,
                    positionData = positionIdData,
                    palletId = palletId,
                    palletNumber = palletNumber,
                    boxNumber = boxNumber
                )
            )
        }
    }

    private fun handleScan(
        stamp: String?
    ) {
        // A scan event without a barcode value does nothing.
        if (stamp != null) {
            launchWithGKError(
                // Attaches a retry action to the error and rethrows it
                onError = {
                     throw it.addAction {
                         handleScan(stamp = stamp)
                     }
                },
                onGKAuthError = {
                    afterAuthGkSuccess = { handleScan(stamp = stamp) }
                    postRouteEvent(
                        event = ActAlcoholPositionRouteEvent.GkAuthScreen
                    )
                },
            ) {
                try {
                    postLoadingState(state = true)
                    if (isAlcoholSet) {
                        handleScanSetStamp(numberStamp = stamp)
                    } else {
                        handleScanStamp(numberStamp = stamp)
                    }
                } finally {
                    postLoadingState(state = false)
                }
            }
        }
    }

    private suspend fun handleScanStamp(
        numberStamp: String
    ) {
        // Does nothing until Init has loaded a position.
        val actAlcoholPosition = actAlcoholPosition ?: return
        val stamp = addStampUseCase(
            reclamationId,
            palletId,
            numberStamp,
            actAlcoholPosition.boxPosition?.id,
            positionIdData.plu,
        )

        // The counted quantity comes from the server's scannedStamps when present; otherwise it is
        // the local count plus one, for example 4 becomes 5. If both are null it stays null. The
        // box is updated only when the position already had one, and missing stamp counts become
        // 0.
        val updatedPosition = actAlcoholPosition.copy(
            countedQuantity = stamp.scannedStamps?.toFloat()
                ?: (actAlcoholPosition.countedQuantity?.plus(1)),
            boxPosition = actAlcoholPosition.boxPosition?.copy(
                id = stamp.boxId,
                number = stamp.boxNumber,
                checkStatus = stamp.checkStatus,
                requiredStamps = stamp.requiredStamps ?: 0,
                scannedStamps = stamp.scannedStamps ?: 0
            ),
        )
        this.actAlcoholPosition = updatedPosition

        // Single-stamp mode has no set in progress, so the set counter is always 0.
        postUiState(
            stateManager.updateDetails(
                details = updatedPosition,
                setCurrentCounter = 0
            )
        )

        if (!stamp.boxIsVirtual && stamp.checkStatus == CheckStatus.NOT_CHECKED) {
            postRouteEvent(
                event = ActAlcoholPositionRouteEvent.OpenActPackagePosition(
                    reclamationId = reclamationId,
                    positionData = positionIdData,
                    palletId = palletId,
                    palletNumber = palletNumber,
                    boxNumber = updatedPosition.boxPosition?.number,
                )
            )
        }
    }

    // Validates each stamp of a set and submits the whole set once it is complete
    private suspend fun handleScanSetStamp(
        numberStamp: String
    ) {
        val actAlcoholPosition = actAlcoholPosition ?: return
        // A stamp reaches the list only when validation returns without throwing. Nothing is saved
        // on the server until the set is complete.
        validateStampUseCase(
            reclamationId,
            palletId,
            numberStamp,
            actAlcoholPosition.boxPosition?.id,
            positionIdData.plu,
        )

        // Scanning the same stamp twice does not raise the counter.
        if (numberStamp !in stampSetList) stampSetList.add(numberStamp)
        postUiState(
            stateManager.updateDetails(
                details = actAlcoholPosition,
                setCurrentCounter = stampSetList.size
            )
        )

        // Submits only once the distinct stamps reach the set size. For example, with size 3 the
        // first two scans only update the counter and the third sends all three.
        if (stampSetList.size != sizeOfAlcoholSet) return
        val stamp = try {
            addStampListUseCase(
                reclamationId,
                palletId,
                stampSetList,
                actAlcoholPosition.boxPosition?.id,
                positionIdData.plu,
            )
        } catch (e: Throwable) {
            // A rejected set drops its last stamp, so scanning that stamp again completes the set.
            stampSetList.removeAt(stampSetList.lastIndex)
            throw e
        }
        // Cleared only after the set is accepted, which is why the counter posted next reads 0.
        stampSetList.clear()

        val updatedPosition = actAlcoholPosition.copy(
            countedQuantity = stamp.scannedStamps?.toFloat()
                ?: (actAlcoholPosition.countedQuantity?.plus(1)),
            boxPosition = actAlcoholPosition.boxPosition?.copy(
                id = stamp.boxId,
                number = stamp.boxNumber,
                checkStatus = stamp.checkStatus,
                requiredStamps = stamp.requiredStamps ?: 0,
                scannedStamps = stamp.scannedStamps ?: 0
            ),
        )
        this.actAlcoholPosition = updatedPosition

        postUiState(
            stateManager.updateDetails(
                details = updatedPosition,
                setCurrentCounter = stampSetList.size
            )
        )

        if (!stamp.boxIsVirtual && stamp.checkStatus == CheckStatus.NOT_CHECKED) {
            postRouteEvent(
                event = ActAlcoholPositionRouteEvent.OpenActPackagePosition(
                    reclamationId = reclamationId,
                    positionData = positionIdData,
                    palletId = palletId,
                    palletNumber = palletNumber,
                    boxNumber = updatedPosition.boxPosition?.number,
                )
            )
        }
    }

    private fun handleOpenPhotoEvent() {
        // Does nothing when there is no loaded position or it has no photo URL.
        actAlcoholPosition?.photoUrl?.let {
            postRouteEvent(
                event = ActAlcoholPositionRouteEvent.OpenPhoto(url = it)
            )
        }
    }

    private fun handleOpenScanClick() {
        val position = actAlcoholPosition ?: return
        if (isAlcoholSet) {
            // scannedSetCounter uses integer division of the box's scanned stamps by the set size.
            // For example, 13 stamps with a set size of 6 gives 2 complete sets. The partial set
            // count is passed along so the set scanner can continue it.
            postRouteEvent(
                event = ActAlcoholPositionRouteEvent.OpenSetScan(
                    data = ScanAlcoholSetData(
                        reclamationId = reclamationId,
                        palletId = palletId,
                        positionId = position.id,
                        productPlu = position.plu,
                        productName = position.itemName,
                        boxId = position.boxPosition?.id,
                        scannedSetCounter = (position.boxPosition?.scannedStamps ?: 0)
                            .div(sizeOfAlcoholSet),
                        sizeOfAlcoholSet = sizeOfAlcoholSet,
                        scannedStampCounter = stampSetList.size,
                    )
                )
            )
        } else {
            // Single mode opens the plain scanner, whose result comes back as a SingleScanEvent.
            postRouteEvent(
                event = ActAlcoholPositionRouteEvent.OpenScan
            )
        }
    }

    private fun handleGkAuthSuccess() {
        // Does nothing if no call has failed on GK auth yet.
        afterAuthGkSuccess?.invoke()
    }
}
