/*
 * Rebuilds a write-off document position from flat screen data and lets the user scan codes to
 * remove alcohol stamps or external marking codes from it, then hands the changed data back. The
 * init block subscribes to hardware scanner events and runs onStart once. onStart builds
 * originalPosition and a working copy, currentPosition. Barcodes from intents or from the scanner
 * both go through handleNewBarcode, which checks the barcode format against the position type and
 * calls a delete use case. Back and Complete compare currentPosition with originalPosition to
 * choose between onResult and the Back route. onStart must run before any barcode or back
 * handling, because both positions are lateinit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_this_product_only_datamatrix_scanning_allowed
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scanner_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteCisPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.WriteOffDeleteAlcoholSampsFromDocumentPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.mapper.UiWriteOffDocumentTypedPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.model.DeleteScanScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.model.WriteOffPositionScanDelete
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanDataStack

/**
 * Screen component for deleting scanned codes from one position. screenData is the incoming
 * position in string-keyed form. onResult receives the rebuilt WriteOffPositionScanData when the
 * position has changed. onRoute is passed to the base class for plain navigation.
 */
class DefaultPositionScanDeleteComponent(
    componentContext: ComponentContext,
    private val screenData: WriteOffPositionScanData,
    onRoute: (PositionScanDeleteComponent.Route) -> Unit,
    private val onResult: (WriteOffPositionScanData) -> Unit,
) : DefaultBaseScreenComponent<PositionScanDeleteComponent.Intent, PositionScanDeleteComponent.State, PositionScanDeleteComponent.Effect, PositionScanDeleteComponent.Route>(
    componentContext,
    PositionScanDeleteComponent.State(),
    onRoute
), PositionScanDeleteComponent {

    /**
     * currentPosition is the working copy that delete calls replace. originalPosition stays as
     * built in onStart and is used only for the change check in handleBackClick. Both are set in
     * onStart, and reading either one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    private lateinit var originalPosition: WriteOffDocumentTypedPosition

    /**
     * Holds the barcode currently being processed, so a repeat of an equal barcode is ignored
     * while it is set. It is cleared after processing or when the format is rejected.
     */
    private var scannedBarcode: UiBarcode? = null

    private val logger = Logger.withTag("DefaultPositionScanDeleteComponent")

    /**
     * These use cases are resolved lazily from the component's scope through property delegation,
     * on first access.
     */
    private val deleteAlcoholSampsFromDocumentPositionUseCase: WriteOffDeleteAlcoholSampsFromDocumentPositionUseCase by scope.inject()
    private val getWriteOffPositionsUseCase: GetWriteOffPositionsUseCase by scope.inject()
    private val deleteCisPositionUseCase: DeleteCisPositionUseCase by scope.inject()
    /**
     * A child scanner component with its own child context. The key "scanHardware" must stay
     * unique among this component's child contexts.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        // Scanner events are collected only while the lifecycle is active. repeatOnLifecycle
        // cancels the collection when the lifecycle drops below that state and restarts it when it
        // returns.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
        // isOneTime makes onStart run only on the first start. A later restart therefore does not
        // rebuild both positions from screenData, which would discard deletions already made.
        doOnStart(isOneTime = true) {
            onStart()
        }
    }

    /**
     * Turns screenData into a typed position. The positionType string is matched against the enum
     * names with first, which throws NoSuchElementException if none matches. Action names with no
     * matching enum entry are dropped by mapNotNull. For example, ["A", "B"] where only A exists
     * yields [A].
     */
    internal fun onStart() {
        val positionType = WriteOffDocumentPositionType.entries.first {
            it.name == screenData.positionType
        }
        // The when covers every WriteOffDocumentPositionType entry. Only the three marking types
        // receive currentQuantity from screenData.
        originalPosition = when(positionType) {
            WriteOffDocumentPositionType.MANUAL_COUNT -> WriteOffDocumentTypedPosition.ManualCountPosition(
                positionId =  screenData.positionId,
                documentId = screenData.documentId,
                product = WriteOffDocumentTypedPosition.Product(
                    plu = screenData.plu,
                    name = screenData.name
                ),
                countedQuantity = screenData.countedQuantity,
                defectName =  screenData.defectName,
            )
            WriteOffDocumentPositionType.MARKING_EXTERNAL -> WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                positionId =  screenData.positionId,
                documentId = screenData.documentId,
                product = WriteOffDocumentTypedPosition.Product(
                    plu = screenData.plu,
                    name = screenData.name
                ),
                countedQuantity = screenData.countedQuantity,
                currentQuantity = screenData.currentQuantity,
                defectName =  screenData.defectName,
                markingActions = screenData.markingActions.mapNotNull { action ->
                    WriteOffDocumentPositionMarkingAction.entries.find { it.name == action }
                },
            )
            WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                positionId =  screenData.positionId,
                documentId = screenData.documentId,
                product = WriteOffDocumentTypedPosition.Product(
                    plu = screenData.plu,
                    name = screenData.name
                ),
                countedQuantity = screenData.countedQuantity,
                currentQuantity = screenData.currentQuantity,
                defectName = screenData.defectName,
                markingActions =  screenData.markingActions.mapNotNull { action ->
                    WriteOffDocumentPositionMarkingAction.entries.find { it.name == action }
                },
            )
            WriteOffDocumentPositionType.MARKING_READY_FOOD -> WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                positionId =  screenData.positionId,
                documentId = screenData.documentId,
                product = WriteOffDocumentTypedPosition.Product(
                    plu = screenData.plu,
                    name = screenData.name
                ),
                countedQuantity = screenData.countedQuantity,
                currentQuantity = screenData.currentQuantity,
                defectName = screenData.defectName,
                markingActions =  screenData.markingActions.mapNotNull { action ->
                    WriteOffDocumentPositionMarkingAction.entries.find { it.name == action }
                },
            )
            WriteOffDocumentPositionType.ALCOHOL -> WriteOffDocumentTypedPosition.AlcoholPosition(
                positionId = screenData.positionId,
                documentId = screenData.documentId,
                product = WriteOffDocumentTypedPosition.Product(
                    plu = screenData.plu,
                    name = screenData.name
                ),
                countedQuantity =  screenData.countedQuantity,
                defectName = screenData.defectName,
                alcoholActions = screenData.alcoholActions.mapNotNull { action ->
                    WriteOffDocumentPositionAlcoholAction.entries.find { it.name == action }
                },
            )
            // A null stamp collection becomes an empty mutable set. toMutableSet also collapses
            // any duplicate stamps.
            WriteOffDocumentPositionType.ALCOHOL_SET -> WriteOffDocumentTypedPosition.AlcoholSetPosition(
                positionId = screenData.positionId,
                documentId = screenData.documentId,
                product = WriteOffDocumentTypedPosition.Product(
                    plu = screenData.plu,
                    name = screenData.name
                ),
                countedQuantity = screenData.countedQuantity,
                defectName = screenData.defectName,
                currentScannedStamps =  screenData.currentScannedAlcoholStamps?.toMutableSet() ?: mutableSetOf(),
                sizeOfAlcoholSet = screenData.sizeOfAlcoholSet,
                alcoholActions = screenData.alcoholActions.mapNotNull { action ->
                    WriteOffDocumentPositionAlcoholAction.entries.find { it.name == action }
                },
            )
        }

        // The working copy starts structurally equal to originalPosition. Pressing back with no
        // deletions therefore routes Back instead of calling onResult.
        currentPosition = originalPosition.run {
            when(this) {
                is WriteOffDocumentTypedPosition.ManualCountPosition -> copy()
                is WriteOffDocumentTypedPosition.AlcoholPosition -> copy()
                // The stamp set is mutable, so the copy gets its own instance
                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> copy(
                    currentScannedStamps = currentScannedStamps.toMutableSet()
                )
                is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> copy()
                is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> copy()
                is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> copy()
            }
        }

        // Publishes the first Success state. The prior state is not a Success, so notify starts as
        // false.
        updateState {
            update(
                state = it,
                position = currentPosition
            )
        }
    }

    /**
     * BackClick and Complete share one handler, so finishing and going back both return changes
     * the same way.
     */
    override fun handleIntent(intent: PositionScanDeleteComponent.Intent) {
        when (intent) {
            PositionScanDeleteComponent.Intent.BackClick -> handleBackClick()
            PositionScanDeleteComponent.Intent.Complete -> handleBackClick()
            is PositionScanDeleteComponent.Intent.NewBarcode -> handleNewBarcode(intent)
            PositionScanDeleteComponent.Intent.Notified -> handleNotified()
            PositionScanDeleteComponent.Intent.SettingsClick -> handleSettingsClick()
            is PositionScanDeleteComponent.Intent.ScanError -> handleScanError(intent)
        }
    }

    /**
     * Shows a non-blocking error snackbar. The scanner error text is the title and the exception
     * message is the description, which may be null.
     */
    private fun handleScanError(intent: PositionScanDeleteComponent.Intent.ScanError) {
        launch {
            showSnackbar(
                snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = getString(Res.string.features_write_off__scanner_error),
                    description = intent.error.message,
                ),
            )
        }
    }

    /**
     * Checks the barcode against the position type and deletes the matching code. The screen shows
     * Loading first. Manual-count, caviar and ready-food positions delete nothing and just return
     * to Success.
     */
    private fun handleNewBarcode(intent: PositionScanDeleteComponent.Intent.NewBarcode) {
        // Skips a barcode equal (by ==) to the one still being processed, so repeated reads of the
        // same code do not start a second delete.
        if (scannedBarcode != null && scannedBarcode == intent.barcode) return
        scannedBarcode = intent.barcode
        // The work runs in a coroutine, so several different barcodes can be in flight at once,
        // and they all write to the shared scannedBarcode.
        launch {
            updateState {
                it.copy(deleteScanScreenData = DeleteScanScreenData.Loading)
            }
            try {
                // currentPosition is read into a local val so that the when branches can
                // smart-cast it.
                when(val position = currentPosition) {
                    is WriteOffDocumentTypedPosition.AlcoholPosition,
                    is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                        // Alcohol positions accept only DATA_MATRIX or PDF417. Any other format,
                        // including a null barcode, shows a blocking error dialog. The Loading
                        // state is then replaced with Success for the unchanged position.
                        if (
                            scannedBarcode?.format != UiBarcodeFormat.DATA_MATRIX &&
                            scannedBarcode?.format != UiBarcodeFormat.PDF417
                        ) {
                            showErrorMessage(
                                title = getString(Res.string.features_write_off__error),
                                message = getString(Res.string.features_write_off__for_this_product_only_alcohol_stamps_scanning_allowed)
                            )
                            scannedBarcode = null
                            updateState {
                                update(
                                    state = it,
                                    position = currentPosition
                                )
                            }
                            return@launch
                        }
                        try {
                            // The use case returns the updated position, which becomes the new
                            // working copy. A null documentId or positionId makes the !! throw,
                            // and the catch below turns that into the Error state.
                            currentPosition = deleteAlcoholSampsFromDocumentPositionUseCase(
                                documentId = position.documentId!!,
                                positionId = position.positionId!!,
                                alcoholStamps = scannedBarcode!!.value,
                            )
                            updateState {
                                update(
                                    state = it,
                                    position = currentPosition
                                )
                            }
                        } catch (throwable: CancellationException) {
                            // ensureActive rethrows if this coroutine itself was cancelled. A
                            // CancellationException raised by other work is instead treated as an
                            // ordinary failure and shows the Error state.
                            Logger.e(throwable) { "" }
                            currentCoroutineContext().ensureActive()
                            updateState {
                                it.copy(
                                    deleteScanScreenData = DeleteScanScreenData.Error,
                                )
                            }
                        } catch (throwable: Throwable) {
                            Logger.e(throwable) { "" }
                            updateState {
                                it.copy(
                                    deleteScanScreenData = DeleteScanScreenData.Error,
                                )
                            }
                        }
                    }
                    is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                        // External marking positions accept only DATA_MATRIX. Unlike the alcohol
                        // branch, a rejected format leaves the screen in Error rather than
                        // restoring Success.
                        if (scannedBarcode?.format != UiBarcodeFormat.DATA_MATRIX) {
                            showErrorMessage(
                                title = getString(Res.string.features_write_off__error),
                                message = getString(Res.string.features_write_off__for_this_product_only_datamatrix_scanning_allowed)
                            )
                            scannedBarcode = null
                            updateState {
                                it.copy(
                                    deleteScanScreenData = DeleteScanScreenData.Error,
                                )
                            }
                            return@launch
                        }
                        // deleteExternalMarkingCis starts its own coroutine and returns at once.
                        // scannedBarcode is therefore cleared below before that delete finishes,
                        // and a repeat scan of the same code is not blocked during the request.
                        deleteExternalMarkingCis(cis = scannedBarcode?.value)
                    }
                    else -> updateState {
                        update(
                            state = it,
                            position = currentPosition
                        )
                    }
                }
                // Clearing the barcode lets the same code be handled again by a later scan. If an
                // exception reaches the outer catch, this line is skipped and the barcode stays
                // set, so an equal code is ignored until a different one arrives.
                scannedBarcode = null
            } catch (throwable: CancellationException) {
                // The code rethrows only if this coroutine is cancelled. Any other failure is just
                // logged, which can leave the screen in Loading.
                Logger.e(throwable) { "" }
                currentCoroutineContext().ensureActive()
            } catch (throwable: Throwable) {
                Logger.e(throwable) { "" }
            }
        }
    }

    /**
     * Converts a detected hardware barcode into a UiBarcode with a mapped format and sends it
     * through the same path as a NewBarcode intent. Scanner errors are logged and shown as an
     * error dialog. Reader start and stop events are ignored.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d { "scanHardwareComponent.outcomingEvent[$outcomingEvent]" }
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    handleNewBarcode(
                        PositionScanDeleteComponent.Intent.NewBarcode(
                            UiBarcode(
                                value = outcomingEvent.barcode.value,
                                format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                            )
                        )
                    )
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    logger.e(outcomingEvent.exception) { "scanHardwareComponent error" }
                    errorHandler(outcomingEvent.exception).let {
                        it.showErrorDialog()
                    }
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    /**
     * Deletes one DataMatrix code from an external marking position. After the delete, it reloads
     * the document's positions and picks the one with the returned positionId. A null code does
     * nothing. Missing ids fall back to 0. When no matching position is found, the reload throws
     * NullPointerException, which becomes a failed Result.
     */
    internal fun deleteExternalMarkingCis(cis: String?) {
        if (cis == null) {
            return
        }
        launch {
            val deleteResult: Result<WriteOffDocumentTypedPosition> = try {
                Result.success(
                    deleteCisPositionUseCase(
                        documentId = currentPosition.documentId ?: 0L,
                        positionId = currentPosition.positionId ?: 0L,
                        datamatrix = cis,
                    ).let { position ->
                        getWriteOffPositionsUseCase(position.documentId ?: 0L)
                            .find { writeOffDocumentPosition -> writeOffDocumentPosition.positionId == position.positionId }
                            ?: throw NullPointerException("no position for write-off document")
                    }
                )
            } catch (throwable: Throwable) {
                Logger.e(throwable) { "" }
                // A cancellation of this coroutine is rethrown here. Any other exception,
                // including a foreign CancellationException, becomes Result.failure.
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            // The lambda given to legacyHandleGkError switches the screen to Error. The success
            // branch replaces the working copy and reports it through onResult at once, so
            // external marking deletes do not wait for back or complete.
            deleteResult.legacyHandleGkError {
                updateState { state ->
                    state.copy(
                        deleteScanScreenData = DeleteScanScreenData.Error,
                    )
                }
            }.onSuccess { result ->
                currentPosition = result
                onResult(getPositionScanData())
            }
        }
    }

    /**
     * Suspends while the error dialog is shown. The dialog's only button, OK, just hides it.
     */
    private suspend fun showErrorMessage(
        message: String,
        title: String? = null
    ) {
        showDialog(
            dialogConfig = BaseScreenComponent.DialogConfig.Error(
                title = title,
                description = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = getString(Res.string.features_write_off__ok),
                        onClick = { hideDialog() }
                    )
                )
            )
        )
    }

    /**
     * Only posts the Settings effect. Any navigation in response is handled by whatever consumes
     * the effects.
     */
    private fun handleSettingsClick() {
        postEffect(
            effect = PositionScanDeleteComponent.Effect.Settings
        )
    }

    /**
     * Clears the notify flag once the UI has shown the notification. The position itself is left
     * unchanged.
     */
    private fun handleNotified() {
        updateState {
            disableNotify(
                state = it
            )
        }
    }

    /**
     * Uses structural inequality. For example, after one stamp is deleted the use case returns a
     * position that differs from originalPosition, so the data goes back through onResult. Without
     * any change the screen simply routes Back.
     */
    private fun handleBackClick() {
        if (currentPosition != originalPosition) {
            onResult(getPositionScanData())
        } else {
            route(PositionScanDeleteComponent.Route.Back)
        }
    }

    /**
     * Flattens currentPosition back into screen data. Null plu, name and defectName become "", and
     * null quantities become 0f. Type-specific fields are filled only for matching types:
     * currentQuantity for marking types, and stamps and set size for alcohol sets. documentId!!
     * throws if the position has no document id.
     */
    private fun getPositionScanData(): WriteOffPositionScanData {
        return WriteOffPositionScanData(
            documentId = currentPosition.documentId!!,
            documentReasonCode = screenData.documentReasonCode,
            positionId = currentPosition.positionId,
            positionType = currentPosition.positionType.name,
            plu = currentPosition.product.plu ?: "",
            name = currentPosition.product.name ?: "",
            countedQuantity = currentPosition.countedQuantity ?: 0f,
            currentQuantity = when (val position = currentPosition) {
                is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> position.currentQuantity
                is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> position.currentQuantity
                is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> position.currentQuantity
                else -> null
            } ?: 0f,
            defectName = currentPosition.defectName ?: "",
            currentScannedAlcoholStamps = when (val position = currentPosition) {
                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> position.currentScannedStamps
                else -> null
            },
            sizeOfAlcoholSet = when (val position = currentPosition) {
                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> position.sizeOfAlcoholSet
                else -> null
            },
            markingActions = currentPosition.positionMarkingActions.map { action ->
                action.name
            },
            alcoholActions = currentPosition.positionAlcoholActions.map { action ->
                action.name
            },
            stacks = currentPosition.stacks?.map {
                // Stack dates are parsed with the dd_MM_yyyy_hh_mm_ss format, and null dates stay
                // null.
                WriteOffPositionScanDataStack(
                    productionDate = it.productionDate?.let {
                        // An unparseable date becomes null, so one bad date does not abort
                        // building the whole result.
                        try {
                            LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it)
                        } catch (_: Exception) {
                            null
                        }
                    },
                    expirationDate = it.expirationDate?.let {
                        try {
                            LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it)
                        } catch (_: Exception) {
                            null
                        }
                    },
                    addedWithDM = it.addedWithDM,
                    countedQuantity = it.countedQuantity,
                )
            },
        )
    }

    /**
     * Exceptions reported to the base component are shown as an error dialog built by
     * errorHandler.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).run {
                showErrorDialog()
            }
        }
    }

    companion object {

        /**
         * Wraps the position in a Success state and keeps notify from the previous Success. If the
         * previous state was Loading or Error, notify resets to false. For example, a Success with
         * notify true moves to Loading on a new scan, and the next update yields notify false.
         */
        private fun update(state: PositionScanDeleteComponent.State, position: WriteOffDocumentTypedPosition): PositionScanDeleteComponent.State {
            val currentState = state.deleteScanScreenData as? DeleteScanScreenData.Success
            return state.copy(
                deleteScanScreenData = DeleteScanScreenData.Success(
                    position = WriteOffPositionScanDelete(
                        position = UiWriteOffDocumentTypedPositionMapper(
                            position = position
                        ),
                        notify = currentState?.position?.notify ?: false
                    )
                )
            )
        }

        /**
         * Acts only on a Success state and returns any other state unchanged. A null position
         * inside Success stays null.
         */
        private fun disableNotify(state: PositionScanDeleteComponent.State): PositionScanDeleteComponent.State {
            return when(val screenData = state.deleteScanScreenData) {
                is DeleteScanScreenData.Success -> {
                    state.copy(
                        deleteScanScreenData = DeleteScanScreenData.Success(
                            position = screenData.position?.copy(
                                notify = false
                            )
                        )
                    )
                }
                else -> state
            }
        }
    }
}
