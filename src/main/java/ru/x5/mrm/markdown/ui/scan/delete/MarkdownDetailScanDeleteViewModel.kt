/*
 * Lets the user flag previously added marking codes on a product for removal by scanning them.
 * Init stores the incoming product and a working copy. Each NewBarcode event matches the scan
 * against the working copy's cises, alcohol stamps or alcohol sets, sets forDeletion on the match
 * and posts a fresh state from the state manager. Complete drops the flagged entries and routes
 * the product back as the result. Back compares the two products to decide whether to warn before
 * leaving. Init must come before Back, NewBarcode or Complete, because both product fields are
 * lateinit and reading them earlier throws.
 */
package ru.x5.mrm.markdown.ui.scan.delete

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.markdown.domain.AlcoholSetData
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteRouteEvent
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteUIEvent
import ru.x5.mrm.markdown.ui.scan.delete.model.MarkdownDetailScanDeleteUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * Screen view model registered under the "DETAIL_SCAN_DELETE" key; all UI work goes through
 * postUiState, postUiMessage and postRouteEvent.
 */
class MarkdownDetailScanDeleteViewModel :
    BaseScreenViewModel<MarkdownDetailScanDeleteUIEvent, MarkdownDetailScanDeleteUIState, MarkdownDetailScanDeleteRouteEvent, MarkdownDetailScanDeleteStateManager>("DETAIL_SCAN_DELETE") {

    /**
     * Product as received at init, kept only to compare against on Back.
     */
    private lateinit var originalTypedProduct: MarkdownTypedProduct
    /**
     * Working product whose entries get their forDeletion flag set by scans and which Complete
     * filters and returns.
     */
    private lateinit var currentTypedProduct: MarkdownTypedProduct

    /**
     * The state manager comes from the view model scope and supplies every state snapshot and
     * every dialog string used here.
     */
    override fun initStateManager(): MarkdownDetailScanDeleteStateManager = scope.get()

    /**
     * Last barcode being processed, compared by equality to skip a repeated identical scan.
     */
    private var scannedBarcode: UiBarcode? = null

    override fun handleUIEvent(event: MarkdownDetailScanDeleteUIEvent) {
        when (event) {
            is MarkdownDetailScanDeleteUIEvent.BackClick -> {
                handleBackClick()
            }

            is MarkdownDetailScanDeleteUIEvent.Init -> {
                handleInit(event)
            }

            is MarkdownDetailScanDeleteUIEvent.NewBarcode -> {
                handleNewBarcode(event)
            }

            is MarkdownDetailScanDeleteUIEvent.Notified -> {
                handleNotified()
            }

            is MarkdownDetailScanDeleteUIEvent.SettingsClick -> {
                handleSettingsClick()
            }

            is MarkdownDetailScanDeleteUIEvent.Complete -> {
                handleComplete()
            }
        }
    }

    /**
     * Clears any held barcode so the first scan after init is never skipped as a repeat.
     */
    private fun handleInit(event: MarkdownDetailScanDeleteUIEvent.Init) {
        scannedBarcode = null
        originalTypedProduct = event.markdownDetailScanData.typedProduct
        // The working copy is the object that scans change; the original keeps the init value for
        // the Back comparison.
        currentTypedProduct = originalTypedProduct.copy()
        val currentState = stateManager.update(currentTypedProduct)
        postUiState(currentState)
    }

    /**
     * A confirmation dialog is shown only when the working product no longer equals the original;
     * its single action routes Back, and its negative button just closes the dialog.
     */
    private fun handleBackClick() {
        if (originalTypedProduct != currentTypedProduct) {
            postUiMessage(
                UiMessage.ActionDialog(
                    stateManager.quitWithoutSaveChangesQuestion,
                    actionButtons = listOf(
                        UiMessage.ActionButton(stateManager.quitWithoutSave, {
                            postRouteEvent(
                                MarkdownDetailScanDeleteRouteEvent.Back
                            )
                        })
                    ),
                    negativeButtonText = stateManager.cancel,
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
                )
            )
        } else {
            postRouteEvent(MarkdownDetailScanDeleteRouteEvent.Back)
        }
    }

    private fun handleSettingsClick() {
        postRouteEvent(MarkdownDetailScanDeleteRouteEvent.OpenAppSettings)
    }

    /**
     * The notify(true) state is posted before any validation, so even rejected scans raise the
     * notification that Notified later clears.
     */
    private fun handleNewBarcode(event: MarkdownDetailScanDeleteUIEvent.NewBarcode) {
        val barcode = event.barcode
        // Skips a barcode equal to the one still held. Each handled product branch resets the
        // holder to null before returning, so the holder stays set only for product types that
        // fall to the else branch.
        if (scannedBarcode != null && scannedBarcode == barcode) {
            return
        }
        scannedBarcode = barcode
        postUiState(stateManager.notify(true))
        when (val targetTypedProduct = currentTypedProduct) {
            is MarkdownTypedProduct.PieceMarkedProduct -> {
                // Cises are accepted only from detected DataMatrix codes; any other barcode shows
                // the not-a-cis dialog and changes nothing.
                if (barcode !is UiDetectedBarcode
                    || barcode.format != UiBarcodeFormat.DATA_MATRIX
                ) {
                    showErrorMessage(stateManager.error, stateManager.youScannedNotCis)
                    scannedBarcode = null
                    return
                }
                // Matching is by value against the cises added earlier. Example: with cises A and
                // B and a scan of B, B is flagged; a second scan of B then hits the already-marked
                // error.
                val targetCis = targetTypedProduct.scannedCises.find { it.value == barcode.value }
                when {
                    // ошибка, значит такого КИЗ вообще не было в списке добавленных
                    targetCis == null -> {
                        showErrorMessage(
                            stateManager.error,
                            stateManager.thisCisCannotBeRemovedAsItHasNotBeenAddedBefore
                        )
                    }
                    // ошибка, значит такой КИЗ уже помечен к удалению
                    targetCis.forDeletion -> {
                        showErrorMessage(
                            stateManager.error,
                            stateManager.thisCisHasAlreadyBeenMarkedForDeletion
                        )
                    }
                    // всё ок, мы сейчас пометим к удалению
                    else -> {
                        // The entry is changed in place inside currentTypedProduct, so update
                        // receives the changed product without a reassignment.
                        targetCis.forDeletion = true
                        val currentState = stateManager.update(currentTypedProduct)
                        postUiState(currentState)
                    }
                }
                // Cleared after success and after both errors, so the same code can be scanned
                // again and get its result shown again.
                scannedBarcode = null
                return
            }

            is MarkdownTypedProduct.AlcoholProduct -> {
                // Same DataMatrix rule as for cises, with the stamp-specific error text.
                if (barcode !is UiDetectedBarcode || barcode.format != UiBarcodeFormat.DATA_MATRIX
                ) {
                    showErrorMessage(stateManager.error, stateManager.youScannedNotAlcoholStamp)
                    scannedBarcode = null
                    return
                }
                // The first stamp with an equal value is the one flagged; codes that were never
                // added produce the not-added-before dialog.
                val targetAlcoholStamp =
                    targetTypedProduct.scannedStamps.find { it.value == barcode.value }
                when {
                    // ошибка, значит такой алкогольной марки вообще не было в списке
                    targetAlcoholStamp == null -> {
                        showErrorMessage(
                            stateManager.error,
                            stateManager.thisAlcoholStampCannotBeRemovedAsItHasNotBeenAddedBefore
                        )
                    }
                    // ошибка, значит такая алкогольная марка уже помечена к удалению
                    targetAlcoholStamp.forDeletion -> {
                        showErrorMessage(
                            stateManager.error,
                            stateManager.thisAlcoholStampHasAlreadyBeenMarkedForDeletion
                        )
                    }
                    // всё ок, мы сейчас пометим к удалению
                    else -> {
                        targetAlcoholStamp.forDeletion = true
                        val currentState = stateManager.update(currentTypedProduct)
                        postUiState(currentState)
                    }
                }
                scannedBarcode = null
                return
            }

            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // Sets skip the format check: any barcode value is looked up across the stamps of
                // every set, and the first set holding it is the target. The whole set is then
                // flagged, not the single stamp.
                val targetAlcoholSet =
                    targetTypedProduct.scannedStampsInSets.find { alcoholSet: AlcoholSetData ->
                        alcoholSet.alcoholStamps.any { it.value == barcode.value }
                    }
                when {
                    // ошибка, значит набора вообще не было
                    targetAlcoholSet == null -> {
                        showErrorMessage(
                            stateManager.error,
                            stateManager.alcoholSetWithThisAlcoholStampHasNotBeenAddedBefore
                        )
                    }
                    // ошибка, значит набор уже помечен к удалению
                    targetAlcoholSet.forDeletion -> {
                        showErrorMessage(
                            stateManager.error,
                            stateManager.alcoholSetWithThisAlcoholStampIsAlreadyMarkedForDeletion
                        )
                    }
                    // всё ок, мы сейчас пометим к удалению
                    else -> {
                        targetAlcoholSet.forDeletion = true
                        val currentState = stateManager.update(currentTypedProduct)
                        postUiState(currentState)
                    }
                }
                scannedBarcode = null
                return
            }
            else -> Unit
        }
    }

    /**
     * Posts the notify(false) state, clearing the notification raised on each new barcode.
     */
    private fun handleNotified() {
        postUiState(stateManager.notify(false))
    }

    /**
     * Applies the flags: for each of the three product kinds, entries marked forDeletion are
     * removed and the collection is rebuilt. Example: three cises with one flagged leaves two.
     * Other product kinds are returned unchanged.
     */
    private fun handleComplete() {
        // The local val shadows the field so the when branches can smart-cast it and reassign its
        // collections.
        val currentTypedProduct = this.currentTypedProduct
        when (currentTypedProduct) {
            is MarkdownTypedProduct.PieceMarkedProduct -> {
                // The filtering is done on a list copy, and the result is stored back as a new
                // mutable set on the same product object.
                val newScannedCises = currentTypedProduct.scannedCises.toMutableList()
                newScannedCises.removeAll { it.forDeletion }
                currentTypedProduct.scannedCises = newScannedCises.toMutableSet()
            }

            is MarkdownTypedProduct.AlcoholProduct -> {
                val newStamps = currentTypedProduct.scannedStamps.toMutableList()
                newStamps.removeAll { it.forDeletion }
                currentTypedProduct.scannedStamps = newStamps.toMutableSet()
            }

            is MarkdownTypedProduct.AlcoholSetProduct -> {
                val newSets = currentTypedProduct.scannedStampsInSets.toMutableList()
                newSets.removeAll { it.forDeletion }
                currentTypedProduct.scannedStampsInSets = newSets.toMutableSet()
            }
            else -> Unit
        }
        // Reads the field, which is the same object just filtered above, so the route result
        // carries the cleaned collections.
        val resultRouteData = MarkdownDetailScanData(
            typedProduct = this.currentTypedProduct
        )
        postRouteEvent(MarkdownDetailScanDeleteRouteEvent.Result(resultRouteData))
    }

    /**
     * The title is optional, but every call in this class passes stateManager.error as the title.
     */
    private fun showErrorMessage(title: String? = null, message: String) {
        postUiMessage(UiMessage.SimpleDialog(title, message))
    }
}
