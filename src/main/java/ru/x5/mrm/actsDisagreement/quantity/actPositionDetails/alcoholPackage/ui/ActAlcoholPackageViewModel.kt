/*
 * Drives the screen for checking one box of an alcohol position in a disagreement act. It turns UI
 * events into use-case calls and route events, and keeps the loaded position in mutable fields.
 * Init must run first: it fills the lateinit identifiers, loads the box, and decides whether
 * stamps are scanned one by one or in sets of sizeOfAlcoholSet. Scans raise the scanned counter
 * and, once it reaches the required count, lead to quantity entry; the quantity, confirm and
 * shortage actions call the box use cases and route back. Each remote call goes through
 * launchWithGKError, which can store the same call in afterAuthGkSuccess so it is replayed after
 * GK authentication.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import org.koin.core.component.inject
import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampListUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.AddStampUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain.ValidateStampUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.AlcoholPackagePosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CompleteBoxUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.ConfirmBoxUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.LoadAlcoholPackageUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.ShortageConfirmUseCase
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model.ActAlcoholPackageRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model.ActAlcoholPackageUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model.ActAlcoholPackageUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage

internal class ActAlcoholPackageViewModel : BaseScreenViewModel<ActAlcoholPackageUIEvent, ActAlcoholPackageUIState, ActAlcoholPackageRouteEvent, ActAlcoholPackageStateManager>(
    "ACT_ALCOHOL_PACKAGE_POSITION"
) {

    /**
     * Resolves the state manager from the Koin scope with scope.get(), so its type must be
     * declared in that scope.
     */
    override fun initStateManager(): ActAlcoholPackageStateManager {
        return scope.get()
    }

    private val loadAlcoholPositionUseCase: LoadAlcoholPackageUseCase by inject()
    private val addStampUseCase: AddStampUseCase by inject()
    private val addStampListUseCase: AddStampListUseCase by inject()
    private val validateStampUseCase: ValidateStampUseCase by inject()
    private val shortageConfirmUseCase: ShortageConfirmUseCase by inject()
    private val completeBoxUseCase: CompleteBoxUseCase by inject()
    private val confirmBoxUseCase: ConfirmBoxUseCase by inject()

    /**
     * Holds the last call that was sent to the GK auth screen. Each new GK failure overwrites it,
     * so only the most recent call is replayed.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * reclamationId, palletNumber, alcoholPackagePosition and positionIdData are lateinit. Any
     * event other than Init that reads them before Init has set them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reclamationId: String
    private var palletId: Long = 0
    private var boxNumber: String? = null
    private var isAlcoholSet: Boolean = false
    /**
     * Defaults to 1 when the loaded position has no set size. Only values of 2 or more switch on
     * set scanning.
     */
    private var sizeOfAlcoholSet: Int = 1
    /**
     * Counts complete sets for set positions and single stamps otherwise. It is passed to the set
     * scan screen as progress.
     */
    private var scannedSetCounter: Int = 0
    /**
     * Holds the distinct stamps of the set being collected right now. It is emptied on Init and
     * after a set is sent successfully.
     */
    private var stampSetList: MutableList<String> = mutableListOf()
    private lateinit var alcoholPackagePosition: AlcoholPackagePosition
    private lateinit var palletNumber: String

    private lateinit var positionIdData: ActPositionIdData

    /**
     * Dispatches each UI event to its handler. A SingleScanEvent with a null barcode reaches
     * handleScan as null and is ignored there.
     */
    override fun handleUIEvent(event: ActAlcoholPackageUIEvent) {
        when (event) {
            is ActAlcoholPackageUIEvent.BackClick ->
                postRouteEvent(
                    ActAlcoholPackageRouteEvent.BackClick(
                        reclamationId = reclamationId,
                        positionData = positionIdData,
                        palletId = palletId,
                        palletNumber = palletNumber,
                    )
                )

            is ActAlcoholPackageUIEvent.Init -> handleInit(event)

            is ActAlcoholPackageUIEvent.GkAuthSuccess -> handleGkAuthSuccess()

            is ActAlcoholPackageUIEvent.SingleScanEvent -> handleScan(event.barcode?.value)

            is ActAlcoholPackageUIEvent.OpenScanClick -> handleOpenScanClick()

            is ActAlcoholPackageUIEvent.CompleteClick -> handleComplete()

            is ActAlcoholPackageUIEvent.ConfirmClick -> handleConfirm()

            is ActAlcoholPackageUIEvent.ShortageClick -> handleShortage()

            is ActAlcoholPackageUIEvent.PackageQuantityEvent -> handleQuantityConfirm(event.quantity)
        }
    }

    private fun handleInit(event: ActAlcoholPackageUIEvent.Init) {
        reclamationId = event.reclamationId
        palletId = event.palletId
        palletNumber = event.palletNumber
        positionIdData = event.positionIdData
        boxNumber = event.boxNumber
        // Drops any partly collected set left from an earlier load, so a reloaded box starts with
        // an empty set.
        stampSetList.clear()

        // On a plain error, the first lambda rethrows it with an action that reruns this same
        // Init. On a GK error, the second lambda stores that rerun and opens the GK auth screen.
        launchWithGKError({ throw it.addAction { handleInit(event) } }, {
            afterAuthGkSuccess = { handleInit(event) }
            postRouteEvent(ActAlcoholPackageRouteEvent.GkAuthScreen)
        }) {
            try {
                // The loading flag is reset in finally, so it also goes off when the use case
                // throws.
                postLoadingState(true)
                // With a null positionId nothing is loaded, and the screen only toggles loading.
                positionIdData.positionId?.let {
                    alcoholPackagePosition =
                        loadAlcoholPositionUseCase(reclamationId, palletId, it, boxNumber)
                    sizeOfAlcoholSet = alcoholPackagePosition.sizeOfAlcoholSet ?: 1
                    // A null set size or a size of 1 means single-stamp scanning. For example, a
                    // size of 6 gives isAlcoholSet = true.
                    isAlcoholSet = alcoholPackagePosition.sizeOfAlcoholSet?.let { it >= 2 } ?: false
                    // Integer division turns the stamp count into whole sets. For example, 7
                    // scanned stamps with a set size of 3 give 2 sets, and the stray stamp is not
                    // counted.
                    scannedSetCounter =
                        if (isAlcoholSet) alcoholPackagePosition.boxPosition.scannedStamps / sizeOfAlcoholSet
                        else alcoholPackagePosition.boxPosition.scannedStamps

                    // Only the posted copy carries the set count. The stored
                    // alcoholPackagePosition keeps the raw stamp count until the first set scan
                    // overwrites it.
                    postUiState(
                        stateManager.updateDetails(
                            alcoholPackagePosition.copy(
                                boxPosition = alcoholPackagePosition.boxPosition.copy(scannedStamps = scannedSetCounter)
                            )
                        )
                    )
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleScan(stamp: String?) {
        stamp?.let {
            // The error parameter is named explicitly because `it` already holds the stamp, and
            // the retry must rescan that same stamp.
            launchWithGKError({ error -> throw error.addAction { handleScan(it) } }, {
                afterAuthGkSuccess = { handleScan(it) }
                postRouteEvent(ActAlcoholPackageRouteEvent.GkAuthScreen)
            }) {
                try {
                    postLoadingState(true)
                    // The mode chosen in handleInit decides whether this stamp is sent on its own
                    // or collected into a set.
                    if (isAlcoholSet) {
                        handleScanSetStamp(it)
                    } else {
                        handleScanStamp(it)
                    }
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    private suspend fun handleScanStamp(stamp: String) {
        val stampResult = addStampUseCase(
            reclamationId,
            palletId,
            stamp,
            alcoholPackagePosition.boxPosition.id,
            positionIdData.plu
        )
        // The counter from the result is preferred. If the result has none, the local count is
        // raised by one, for example from 4 to 5.
        val scannedCounter = stampResult.scannedStamps
            ?: (alcoholPackagePosition.boxPosition.scannedStamps + 1)
        alcoholPackagePosition = alcoholPackagePosition.copy(
            boxPosition = alcoholPackagePosition.boxPosition.copy(scannedStamps = scannedCounter)
        )
        postUiState(stateManager.updateDetails(alcoholPackagePosition))
        // Reaching exactly the required count calls handleComplete, whose scanned >= required
        // branch opens quantity entry rather than completing the box.
        if (alcoholPackagePosition.boxPosition.scannedStamps == alcoholPackagePosition.boxPosition.requiredStamps) {
            handleComplete()
        }
    }

    // Each stamp is validated on its own; the set is sent once all of its stamps are collected
    private suspend fun handleScanSetStamp(stamp: String) {
        // Validation runs before the stamp joins the set, so a stamp that fails here is never
        // collected.
        validateStampUseCase(
            reclamationId,
            palletId,
            stamp,
            alcoholPackagePosition.boxPosition.id,
            positionIdData.plu
        )
        // A stamp scanned twice is kept only once, so repeating a stamp does not complete a set.
        if (stamp !in stampSetList) stampSetList.add(stamp)

        // The set is sent only when it holds exactly sizeOfAlcoholSet distinct stamps. For
        // example, with a size of 3, the third distinct stamp triggers addStampListUseCase.
        if (stampSetList.size == sizeOfAlcoholSet) {
            val stampResult = try {
                addStampListUseCase(
                    reclamationId,
                    palletId,
                    stampSetList,
                    alcoholPackagePosition.boxPosition.id,
                    positionIdData.plu
                )
            } catch (e: Exception) {
                stampSetList.removeAt(stampSetList.lastIndex)
                throw e
            }
            val scannedCounter = stampResult.scannedStamps
            // Cleared only after addStampListUseCase returns. If that call throws, the last
            // stamp is taken back out so that scanning it again completes the set.
            stampSetList.clear()

            // The returned stamp total is turned into sets. For example, 9 stamps with a size of 3
            // give 3 sets; with no total, the previous set count is raised by one.
            val updatedScannedCounter = scannedCounter?.let { it / sizeOfAlcoholSet }
                ?: (scannedSetCounter + 1)

            // From here on, the stored boxPosition.scannedStamps holds sets, and the completion
            // check below compares that set count with requiredStamps.
            alcoholPackagePosition = alcoholPackagePosition.copy(
                boxPosition = alcoholPackagePosition.boxPosition.copy(scannedStamps = updatedScannedCounter)
            )
            scannedSetCounter = updatedScannedCounter

            postUiState(stateManager.updateDetails(alcoholPackagePosition))
            if (alcoholPackagePosition.boxPosition.scannedStamps == alcoholPackagePosition.boxPosition.requiredStamps) {
                handleComplete()
            }
        }
    }

    /**
     * The shortage dialog passes false, so after confirmation the user stays on this screen with
     * refreshed details.
     */
    private fun handleShortage() {
        val dialogMessage = UiMessage.ConfirmationDialog(
            title = stateManager.shortageConfirmationTitle,
            message = stateManager.shortageConfirmationMessage,
            positiveButtonText = stateManager.confirm,
            positiveButtonCallback = { handleShortageConfirm(false) },
            negativeButtonText = stateManager.cancel,
        )
        postUiMessage(dialogMessage)
    }

    private fun handleShortageConfirm(isCompleted: Boolean) {
        launchWithGKError({ throw it.addAction { handleShortageConfirm(isCompleted) } }, {
            afterAuthGkSuccess = { handleShortageConfirm(isCompleted) }
            postRouteEvent(ActAlcoholPackageRouteEvent.GkAuthScreen)
        }) {
            try {
                postLoadingState(true)
                positionIdData.positionId?.let {
                    // boxPosition.id must not be null here, or !! throws before the use case runs.
                    val boxPosition = shortageConfirmUseCase(
                        actId = reclamationId,
                        palletId = palletId,
                        positionId = it,
                        boxId = alcoholPackagePosition.boxPosition.id!!
                    )
                    // Only the check status and the two stamp counters are taken from the result;
                    // the other box fields keep their local values.
                    alcoholPackagePosition = alcoholPackagePosition.copy(
                        boxPosition = alcoholPackagePosition.boxPosition.copy(
                            checkStatus = boxPosition.checkStatus,
                            requiredStamps = boxPosition.requiredStamps,
                            scannedStamps = boxPosition.scannedStamps
                        )
                    )
                    // true comes from the confirm-discrepancy dialog and leaves for the pallet
                    // detail screen; false only redraws this screen.
                    if (isCompleted)
                        postRouteEvent(ActAlcoholPackageRouteEvent.BackPalletDetail)
                    else postUiState(stateManager.updateDetails(alcoholPackagePosition))
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleComplete() {
        // A box that has all its required stamps goes to quantity entry, with "-" shown when it
        // has no number. Otherwise the box is completed remotely with its current itemsQuantity,
        // and the screen routes back.
        if (alcoholPackagePosition.boxPosition.scannedStamps >= alcoholPackagePosition.boxPosition.requiredStamps) {
            postRouteEvent(
                ActAlcoholPackageRouteEvent.OpenEnterQuantity(
                    alcoholPackagePosition.boxPosition.number ?: "-",
                    alcoholPackagePosition.itemName,
                    alcoholPackagePosition.plu
                )
            )
        } else {
            launchWithGKError({ throw it.addAction { handleComplete() } }, {
                afterAuthGkSuccess = { handleComplete() }
                postRouteEvent(ActAlcoholPackageRouteEvent.GkAuthScreen)
            }) {
                try {
                    postLoadingState(true)
                    positionIdData.positionId?.let {
                        completeBoxUseCase(
                            actId = reclamationId,
                            palletId = palletId,
                            positionId = it,
                            boxId = alcoholPackagePosition.boxPosition.id!!,
                            itemsQuantity = alcoholPackagePosition.boxPosition.itemsQuantity
                        )
                        postRouteEvent(
                            ActAlcoholPackageRouteEvent.BackClick(
                                reclamationId,
                                positionIdData,
                                palletId,
                                palletNumber
                            )
                        )
                    }
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    private fun handleConfirm() {
        // It uses the same threshold as handleComplete. Below it, the user must first confirm the
        // discrepancy, which then runs handleShortageConfirm(true).
        if (alcoholPackagePosition.boxPosition.scannedStamps >= alcoholPackagePosition.boxPosition.requiredStamps) {
            postRouteEvent(
                ActAlcoholPackageRouteEvent.OpenEnterQuantity(
                    alcoholPackagePosition.boxPosition.number ?: "-",
                    alcoholPackagePosition.itemName,
                    alcoholPackagePosition.plu
                )
            )
        } else {
            val dialogMessage = UiMessage.ConfirmationDialog(
                title = stateManager.shortageConfirmationTitle,
                message = stateManager.confirmDiscrepancyMessage,
                positiveButtonText = stateManager.confirm,
                positiveButtonCallback = { handleShortageConfirm(true) },
                negativeButtonText = stateManager.cancel,
            )
            postUiMessage(dialogMessage)
        }
    }

    private fun handleQuantityConfirm(itemsQuantity: Int) {
        launchWithGKError({ throw it.addAction { handleQuantityConfirm(itemsQuantity) } }, {
            afterAuthGkSuccess = { handleQuantityConfirm(itemsQuantity) }
            postRouteEvent(ActAlcoholPackageRouteEvent.GkAuthScreen)
        }) {
            try {
                postLoadingState(true)
                // Only an entered quantity equal to the box's itemsQuantity confirms the box
                // directly. Any other value, for example 5 entered against 6, asks the user to
                // confirm a discrepancy first.
                if (alcoholPackagePosition.boxPosition.itemsQuantity == itemsQuantity) {
                    positionIdData.positionId?.let {
                        confirmBoxUseCase(
                            actId = reclamationId,
                            palletId = palletId,
                            positionId = it,
                            boxId = alcoholPackagePosition.boxPosition.id!!,
                            itemsQuantity = itemsQuantity
                        )
                        postRouteEvent(
                            ActAlcoholPackageRouteEvent.BackClick(
                                reclamationId,
                                positionIdData,
                                palletId,
                                palletNumber
                            )
                        )
                    }
                } else {
                    val dialogMessage = UiMessage.ConfirmationDialog(
                        title = stateManager.shortageConfirmationTitle,
                        message = stateManager.completeDiscrepancyMessage,
                        positiveButtonText = stateManager.confirm,
                        positiveButtonCallback = { handleConfirmDiscrepancy(itemsQuantity) },
                        negativeButtonText = stateManager.cancel,
                    )
                    postUiMessage(dialogMessage)
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * A quantity discrepancy is recorded through shortageConfirmUseCase, not confirmBoxUseCase.
     * The entered quantity is applied only to the local copy before routing back.
     */
    private fun handleConfirmDiscrepancy(itemsQuantity: Int) {
        launchWithGKError({ throw it.addAction { handleConfirmDiscrepancy(itemsQuantity) } }, {
            afterAuthGkSuccess = { handleConfirmDiscrepancy(itemsQuantity) }
            postRouteEvent(ActAlcoholPackageRouteEvent.GkAuthScreen)
        }) {
            try {
                postLoadingState(true)
                positionIdData.positionId?.let {
                    val boxPosition = shortageConfirmUseCase(
                        actId = reclamationId,
                        palletId = palletId,
                        positionId = it,
                        boxId = alcoholPackagePosition.boxPosition.id!!
                    )
                    alcoholPackagePosition = alcoholPackagePosition.copy(
                        boxPosition = alcoholPackagePosition.boxPosition.copy(
                            checkStatus = boxPosition.checkStatus,
                            requiredStamps = boxPosition.requiredStamps,
                            scannedStamps = boxPosition.scannedStamps,
                            itemsQuantity = itemsQuantity
                        )
                    )
                    postRouteEvent(
                        ActAlcoholPackageRouteEvent.BackClick(
                            reclamationId,
                            positionIdData,
                            palletId,
                            palletNumber
                        )
                    )
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleOpenScanClick() {
        // For sets, the scan screen gets the complete-set count and the number of stamps already
        // collected for the unfinished set, so it can continue a partial set.
        if (isAlcoholSet) {
            val setData = ScanAlcoholSetData(
                reclamationId,
                palletId,
                alcoholPackagePosition.id,
                alcoholPackagePosition.plu,
                alcoholPackagePosition.itemName,
                alcoholPackagePosition.boxPosition.id,
                scannedSetCounter,
                sizeOfAlcoholSet,
                stampSetList.size
            )
            postRouteEvent(ActAlcoholPackageRouteEvent.OpenSetScan(setData))
        } else {
            postRouteEvent(ActAlcoholPackageRouteEvent.OpenScan)
        }
    }

    /**
     * It does nothing until some call has failed with a GK error. The stored action stays set
     * after it runs.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }
}
