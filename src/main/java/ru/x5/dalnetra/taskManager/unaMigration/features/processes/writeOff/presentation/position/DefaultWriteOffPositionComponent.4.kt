package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_this_product_only_cis_scanning_allowed
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__product_not_found_gk
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_alcohol_stamp_has_already_been_scanned
import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

class DefaultWriteOffPositionComponent(
    assistedContext: AssistedContext,
    assistedData: AssistedData
) : DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(
    componentContext = assistedContext,
    initialState = WriteOffPositionComponent.State()
),
    WriteOffPositionComponent {

    internal var currentPosition: WriteOffDocumentTypedPosition? = null
    private var documentId: Long = 0L
    private var positionChanged: Boolean = false

    // Finds the product for the scanned barcode and sends the scan to the action that fits the current position.
    private fun scanResult(barcode: UiBarcode) {
        launch {
            try {
                updateState {
                    it.copy(positionData = it.positionData.copy(isLoading = true))
                }

                // The search is scoped to this document and matches on the raw barcode text. The
                // loading flag is cleared before any branching, so early returns below leave it
                // off.
                val products = searchItemsWriteOffUseCase(documentId, barcode.value)
                updateState {
                    it.copy(positionData = it.positionData.copy(isLoading = false))
                }

                if (products.isEmpty()) {
                    showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.ERROR,
                            text = getStringBlocking(Res.string.features_write_off__product_not_found_gk)
                        )
                    )
                    return@launch
                }

                // A product counts as the current one only when its PLU equals the open position's
                // PLU. Any other hit, even among several results, goes to processPositionChange
                // with the first result.
                val currentProduct = products.find { it.plu == currentPosition?.product?.plu }
                if (currentProduct == null) {
                    processPositionChange(
                        writeOffProduct = products.first(),
                        barcode = barcode
                    )
                } else {
                    when (currentPosition) {
                        is WriteOffDocumentTypedPosition.AlcoholPosition,
                        is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                            // Alcohol positions accept only excise stamps, which arrive as
                            // DataMatrix or PDF417. Any other format, manual entry included, stops
                            // here without a server call.
                            if (barcode.format != UiBarcodeFormat.DATA_MATRIX &&
                                barcode.format != UiBarcodeFormat.PDF417
                            ) {
                                showSnackbar(
                                    SnackbarProperties(
                                        type = SnackbarProperties.Type.ERROR,
                                        title = getStringBlocking(Res.string.features_write_off__error),
                                        text = getStringBlocking(Res.string.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed)
                                    )
                                )
                                return@launch
                            }

                            updateState { it.copy(positionData = it.positionData.copy(isLoading = true)) }

                            // If the stamp check throws, the outer catch logs the failure and none
                            // of the steps below run.
                            writeOffAlcoholStampCheckUseCase(
                                documentId,
                                currentPosition?.product?.plu!!,
                                barcode.value
                            )

                            updateState {
                                it.copy(positionData = it.positionData.copy(isLoading = false))
                            }

                            when (currentPosition) {
                                is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                                    // An alcohol position with no positionId exists only locally.
                                    // It is created on the server with the first stamp so the
                                    // stamp has a position to attach to.
                                    if (currentPosition?.positionId == null) {
                                        val createdPosition: Result<WriteOffDocumentTypedPosition> = try {
                                            Result.success(
                                                createWriteOffDocumentPositionUseCase(
                                                    documentId,
                                                    currentPosition?.product?.plu!!,
                                                    currentPosition?.defectName ?: "",
                                                    null,
                                                    currentPosition?.countedQuantity ?: 0f,
                                                    currentPosition?.productShelfLife?.let {
                                                        // The shelf life must be an ISO date such as
                                                        // yyyy-mm-dd. A parse error is caught below and
                                                        // treated as a failed creation.
                                                        LocalDate.Formats.ISO.parse(it)
                                                    }
                                                )
                                            )
                                        } catch (t: Throwable) {
                                            Logger.e("", t)
                                            // ensureActive throws only if this coroutine was
                                            // really cancelled, so cancellation still propagates.
                                            // Any other CancellationException becomes an ordinary
                                            // failure.
                                            if (t is CancellationException) {
                                                currentCoroutineContext().ensureActive()
                                            }
                                            Result.failure(t)
                                        }
                                        // A failed creation only marks the screen as errored. The
                                        // state is still refreshed from the unchanged position on
                                        // the next line.
                                        if (createdPosition.exceptionOrNull() != null) {
                                            updateState {
                                                it.copy(positionData = it.positionData.copy(isLoading = false, isError = true))
                                            }
                                        }
                                        createdPosition.onSuccess { currentPosition = it }
                                        updateState { it.update(currentPosition!!) }
                                    }

                                    // The add call takes a list, so the single scanned stamp is
                                    // wrapped in a one-element list.
                                    val addResult: Result<WriteOffDocumentTypedPosition> = try {
                                        Result.success(
                                            writeOffAddAlcoholSampsToDocumentPositionUseCase(
                                                currentPosition?.documentId!!,
                                                currentPosition?.positionId!!,
                                                setOf(barcode.value).toList()
                                            )
                                        )
                                    } catch (t: Throwable) {
                                        Logger.e("", t)
                                        if (t is CancellationException) {
                                            currentCoroutineContext().ensureActive()
                                        }
                                        Result.failure(t)
                                    }
                                    addResult.onFailure {
                                        // A zero counted quantity means the server position holds
                                        // nothing but this stamp attempt. It is deleted so no
                                        // empty position is left in the document.
                                        if (currentPosition?.countedQuantity == 0f) {
                                            val deleteResult: Result<Unit> = try {
                                                deleteWriteOffDocumentPositionUseCase(
                                                    currentPosition?.documentId!!,
                                                    listOf(currentPosition?.positionId!!.toInt())
                                                )
                                                Result.success(Unit)
                                            } catch (t: Throwable) {
                                                Logger.e("", t)
                                                if (t is CancellationException) {
                                                    currentCoroutineContext().ensureActive()
                                                }
                                                Result.failure(t)
                                            }
                                            deleteResult.onSuccess {
                                                // Clearing positionId makes the next stamp scan
                                                // create the position again.
                                                currentPosition =
                                                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(
                                                        positionId = null
                                                    )
                                            }
                                        }
                                        updateState {
                                            it.copy(positionData = it.positionData.copy(isLoading = false, isError = true))
                                        }
                                    }.onSuccess { currentPosition = it }
                                }

                                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                                    // A set is collected locally and sent only when complete. For
                                    // a set of 3, the first two scans just grow
                                    // currentScannedStamps, and the third creates the position if
                                    // needed and sends all 3 stamps in one call.
                                    val typedPosition =
                                        currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition
                                    val alcoholStampsList =
                                        typedPosition.currentScannedStamps.toMutableSet()
                                    // A stamp already in the set is rejected. The error path
                                    // returns before the final state update, so the screen is not
                                    // refreshed.
                                    if (!alcoholStampsList.contains(barcode.value)) {
                                        alcoholStampsList.add(barcode.value)
                                        currentPosition = typedPosition.copy(
                                            currentScannedStamps = alcoholStampsList
                                        )

                                        val currentSize = alcoholStampsList.size
                                        // Only an exact match triggers the send. Below the set
                                        // size the new stamp is kept in currentPosition and shown
                                        // by the final state update.
                                        if (typedPosition.sizeOfAlcoholSet == currentSize) {
                                            if (currentPosition?.positionId == null) {
                                                val createdPosition: Result<WriteOffDocumentTypedPosition> = try {
                                                    Result.success(
                                                        createWriteOffDocumentPositionUseCase(
                                                            currentPosition?.documentId!!,
                                                            currentPosition?.product?.plu!!,
                                                            currentPosition?.defectName ?: "",
                                                            null,
                                                            currentPosition?.countedQuantity ?: 0f,
                                                            currentPosition?.productShelfLife?.let {
                                                                LocalDate.Formats.ISO.parse(it)
                                                            }
                                                        )
                                                    )
                                                } catch (t: Throwable) {
                                                    Logger.e("", t)
                                                    if (t is CancellationException) {
                                                        currentCoroutineContext().ensureActive()
                                                    }
                                                    Result.failure(t)
                                                }
                                                if (createdPosition.exceptionOrNull() != null) {
                                                    updateState {
                                                        it.copy(positionData = it.positionData.copy(isLoading = false, isError = true))
                                                    }
                                                }
                                                createdPosition.onSuccess { currentPosition = it }
                                                updateState { it.update(currentPosition!!) }
                                            }

                                            val addResult: Result<WriteOffDocumentTypedPosition> = try {
                                                Result.success(
                                                    writeOffAddAlcoholSampsToDocumentPositionUseCase(
                                                        currentPosition?.documentId!!,
                                                        currentPosition?.positionId!!,
                                                        alcoholStampsList.toList()
                                                    )
                                                )
                                            } catch (t: Throwable) {
                                                Logger.e("", t)
                                                if (t is CancellationException) {
                                                    currentCoroutineContext().ensureActive()
                                                }
                                                Result.failure(t)
                                            }
                                            addResult.onFailure {
                                                // This uses the same rollback as the single-bottle
                                                // path. If the delete fails, the positionId is kept.
                                                if (currentPosition?.countedQuantity == 0f) {
                                                    runCatching {
                                                        deleteWriteOffDocumentPositionUseCase(
                                                            currentPosition?.documentId!!,
                                                            listOf(currentPosition?.positionId!!.toInt())
                                                        )
                                                        Unit
                                                    }.onSuccess {
                                                        currentPosition =
                                                            (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).copy(
                                                                positionId = null
                                                            )
                                                    }
                                                }
                                                updateState {
                                                    it.copy(positionData = it.positionData.copy(isLoading = false, isError = true))
                                                }
                                            }
                                            addResult.onSuccess { currentPosition = it }
                                        }
                                    } else {
                                        showErrorMessage(
                                            title = getStringBlocking(Res.string.features_write_off__error),
                                            message = getStringBlocking(Res.string.features_write_off__this_alcohol_stamp_has_already_been_scanned)
                                        )
                                        return@launch
                                    }
                                }

                                else -> {
                                    /* ignore */
                                }
                            }
                        }

                        is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                            // The net weight is copied from the found product before the format
                            // check, so it is kept even when the dialog path returns early.
                            currentPosition =
                                (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).copy(
                                    netWeight = currentProduct.netWeight
                                )

                            // Manually typed codes and non-DataMatrix codes cannot carry a CIS.
                            // Instead the user gets a dialog that can add the item without one.
                            if (barcode.isManuallyEntered || barcode.format != UiBarcodeFormat.DATA_MATRIX) {
                                showScanDataMatrixDialog {
                                    addWithoutCis()
                                }
                                // Returning here skips the final state update. The dialog callback
                                // is left to handle the position.
                                return@launch
                            } else {
                                // Only a scanned DataMatrix reaches the CIS check, together with
                                // the position's PLU.
                                checkCis(barcode.value, currentPosition?.product?.plu)
                            }
                        }

                        is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                            // Ready-food positions take only a DataMatrix code, passed as the CIS
                            // with no GTIN.
                            if (barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                                addOrUpdateReadyFoodPosition(cis = barcode.value, gtin = null)
                            } else {
                                showErrorMessage(
                                    title = getStringBlocking(Res.string.features_write_off__error),
                                    message = getStringBlocking(Res.string.features_write_off__for_this_product_only_cis_scanning_allowed)
                                )
                                return@launch
                            }
                        }

                        is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                            // Black caviar positions likewise accept only a DataMatrix code.
                            if (barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                                addOrUpdateInternalMarkingPosition(barcode.value)
                            } else {
                                showErrorMessage(
                                    title = getStringBlocking(Res.string.features_write_off__error),
                                    message = getStringBlocking(Res.string.features_write_off__for_this_product_only_cis_scanning_allowed)
                                )
                                return@launch
                            }
                        }

                        else -> {
                            /* ignore */
                        }
                    }

                    // Every branch that does not return reaches this line. The screen is rebuilt
                    // from whatever currentPosition now holds.
                    updateState { it.update(currentPosition!!) }
                }
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }
}
