/*
 * Screen view model for the list of roll cages bound to one pallet. UI events arrive at
 * handleUIEvent: back, scan and roll cage clicks become route events, while Init, CompleteClick
 * and ScanResult run coroutine work through the three interactors. Init must come first, because
 * it stores the pallet number and starts collecting the pallet flow, and scan and completion
 * handling read that number and the cached pallet. Each network call sets the loading state in
 * try/finally, and on failure rethrows the error with an attached action that reruns the same
 * method.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound

import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.rollcages.palletSort.domain.pallet.PalletInteractor
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletStatus
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletWithRollCages
import ru.x5.mrm.rollcages.palletSort.domain.product.ProductInteractor
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.RollCageInteractor
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.BoundRollCagesRouteEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.BoundRollCagesUIEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.BoundRollCagesUIState

class BoundRollCagesViewModel :
    BaseScreenViewModel<BoundRollCagesUIEvent, BoundRollCagesUIState, BoundRollCagesRouteEvent, BoundRollCagesStateManager>(
        "BOUND_ROLL_CAGES"
    ) {

    private val interactor: RollCageInteractor by lazy { scope.get() }
    private val palletInteractor: PalletInteractor by lazy { scope.get() }
    private val productInteractor: ProductInteractor by lazy { scope.get() }

    /**
     * Set by onInit and empty until then; the product lookup and the status update both send it to
     * the server.
     */
    private var palletNumber = ""

    /**
     * Latest value emitted by the pallet flow and null before the first emission. While it is
     * null, Complete clicks do nothing and every scan falls through to the product request.
     */
    private var palletWithRollCages: PalletWithRollCages? = null

    override fun initStateManager() = scope.get<BoundRollCagesStateManager>()

    override fun handleUIEvent(event: BoundRollCagesUIEvent) {
        when (event) {
            is BoundRollCagesUIEvent.Init -> onInit(event)
            is BoundRollCagesUIEvent.BackClick -> postRouteEvent(BoundRollCagesRouteEvent.Back)
            is BoundRollCagesUIEvent.ScanClick -> postRouteEvent(BoundRollCagesRouteEvent.Scan)
            is BoundRollCagesUIEvent.RollCageClick -> postRouteEvent(
                BoundRollCagesRouteEvent.RollCageProducts(
                    event.palletNumber,
                    event.rollCageId,
                    event.rollCageNumber
                )
            )
            is BoundRollCagesUIEvent.CompleteClick -> onCompleteClick()
            is BoundRollCagesUIEvent.ScanResult -> onScanResult(event)
        }
    }

    private fun onInit(event: BoundRollCagesUIEvent.Init) {
        palletNumber = event.palletNumber
        launch {
            // Each emission replaces the cached pallet and posts a fresh UI state built by the
            // state manager. This collection keeps running in its own coroutine, separate from the
            // fetch below.
            palletInteractor.getPalletWithRollCagesFlow(event.palletId).collect {
                palletWithRollCages = it
                postUiState(stateManager.update(it))
            }
        }
        // When the event is marked as prefetched, no network fetch is made and the screen relies
        // on the flow alone.
        if (!event.isPrefetched) {
            fetchRollCages(event.palletNumber)
        }
    }

    private fun onCompleteClick() {
        palletWithRollCages?.let {
            // Completion is allowed either way: when not every item is scanned, the warning
            // dialog's action runs the same status update.
            if (it.isAllScanned()) {
                updatePalletStatus()
            } else {
                postMessage(
                    UiMessage.SimpleDialog(
                        stateManager.payAttention,
                        stateManager.notAllProductsScanned,
                        buttonText = stateManager.confirm,
                        action = { updatePalletStatus() },
                    )
                )
            }
        }
    }

    private fun onScanResult(event: BoundRollCagesUIEvent.ScanResult) {
        launchWithError({ throw it.addAction { onScanResult(event) } }) {
            // сначала ищем роллкейдж по номеру, иначе запрашиваем товар по штрихкоду
            val (rollCage, plu) = try {
                postLoadingState(true)
                // The barcode is matched against roll cage numbers ignoring case, so a scanned
                // "rc12" finds the cage numbered "RC12". A match skips the product request and
                // gives a null plu.
                val scannedRollCage = palletWithRollCages?.rollCages?.find {
                    it.number.equals(event.barcode.value, ignoreCase = true)
                }
                if (scannedRollCage != null) {
                    scannedRollCage to null
                } else {
                    val product = try {
                        productInteractor.fetchProduct(
                            palletNumber = palletNumber,
                            barcode = event.barcode.value
                        )
                    } catch (e: Throwable) {
                        // Only an HTTP 404 is treated as a product missing from the supply. It
                        // shows a dialog and returns from the whole coroutine, and the finally
                        // block still clears the loading state. Any other error is rethrown to the
                        // error handler.
                        val isProductNotFoundException =
                            (e as? MrmHttpException)?.responseCode == HttpURLConnection.HTTP_NOT_FOUND
                        if (isProductNotFoundException) {
                            postUiMessage(
                                UiMessage.SimpleDialog(
                                    stateManager.productNotInSupply,
                                    stateManager.needToPutProductInRc,
                                    buttonText = stateManager.confirm
                                )
                            )
                            return@launchWithError
                        } else {
                            throw e
                        }
                    }

                    // The product's rollCageId selects the cage from the cached pallet. If no cage
                    // matches, the pair holds a null cage together with the product's plu.
                    palletWithRollCages?.rollCages?.firstOrNull {
                        it.id == product?.rollCageId
                    } to product?.plu
                }
            } finally {
                postLoadingState(false)
            }

            // No cage and no plu means an unknown code was scanned. No cage but a plu means the
            // product's roll cage is not among this pallet's cages. A found cage means navigation,
            // with a null plu when the cage itself was scanned.
            if (rollCage == null) {
                if (plu == null) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.unknownProductOrRcWasScanned,
                            buttonText = stateManager.ok
                        )
                    )
                } else {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.rcNotCompatibleForPallet,
                            buttonText = stateManager.ok
                        )
                    )
                }
            } else {
                postRouteEvent(
                    BoundRollCagesRouteEvent.Product(
                        palletNumber = palletNumber,
                        rollCageId = rollCage.id,
                        rollCageNumber = rollCage.number,
                        plu = plu
                    )
                )
            }

        }
    }

    private fun updatePalletStatus() {
        launchWithError({ throw it.addAction { updatePalletStatus() } }) {
            val pallet = try {
                postLoadingState(true)
                // The returned pallet supplies the roll cages for the distribution message and the
                // id for the Complete route. That route is posted only when the user confirms the
                // dialog.
                palletInteractor.updateStatus(
                    palletNumber = palletNumber,
                    status = PalletStatus.COMPLETED
                )
            } finally {
                postLoadingState(false)
            }
            postUiMessage(
                UiMessage.SimpleDialog(
                    stateManager.distributeRc,
                    stateManager.getDistributeRollCageMessage(pallet.rollCages),
                    buttonText = stateManager.confirm,
                    action = {
                        postRouteEvent(BoundRollCagesRouteEvent.Complete(palletId = pallet.id))
                    }
                )
            )
        }
    }

    private fun fetchRollCages(palletNumber: String) {
        launchWithError({ throw it.addAction { fetchRollCages(palletNumber) } }) {
            try {
                postLoadingState(true)
                // The returned value is not used here; the screen state comes only from the pallet
                // flow collected in onInit.
                interactor.fetchRollCages(palletNumber = palletNumber)
            } finally {
                postLoadingState(false)
            }
        }
    }
}
