/*
 * Handles one scanned barcode for a write-off document position and keeps the scan-add screen in
 * step with the result. `processQuantityChange` branches on the kind of position in
 * `currentPosition`. Each branch first checks the barcode format, then calls the matching use
 * cases. Alcohol positions are checked stamp by stamp and uploaded, and a set is uploaded only
 * once it is complete. Each result is written back into `currentPosition`. `updatePositionState`
 * then rebuilds the screen state and the top bar from that one field, so that field and
 * `scannedBarcode` are the shared state every step reads and resets.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_this_product_only_cis_scanning_allowed
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_alcohol_stamp_has_already_been_scanned
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData

/**
 * Scan-add screen component for a write-off position.
 */
class DefaultPositionScanAddComponent(
    componentContext: ComponentContext,
    private val position: WriteOffDocumentTypedPosition,
) : DefaultBaseScreenComponent<PositionScanAddComponent.Intent, PositionScanAddComponent.State, PositionScanAddComponent.Effect, PositionScanAddComponent.Route>(
    componentContext
), PositionScanAddComponent {

    /**
     * Working copy of the position; each use-case result replaces it. Being lateinit, it must be
     * assigned before `processQuantityChange` or `updatePositionState` reads it, otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * The barcode being processed. Every exit path of `processQuantityChange` sets it back to
     * null, except the branch where the alcohol upload step completes without returning early,
     * which clears it through `finishProcessQuantityChange`.
     */
    private var scannedBarcode: UiBarcode? = null

    /**
     * The `product` argument is used only to rerun this same method from the DataMatrix dialog
     * callback. Every branch reads the concrete type and fields of `currentPosition` instead.
     */
    private suspend fun processQuantityChange(product: WriteOffProduct) {
        // AlcoholPosition and AlcoholSetPosition share the format and stamp checks below. The
        // later code then splits on whether the stamp belongs to a set.
        when (currentPosition) {
            is WriteOffDocumentTypedPosition.AlcoholPosition, is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                // Only DATA_MATRIX or PDF417 passes. A null barcode also fails here, because its
                // null format equals neither value.
                if (scannedBarcode?.format != UiBarcodeFormat.DATA_MATRIX
                    && scannedBarcode?.format != UiBarcodeFormat.PDF417
                ) {
                    val errorTitle = getString(Res.string.features_write_off__error)
                    val errorMessage =
                        getString(Res.string.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed)
                    showErrorMessage(errorMessage, errorTitle)
                    scannedBarcode = null
                    return
                }

                // the stamp check failure is reported and the scan is discarded
                try {
                    // The `!!` on documentId, plu and the barcode sit inside the try. A missing
                    // value therefore ends up in the same error path as a rejected stamp.
                    getWriteOffAlcoholStampCheckUseCase()(
                        currentPosition.documentId!!,
                        currentPosition.product.plu!!,
                        scannedBarcode!!.value
                    )
                } catch (tr: Throwable) {
                    Logger.e("", tr)
                    // ensureActive rethrows only when this coroutine itself is cancelled. A
                    // CancellationException raised by the callee while the job is still active is
                    // shown as an ordinary error.
                    if (tr is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                    val errorTitle = getString(Res.string.features_write_off__error)
                    // The exception's own message is shown when it has one; otherwise the generic
                    // unknown-error string is used.
                    val errorMessage = tr.message
                        ?: getString(Res.string.features_write_off__unknown_error)
                    showErrorMessage(errorMessage, errorTitle)
                    updateState {
                        it.copy(
                            baseContentState = AddScanScreenData.Error,
                        )
                    }
                    scannedBarcode = null
                    return
                }

                // A set collects stamps locally and uploads them all at once. A single-bottle
                // position uploads each stamp as it is scanned.
                if (currentPosition is WriteOffDocumentTypedPosition.AlcoholSetPosition) {

                    val previousState = currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition
                    // toMutableSet makes a new set, so previousState keeps the stamps from before
                    // this scan. The rollback after a failed upload depends on that.
                    val stamps = previousState.currentScannedStamps.toMutableSet()
                    val scannedStamp = scannedBarcode!!.value

                    // Example: set size 3 with stamps {A, B}. Scanning A again stops here with the
                    // already-scanned error and nothing changes. Scanning C continues.
                    if (stamps.contains(scannedStamp)) {
                        val errorTitle = getString(Res.string.features_write_off__error)
                        val errorMessage =
                            getString(Res.string.features_write_off__this_alcohol_stamp_has_already_been_scanned)
                        showErrorMessage(errorMessage, errorTitle)
                        scannedBarcode = null
                        return
                    }

                    stamps.add(scannedStamp)
                    // The grown set is stored before any network call, so the screen counter
                    // advances even while the set is still incomplete.
                    currentPosition = previousState.copy(
                        currentScannedStamps = stamps
                    )

                    // если набрали все марки - создаем позицию (если её ещё нет) и отправляем марки
                    if (stamps.size == previousState.sizeOfAlcoholSet) {
                        // A set that has reached its size but has no server position yet is
                        // created first. The stamps need a positionId to attach to.
                        if (currentPosition.positionId == null) {
                            try {
                                currentPosition = getCreateWriteOffDocumentPositionUseCase()(
                                    documentId = currentPosition.documentId!!,
                                    productId = currentPosition.product.plu!!,
                                    basketUniqueName = currentPosition.defectName ?: "",
                                    stampId = null,
                                    quantity = currentPosition.countedQuantity ?: 0f,
                                    productionDate = currentPosition.productShelfLife?.let {
                                        // Shelf life is parsed as ISO date text. Text that does
                                        // not parse throws inside this try and is treated like a
                                        // failed create.
                                        LocalDate.Formats.ISO.parse(it)
                                    },
                                )
                            }catch (tr: Throwable){
                                Logger.e("", tr)
                                if (tr is CancellationException) {
                                    coroutineContext.ensureActive()
                                }
                                updateState {
                                    it.copy(
                                        baseContentState = AddScanScreenData.Error,
                                    )
                                }
                            }
                            // Refreshes the screen from whatever `currentPosition` holds after the
                            // create attempt, whether or not it succeeded.
                            updatePositionState()
                        }

                        try {
                            // Sends the whole collected set, for example 3 stamps once
                            // sizeOfAlcoholSet is 3. The position returned by the use case
                            // replaces the local one.
                            currentPosition = getWriteOffAddAlcoholSampsToDocumentPositionUseCase()(
                                currentPosition.documentId!!,
                                currentPosition.positionId!!,
                                stamps.toList(),
                            )
                        } catch (tr: Throwable) {
                            Logger.e("", tr)
                            if (tr is CancellationException) {
                                coroutineContext.ensureActive()
                            }
                            // When the upload fails and the counted quantity is exactly 0f, the
                            // position is deleted. Its positionId is then cleared, so the next
                            // complete set creates it again.
                            if (currentPosition.countedQuantity == 0f) {
                                // runCatching also catches CancellationException, so onFailure
                                // checks for cancellation itself. Other delete errors are dropped
                                // here without logging.
                                runCatching {
                                    getDeleteWriteOffDocumentPositionUseCase()(
                                        currentPosition.documentId!!,
                                        listOf(currentPosition.positionId!!.toInt()),
                                    )
                                }.onSuccess {
                                    // positionId is cleared only after the delete call returns
                                    // normally. If it fails, the id is kept so the next upload
                                    // targets the same position.
                                    currentPosition =
                                        (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).copy(
                                            positionId = null
                                        )
                                }.onFailure { deleteError ->
                                    if (deleteError is CancellationException) {
                                        coroutineContext.ensureActive()
                                    }
                                }
                            }
                            // The last stamp is taken back out of the local set, so scanning it
                            // again completes the set and repeats the upload.
                            (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.let { setPosition ->
                                currentPosition = setPosition.copy(
                                    currentScannedStamps = previousState.currentScannedStamps.toMutableSet()
                                )
                            }
                            // The Error content state is set after the rollback, so the state
                            // reflects the restored stamp set.
                            updateState {
                                it.copy(
                                    baseContentState = AddScanScreenData.Error,
                                )
                            }
                        }
                    }
                } else {
                    // Single-bottle alcohol follows the same create-then-upload order as the set
                    // branch, but for one stamp per scan.
                    if (currentPosition.positionId == null) {
                        try {
                            currentPosition = getCreateWriteOffDocumentPositionUseCase()(
                                documentId = currentPosition.documentId!!,
                                productId = currentPosition.product.plu!!,
                                basketUniqueName = currentPosition.defectName ?: "",
                                stampId = null,
                                quantity = currentPosition.countedQuantity ?: 0f,
                                productionDate = currentPosition.productShelfLife?.let {
                                    // Same ISO parse as in the set branch. A parse failure is
                                    // caught below.
                                    LocalDate.Formats.ISO.parse(it)
                                },
                            )
                        } catch (tr: Throwable) {
                            Logger.e("", tr)
                            if (tr is CancellationException) {
                                coroutineContext.ensureActive()
                            }
                            updateState {
                                it.copy(
                                    baseContentState = AddScanScreenData.Error,
                                )
                            }
                        }
                        // Runs after the create attempt, on success or failure, before the stamp
                        // upload.
                        updatePositionState()
                    }

                    try {
                        // Uploads only the stamp just scanned, as a one-element list.
                        currentPosition = getWriteOffAddAlcoholSampsToDocumentPositionUseCase()(
                            currentPosition.documentId!!,
                            currentPosition.positionId!!,
                            listOf(scannedBarcode!!.value),
                        )
                    } catch (tr: Throwable) {
                        Logger.e("", tr)
                        if (tr is CancellationException) {
                            coroutineContext.ensureActive()
                        }
                        // Same 0f rule as for sets: when the first stamp fails to upload, the
                        // empty position is deleted so the next scan starts from a fresh create.
                        if (currentPosition.countedQuantity == 0f) {
                            try {
                                getDeleteWriteOffDocumentPositionUseCase()(
                                    currentPosition.documentId!!,
                                    listOf(currentPosition.positionId!!.toInt()),
                                )
                                // The cast holds because this branch is reached only for
                                // AlcoholPosition, the non-set half of the alcohol case.
                                currentPosition =
                                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(
                                        positionId = null
                                    )
                            } catch (deleteError: Throwable) {
                                // Delete failures are logged. The id is left in place so the next
                                // scan reuses the position.
                                Logger.e("", deleteError)
                                if (deleteError is CancellationException) {
                                    coroutineContext.ensureActive()
                                }
                            }
                        }
                        // Error is set whether or not the delete succeeded.
                        updateState {
                            it.copy(
                                baseContentState = AddScanScreenData.Error,
                            )
                        }
                    }
                }

                // Reached after a successful or failed upload, and also when the set is still
                // incomplete. It clears the barcode and rebuilds the screen from
                // `currentPosition`.
                finishProcessQuantityChange()
            }

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // A barcode that is not DataMatrix opens a dialog instead of an error. Its
                // callback reruns this whole method with the same product.
                if (scannedBarcode?.format != UiBarcodeFormat.DATA_MATRIX) {
                    showScanDataMatrixDialog {
                        processQuantityChange(product)
                    }
                    // The rejected barcode is cleared right after the dialog is requested, so a
                    // rerun starts with no barcode unless one is assigned in between.
                    scannedBarcode = null
                    return
                } else {
                    // The nullable plu is passed on unchanged, with no `!!` here.
                    checkCis(scannedBarcode!!.value, currentPosition.product.plu)
                    finishProcessQuantityChange()
                }
            }

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                // Ready-food positions accept only DataMatrix codes. Any other format gets the
                // CIS-only error message.
                if (scannedBarcode?.format != UiBarcodeFormat.DATA_MATRIX) {
                    val errorTitle = getString(Res.string.features_write_off__error)
                    val errorMessage =
                        getString(Res.string.features_write_off__for_this_product_only_cis_scanning_allowed)
                    showErrorMessage(errorMessage, errorTitle)
                    scannedBarcode = null
                    return
                } else {
                    // The second argument is passed as null.
                    addOrUpdateReadyFoodPosition(scannedBarcode!!.value, null)
                    finishProcessQuantityChange()
                }
            }

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {

                // Black caviar positions use the same DataMatrix-only rule and error message as
                // ready food.
                if (scannedBarcode?.format != UiBarcodeFormat.DATA_MATRIX) {
                    val errorTitle = getString(Res.string.features_write_off__error)
                    val errorMessage =
                        getString(Res.string.features_write_off__for_this_product_only_cis_scanning_allowed)
                    showErrorMessage(errorMessage, errorTitle)
                    scannedBarcode = null
                    return
                } else {
                    addOrUpdateInternalMarkingPosition(scannedBarcode!!.value)
                    finishProcessQuantityChange()
                }

            }

            else -> {
                // Any other position type skips all checks and only clears the barcode and
                // refreshes the screen.
                finishProcessQuantityChange()
            }
        }
    }

    /**
     * Clears the barcode before rebuilding, so the rebuilt state never refers to the barcode that
     * was just handled.
     */
    private fun finishProcessQuantityChange() {
        scannedBarcode = null
        updatePositionState()
    }

    /**
     * Derives the whole content state and top-bar text from `currentPosition` alone, replacing
     * whatever content state was set before.
     */
    private fun updatePositionState() {
        updateState {
            // The top bar must already be a WriteOffPositionTopBar; any other type makes this cast
            // throw.
            val topBar = it.topBar as WriteOffPositionTopBar
            it.copy(
                baseContentState = AddScanScreenData(
                    position = currentPosition,
                    stampsCount = when (currentPosition) {
                        is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                            (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).currentScannedStamps.size.takeIf { it > 0 }
                        }

                        else -> {
                            // Only sets report a stamp count, and takeIf maps 0 to null. Example:
                            // 2 of 3 stamps gives stampsCount 2 and alcoholSetSize 3, while 0 of 3
                            // gives null and 3.
                            null
                        }
                    },
                    alcoholSetSize = when (currentPosition) {
                        is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                            (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).sizeOfAlcoholSet
                        }

                        else -> {
                            // alcoholSetSize is null for every position type except
                            // AlcoholSetPosition.
                            null
                        }
                    },
                    currentProduct = currentPosition.product,
                    quantity = currentPosition.countedQuantity,
                ),
                baseTopBarState = topBar.copy(
                    info = topBar.info.copy(
                        content = (currentPosition as? WriteOffDocumentTypedPosition.BasketBasedPosition)?.basketUniqueName
                            ?: (currentPosition as? WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition)?.markingCis,
                    ),
                    toolbar = topBar.toolbar
                )
            )
        }
    }
}
