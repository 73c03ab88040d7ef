/*
 * Runs the bag hand-over screen. It mirrors the repository's bags-to-obtain and store-summary
 * flows into UI state, and turns UI events into repository calls, dialogs and navigation. A scan
 * first checks whether redirection is needed. It then goes either through the dynamic-capacity
 * check or through shelf selection, and ends in an obtain call followed by a data refresh. Dialog
 * buttons re-enter through postEvent, so each step of a multi-step flow arrives as a separate UI
 * event instead of being awaited in one call.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.network.NetworkBoundResource
import kotlinx.coroutines.flow.first
import ru.x5.mrm.core.network.isLoading
import ru.x5.mrm.core.network.filterIsResult
import ru.x5.mrm.database.entities.FivePostPointInfoEntity
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.model.ObtainRejectReason
import ru.x5.mrm.fivepost.data.model.ShipmentMessageCode
import ru.x5.mrm.fivepost.data.repository.FivePostRepository
import ru.x5.mrm.fivepost.data.repository.GkFivePostPropertiesRepository
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.mrm.fivepost.toColor
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsRouteEvent
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIEvent
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.features.scan.common.ui.model.UiBarcode

class FivePostObtainBagsViewModel(
    screen: Screen.ObtainBags,
    gkFivePostPropertiesRepository: GkFivePostPropertiesRepository,
    private val fivePostRepository: FivePostRepository,
    private val resourceDelegate: ResourceDelegate
) : BaseFivePostScreenViewModel<FivePostObtainBagsUIEvent, FivePostObtainBagsUIState, FivePostObtainBagsRouteEvent, FivePostObtainBagsStateManager>(
    screen
) {
    /**
     * stateIn turns each repository flow into a StateFlow. The init block collects these values,
     * and updateData reads them to decide whether a load is already running.
     */
    private val bagsToObtainState: StateFlow<NetworkBoundResource.Resource<List<FivePostBagToObtainWrapper>>> =
        fivePostRepository.bagsToObtain.stateIn()
    private val storeSummaryState: StateFlow<NetworkBoundResource.Resource<FivePostStoreSummaryEntity>> =
        fivePostRepository.storeSummary.stateIn()
    /**
     * pointInfoState is never collected here. Only its current value is read, in
     * obtainOrShowShelvesScreen. While its data is null, the dynamic-capacity path is skipped.
     */
    private val pointInfoState: StateFlow<NetworkBoundResource.Resource<FivePostPointInfoEntity>> =
        fivePostRepository.pointInfo.stateIn()

    init {
        launch {
            // mapNotNull drops resources whose data is null, so the UI keeps showing the previous
            // list instead of being cleared.
            bagsToObtainState.mapNotNull { it.data }.collect { bags ->
                postUiState(stateManager.updateBags(bags))
            }
        }

        launch {
            storeSummaryState.mapNotNull { it.data }.collect { storeSummary ->
                postUiState(stateManager.updateStoreSummary(storeSummary))
            }
        }

        // The colour is read once, from the properties' current value at construction, and later
        // changes are not observed here. When bagIndicationColour is null, null is passed to the
        // state manager.
        postUiState(
            stateManager.updateIndicationColor(
                gkFivePostPropertiesRepository.fivePostProperties.value.bagIndicationColour?.toColor()
            )
        )
    }

    override fun initStateManager(): FivePostObtainBagsStateManager {
        return FivePostObtainBagsStateManager()
    }

    /**
     * Events that call the repository switch the loading state on before the work and off in a
     * finally block. This means the indicator is cleared even when a handler throws. Navigation
     * events and ShelfSelectionDismissed post their result directly, without a loading state.
     */
    override suspend fun handleUIEventSuspended(event: FivePostObtainBagsUIEvent) {
        when (event) {
            is FivePostObtainBagsUIEvent.UpdateData -> {
                postLoadingState(true)
                try {
                    updateData()
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsUIEvent.BackButtonPressed -> postRouteEvent(FivePostObtainBagsRouteEvent.Back)
            is FivePostObtainBagsUIEvent.ScanButtonPressed -> postRouteEvent(FivePostObtainBagsRouteEvent.Scan)
            is FivePostObtainBagsUIEvent.ShelfSelectionDismissed -> postUiState(stateManager.setModeObtain())
            is FivePostObtainBagsUIEvent.BagItemPressed -> postRouteEvent(
                FivePostObtainBagsRouteEvent.OpenBagDetails(
                    event.bag.barcode
                )
            )

            is FivePostObtainBagsUIEvent.BarcodeScanned -> {
                postLoadingState(true)
                try {
                    handleBarcodeScanned(event.barcode)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsUIEvent.UserConfirmedRedirection -> {
                postLoadingState(true)
                try {
                    handleUserConfirmedRedirection(
                        event.barcode
                    )
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsUIEvent.ShelfSelected -> {
                postLoadingState(true)
                try {
                    handleUserSelectedShelf(
                        event.shelf
                    )
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsUIEvent.Placed -> {
                postLoadingState(true)
                try {
                    handlePlaced(event)
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsUIEvent.NoSpaceOnShelf -> {
                postLoadingState(true)
                try {
                    handleNoSpaceOnShelf(
                        event
                    )
                } finally {
                    postLoadingState(false)
                }
            }

            is FivePostObtainBagsUIEvent.UserCheckedFreeSpace -> {
                postLoadingState(true)
                try {
                    handleUserCheckFreeSpace(
                        event
                    )
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    private suspend fun updateData() {
        // Failures in either refresh are posted as an error with a retry action. That action
        // re-sends UpdateData, so the user can repeat the whole refresh.
        val context = Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            postError(throwable.addAction { postEvent(FivePostObtainBagsUIEvent.UpdateData) })
        }
        // Under supervisorScope, a failure of one child does not cancel the other, and each
        // child's exception goes to its own handler. The scope suspends until both children
        // finish, so callers such as handlePlaced wait for the refresh before the loading state is
        // switched off.
        supervisorScope {
            // If a load is already in progress, the code waits for its first result and rethrows
            // that result's failure instead of starting a second update. Otherwise it triggers
            // update. Either way, an error reaches the handler above.
            launch(context) { if (bagsToObtainState.isLoading()) bagsToObtainState.filterIsResult().first().getOrThrow() else fivePostRepository.bagsToObtain.update() }
            launch(context) { if (storeSummaryState.isLoading()) storeSummaryState.filterIsResult().first().getOrThrow() else fivePostRepository.storeSummary.update() }
        }
    }

    private suspend fun handleBarcodeScanned(barcodeData: UiBarcode) {
        val barcode = barcodeData.value
        try {
            // The server decides whether the scanned bag must be redirected before it can be
            // obtained.
            val response = fivePostRepository.checkIsNeedToRedirect(barcode)
            if (response.needRedirect) {
                // The positive button carries the "no" text and the negative button the "yes"
                // text. Only the negative callback posts UserConfirmedRedirection, so choosing
                // "no" posts nothing and the bag is not obtained.
                postUiMessage(UiMessage.ConfirmationDialog(
                    title = resourceDelegate.getString(R.string.five_post_confirm_redirection_title),
                    message = response.message,
                    positiveButtonText = resourceDelegate.getString(R.string.no),
                    negativeButtonText = resourceDelegate.getString(R.string.yes),
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR,
                    negativeButtonCallback = {
                        postEvent(
                            FivePostObtainBagsUIEvent.UserConfirmedRedirection(
                                barcodeData
                            )
                        )
                    }
                ))
                // This return keeps the bag from being obtained until the user answers the
                // redirection dialog.
                return
            }
            obtainOrShowShelvesScreen(barcodeData)
        } catch (screen: FivePostException.Expected.NeedToShowParcelStatusScreen) {
            // This expected exception is turned into navigation to the status-check screen for the
            // same barcode.
            postRouteEvent(FivePostObtainBagsRouteEvent.CheckStatus(barcodeData))
        } catch (e: FivePostException.HttpException) {
            // A 404 shows the server's message as a warning with no retry, and nothing is shown if
            // the message is null. Any other HTTP code is posted as an error whose retry re-sends
            // BarcodeScanned.
            if (e.responseCode == 404) {
                val message = e.message
                if (message != null) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            title = resourceDelegate.getString(R.string.warning),
                            message = message
                        )
                    )
                }
            } else {
                postError(e.addAction {
                    postEvent(
                        FivePostObtainBagsUIEvent.BarcodeScanned(
                            barcodeData
                        )
                    )
                })
            }
        } catch (screen: Exception) {
            // Exceptions that are not HTTP errors are posted without a retry action.
            postError(screen)
        }
    }

    /**
     * The redirection check is skipped here because the user has already accepted it. On failure,
     * the retry action re-sends the same confirmation event.
     */
    private suspend fun handleUserConfirmedRedirection(barcode: UiBarcode) {
        try {
            obtainOrShowShelvesScreen(barcode)
        } catch (screen: Exception) {
            postError(screen.addAction {
                postEvent(
                    FivePostObtainBagsUIEvent.UserConfirmedRedirection(
                        barcode
                    )
                )
            })
        }
    }

    private suspend fun handleUserSelectedShelf(shelf: Shelf) {
        try {
            // The mode is captured before being reset to obtain, so the barcode held by ChooseSelf
            // mode is still available. If the mode was not ChooseSelf, picking a shelf only resets
            // the mode and nothing is obtained.
            val currentMode = stateManager.state.mode
            postUiState(stateManager.setModeObtain())

            (currentMode as? FivePostObtainBagsUIState.Mode.ChooseSelf)?.parcelBarcode?.let { barcode ->
                obtain(barcode.value, shelf.shelfNo)
                updateData()
            }
        } catch (screen: Exception) {
            postError(screen)
        }
    }

    private suspend fun handlePlaced(event: FivePostObtainBagsUIEvent.Placed) {
        try {
            val barcode = event.barcode
            // Placed comes from the dynamic-capacity confirmation, where no shelf is chosen, so
            // the bag is obtained with a null shelf number.
            obtain(barcode.value, shelfNo = null)
            updateData()
        } catch (screen: Exception) {
            postError(screen)
        }
    }

    private suspend fun handleNoSpaceOnShelf(event: FivePostObtainBagsUIEvent.NoSpaceOnShelf) {
        try {
            val barcode = event.barcode
            // Answering "no space" in the dynamic-capacity dialog leads to the separate free-space
            // question.
            askFreeSpaceExists(barcode)
        } catch (screen: Exception) {
            postError(screen)
        }
    }

    /**
     * Unlike obtainOrShowShelvesScreen, this path gives no special handling to an empty shelf
     * list. HTTP failures from getShelves go to postError rather than falling back to obtaining
     * without a shelf.
     */
    private suspend fun handleUserCheckFreeSpace(event: FivePostObtainBagsUIEvent.UserCheckedFreeSpace) =
        try {
            if (event.hasSpace) {
                val shelves = fivePostRepository.getShelves()
                postUiState(stateManager.setModeChooseShelf(shelves, event.barcode))
            } else {
                // When the user reports no free space, the bag is rejected with NO_FREE_SPACE. The
                // server's reply is shown, and the lists are then refreshed.
                val response = fivePostRepository.obtainReject(
                    event.barcode.value,
                    ObtainRejectReason.NO_FREE_SPACE
                )
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = resourceDelegate.getString(R.string.warning),
                        message = response.message,
                    )
                )
                updateData()
            }
        } catch (screen: Exception) {
            postError(screen)
        }

    /**
     * Either this ends in choose-shelf mode, with the later ShelfSelected event doing the obtain,
     * or it obtains immediately and refreshes.
     */
    private suspend fun obtainOrShowShelvesScreen(barcode: UiBarcode) {
        // При динамической вместимости размещение проверяется отдельным запросом
        if (pointInfoState.value.data?.dynamicCapacityEnabled == true) {
            obtainDynamicCapacityCheck(barcode)
            return
        }

        // An HTTP failure while loading shelves is treated as "no shelves", so the bag is still
        // obtained without a shelf. Other exceptions propagate to the caller.
        val shelves = try {
            fivePostRepository.getShelves()
        } catch (e: FivePostException.HttpException) {
            emptyList()
        }

        // Если список ячеек пуст, выдаём без выбора ячейки
        if (shelves.isNotEmpty()) {
            // Obtaining is deferred until the user picks a shelf, which arrives as ShelfSelected.
            postUiState(stateManager.setModeChooseShelf(shelves, barcode))
        } else {
            obtain(barcode.value, shelfNo = null)
            updateData()
        }
    }

    /**
     * The server says whether the bag fits. If it does, a dialog offers confirm, which posts
     * Placed, or no space on shelf, which posts NoSpaceOnShelf. If it does not fit, the free-space
     * question is asked straight away.
     */
    private suspend fun obtainDynamicCapacityCheck(barcode: UiBarcode) {
        val response = fivePostRepository.obtainCheck(barcode.value)
        if (response.canBePlaced) {
            postUiMessage(UiMessage.ConfirmationDialog(
                title = resourceDelegate.getString(R.string.warning),
                message = response.message,
                positiveButtonText = resourceDelegate.getString(R.string.confirm),
                positiveButtonCallback = {
                    postEvent(
                        FivePostObtainBagsUIEvent.Placed(
                            barcode
                        )
                    )
                },
                negativeButtonText = resourceDelegate.getString(R.string.five_post_no_space_on_shelf),
                negativeButtonCallback = {
                    postEvent(
                        FivePostObtainBagsUIEvent.NoSpaceOnShelf(
                            barcode
                        )
                    )
                },
            ))
        } else {
            askFreeSpaceExists(barcode)
        }
    }

    /**
     * The question text comes from the server for IS_FREE_SPACE_EXISTS. The "yes" answer posts
     * UserCheckedFreeSpace with true and the "no" answer posts it with false, and
     * handleUserCheckFreeSpace picks the next step from that flag.
     */
    private suspend fun askFreeSpaceExists(barcode: UiBarcode) {
        val message =
            fivePostRepository.getShipmentMessage(ShipmentMessageCode.IS_FREE_SPACE_EXISTS)
        postUiMessage(UiMessage.ConfirmationDialog(
            title = resourceDelegate.getString(R.string.warning),
            message = message,
            positiveButtonText = resourceDelegate.getString(R.string.yes),
            positiveButtonCallback = {
                postEvent(
                    FivePostObtainBagsUIEvent.UserCheckedFreeSpace(
                        barcode,
                        true
                    )
                )
            },
            negativeButtonText = resourceDelegate.getString(R.string.no),
            negativeButtonCallback = {
                postEvent(
                    FivePostObtainBagsUIEvent.UserCheckedFreeSpace(
                        barcode,
                        false
                    )
                )
            },
        ))
    }

    /**
     * The server's message is shown only when it is non-blank, so a null or blank message means
     * the obtain finishes without a dialog. Callers run updateData afterwards to reload the lists.
     */
    private suspend fun obtain(barcode: String, shelfNo: String?) {
        val response = fivePostRepository.obtain(barcode, shelfNo)
        response.message?.takeIf { it.isNotBlank() }?.let { message ->
            postUiMessage(UiMessage.SimpleDialog(message = message))
        }
    }
}
