/*
 * Backs the screen that adds a write-off position by scan. It keeps the current typed position and
 * the document reason code, and turns a product into one of two route events. A product can become
 * a QuantityChanged event, flagged as a manual add, or a ProductChanged event that carries full
 * position screen data. It also posts dialogs that ask for a data matrix scan, warn about local
 * inventory and report HTTP errors. `currentPosition` must be assigned before any of the scan-data
 * or screen-data builders run.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffProduct
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenData
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanDataStack
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * View model of the write-off position scan add screen.
 */
class WriteOffPositionScanAddViewModel(
    initialState: WriteOffPositionScanAddUIState,
    stateManager: WriteOffPositionScanAddStateManager,
    private val writeOffDocumentProductUseCase: WriteOffDocumentProductUseCase,
    private val writeOffDocumentMarkingQuantityUseCase: WriteOffDocumentMarkingQuantityUseCase,
    private val documentTypedPositionUseCase: WriteOffDocumentTypedPositionUseCase,
    private val dataMatrixImageUseCase: DataMatrixImageUseCase,
    private val errorMapperConfiguration: ErrorMapperConfiguration
) : BaseScreenViewModel<WriteOffPositionScanAddUIEvent, WriteOffPositionScanAddUIState, WriteOffPositionScanAddRouteEvent, WriteOffPositionScanAddStateManager>(),
    AnalyticsDelegate by AnalyticsDelegate.Impl("Списание ГК: Добавление позиции") {

    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException; both
     * data builders also require its `documentId` to be non-null.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Passed unchanged, null included, into both the scan data and the position screen data.
     */
    private var documentReasonCode: String? = null

    init {
        // `stateManager` is not a constructor property here, so every later use refers to the
        // instance handed to the base class by this call.
        initState(initialState, stateManager)
    }

    /**
     * Turns dialog scanning on while the prompt is shown, and every exit turns it off again:
     * cancel, dismiss and the add-without-DM button. Only the add-without-DM button runs
     * `positiveButtonAction`.
     */
    private fun showScanDataMatrixDialog(positiveButtonAction: () -> Unit) {
        fun enableScanAvailabilityOnDialog() {
            stateManager.updateScanAvailabilityOnDialog(true)
        }

        fun disableScanAvailabilityOnDialog() {
            stateManager.updateScanAvailabilityOnDialog(false)
        }

        // Enabled before the dialog is posted, so a data matrix can be scanned while the dialog is
        // visible.
        enableScanAvailabilityOnDialog()
        postUiMessage(
            UiMessage.ActionDialog(
                title = stateManager.toScanDataMatrix,
                message = stateManager.toCountOrAddItemYouMustScanDM,
                negativeButtonText = stateManager.cancel,
                negativeButtonCallback = { disableScanAvailabilityOnDialog() },
                neutralButtons = listOf(
                    UiMessage.ActionButton(stateManager.addWithoutDM, {
                        // Scanning is switched off first, so `positiveButtonAction` runs with
                        // dialog scanning already disabled.
                        disableScanAvailabilityOnDialog()
                        positiveButtonAction()
                    })
                ),
                onDismissDialog = { disableScanAvailabilityOnDialog() }
            )
        )
    }

    /**
     * For a product in local inventory, the callback runs only when the user presses yes in the
     * warning dialog, so declining skips it. Any other product runs the callback at once, with no
     * dialog.
     */
    private fun withMessageIfProductInLocalInventory(
        product: WriteOffProduct,
        onProductIsntInLocalInventory: () -> Unit
    ) {
        if (product.isInLocalInventory) {
            val title = stateManager.payAttention
            val message = stateManager.pluInLocalInventory
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = title,
                    message = message,
                    yesButtonCallback = onProductIsntInLocalInventory
                )
            )
        } else {
            onProductIsntInLocalInventory()
        }
    }

    /**
     * The product only affects `currentQuantity`, and only for an ExternalMarkingPosition, where
     * its net weight is preferred. The result is marked as scanned manually.
     */
    private fun addWithoutCis(product: WriteOffProduct) {
        postRouteEvent(
            WriteOffPositionScanAddRouteEvent.Result.QuantityChanged(
                getPositionScanData(product).copy(
                    isScannedManually = true // Помечаем как добавление вручную
                )
            )
        )
    }

    private fun moveToChangedPosition(
        product: WriteOffProduct,
        barcode: UiBarcode,
        productPhotos: Photos?,
        addWithoutCis: Boolean
    ) {
        // Stays null when the product has no stacks. `addedWithDM` becomes `quantityWithDM` and
        // `countedQuantity` becomes `quantityWithoutDM`.
        val stacks = product.stacks?.map {
            WriteOffDocumentPositionScreenData.Stack(
                productionDate = it.productionDate,
                expirationDate = it.expirationDate,
                quantityWithDM = it.addedWithDM,
                quantityWithoutDM = it.countedQuantity
            )
        }

        // Mixes product fields with the document id and shelf life from `currentPosition`;
        // `checkNotNull` throws IllegalStateException when the id is null. A missing counted
        // quantity becomes 0F, and `addWithoutCis` is passed through as `isWeightScanAvailable`.
        val screenData = WriteOffDocumentPositionScreenData(
            writeOffDocumentId = checkNotNull(currentPosition.documentId),
            documentReasonCode = documentReasonCode,
            positionId = product.positionId,
            positionType = product.positionType.name,
            positionPlu = product.plu,
            productName = product.name,
            productImageUrl = productPhotos,
            productCategoryCode = product.categoryUi4Code,
            productCategoryName = product.categoryUi4Name,
            productUnit = product.unit,
            planQuantity = product.stock,
            countedQuantity = product.quantity ?: 0F,
            productShelfLife = currentPosition.productShelfLife,
            defectName = product.defectName.orEmpty(),
            countedWeightQuantity = product.netWeight,
            countedSetQuantity = product.sizeOfAlcoholSet,
            shelfLife = product.shelfLife,
            weightBarcode = barcode.value,
            weightScansData = if (product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL) {
                // Only MARKING_EXTERNAL positions pass their barcodes as weight scan data; every
                // other position type sends null.
                product.barcodes
            } else null,
            allowedPositionActions = product.positionActions.map { it.name },
            allowedMarkingActions = product.markingActions.map { it.name },
            allowedAlcoholActions = product.alcoholActions.map { it.name },
            isWeightScanAvailable = addWithoutCis,
            isInLocalInventory = product.isInLocalInventory,
            stacks = stacks
        )

        // Returns the assembled screen data to the caller through a route event instead of
        // updating UI state.
        postRouteEvent(WriteOffPositionScanAddRouteEvent.Result.ProductChanged(screenData))
    }

    /**
     * The title is optional; with the default null, the dialog shows only the message.
     */
    private fun showErrorMessage(
        message: String,
        title: String? = null
    ) {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title,
                message = message
            )
        )
    }

    /**
     * Returns normally only for a GkHttpException with code 404, 409 or 422, after showing the
     * server message under the error title. Any other code, and any other exception type, is
     * rethrown with `onProductComplete` attached through `addAction`.
     */
    private fun processError(e: Throwable, onProductComplete: () -> Unit): Throwable {
        when (e) {
            is GkHttpException -> {
                when (e.responseCode) {
                    // For example, a 409 shows the dialog and returns `e`, while a 500 reaches the
                    // `else` branch and is thrown.
                    404, 409, 422 -> {
                        showErrorMessage(
                            message = e.errorMessage.orEmpty(),
                            title = stateManager.error
                        )
                        // A null server message is shown as an empty string under the error title.
                        return e
                    }
                    else -> throw e.addAction {
                        onProductComplete()
                    }
                }
            }
            else -> throw e.addAction {
                onProductComplete()
            }
        }
    }

    private fun handleComplete() {
        // Completing the screen behaves exactly like pressing back.
        handleBackClick()
    }

    /**
     * Builds scan data mostly from `currentPosition`; the optional product only matters for
     * external marking positions.
     */
    private fun getPositionScanData(product: WriteOffProduct? = null): WriteOffPositionScanData {
        // The explicit casts are needed because `currentPosition` is a mutable property, so Kotlin
        // cannot smart-cast it. ReadyFoodOldMarking and InternalMarkingBlackCaviar positions use
        // their own `currentQuantity`. ExternalMarking prefers the product's net weight, so a
        // weight of 1.2 gives 1.2, and falls back to the position's quantity when the product or
        // its weight is null. Every other type gives null.
        val addedQuantity = when (currentPosition) {
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition ->
                (currentPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition).currentQuantity
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> product?.netWeight
                ?: (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).currentQuantity
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition ->
                (currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition).currentQuantity
            else -> null
        }
        // A missing PLU or name becomes an empty string, and a missing counted quantity becomes
        // 0F. The scanned stamps and set size are filled only for an AlcoholSetPosition and are
        // null for every other type.
        return WriteOffPositionScanData(
            writeOffDocumentId = checkNotNull(currentPosition.documentId),
            documentReasonCode = documentReasonCode,
            positionId = currentPosition.positionId,
            positionType = currentPosition.positionType.name,
            positionPlu = currentPosition.product.plu.orEmpty(),
            productName = currentPosition.product.name.orEmpty(),
            countedQuantity = currentPosition.countedQuantity ?: 0F,
            productShelfLife = currentPosition.productShelfLife.toString(),
            defectName = currentPosition.defectName.orEmpty(),
            currentScannedStamps = (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.currentScannedStamps,
            sizeOfAlcoholSet = (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.sizeOfAlcoholSet,
            currentQuantity = addedQuantity,
            allowedMarkingActions = currentPosition.positionMarkingActions.map { it.name },
            allowedAlcoholActions = currentPosition.positionAlcoholActions.map { it.name },
            stacks = currentPosition.stacks?.map {
                // Stacks keep the same quantities as on the position; null stays null.
                WriteOffPositionScanDataStack(
                    productionDate = it.productionDate,
                    expirationDate = it.expirationDate,
                    addedWithDM = it.addedWithDM,
                    countedQuantity = it.countedQuantity
                )
            }
        )
    }
}
