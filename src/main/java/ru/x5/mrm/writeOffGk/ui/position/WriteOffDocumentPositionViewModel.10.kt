/*
 * Handles a scanned product for a write-off document position, either reporting why it cannot be
 * written off or building screen data for it and routing to a screen that replaces the current
 * one. In processPositionChange, a product with a not-allowed message gets an analytics event and
 * an error. Otherwise its photos are loaded and an external-marking product not scanned as a
 * DataMatrix code needs the user to confirm a dialog first. A local-inventory warning may then
 * defer initWithNewPosition. Building the data reads documentId, documentReasonCode,
 * defaultDefectName and currentPosition, and sets positionChanged.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffProduct
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

class WriteOffDocumentPositionViewModel(
    private val interactor: WriteOffGkInteractor,
    stateManager: WriteOffDocumentPositionStateManager
) : BaseScreenViewModel<
        WriteOffDocumentPositionUIEvent,
        WriteOffDocumentPositionUIState,
        WriteOffDocumentPositionRouteEvent,
        WriteOffDocumentPositionStateManager
        >(stateManager),
    AnalyticsDelegate {

    // Must be assigned before initWithNewPosition runs, because it reads productShelfLife from
    // here; an unassigned lateinit throws UninitializedPropertyAccessException.
    internal lateinit var currentPosition: WriteOffDocumentTypedPosition
    // Stays 0 until set, and is copied unchanged into each replacement screen data.
    internal var documentId: Long = 0L
    private var documentReasonCode: String? = null
    // Holds a retry to run after the authentication screen; in this class it is only assigned, in
    // scanResultOnGkAuth.
    private var afterAuthGkSuccess: (() -> Unit)? = null
    // Becomes true once a replacement route has been posted from initWithNewPosition.
    private var positionChanged = false
    // Fallback for selectedDefectName when the scanned product has no defect name, and passed on
    // as defaultDefectName too.
    private var defaultDefectName: String? = null

    // Hands the error to processError together with a lambda that repeats scanResult for the same
    // barcode.
    private fun scanResultOnError(barcode: UiBarcode, it: Throwable) = processError(it) {
        scanResult(barcode)
    }

    private fun scanResultOnGkAuth(barcode: UiBarcode) {
        // The retry is stored before the route event is posted, so it already exists when
        // authentication completes.
        afterAuthGkSuccess = { scanResult(barcode) }
        postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
    }

    private suspend fun processPositionChange(product: WriteOffProduct, barcode: UiBarcode) {
        // A non-null message blocks the change. Both this when and the one in initWithNewPosition
        // cover all six position types, so a new type needs a branch in each.
        if (product.writeOffNotAllowedMessage != null) {
            postAnalyticsEvent(
                when (product.positionType) {
                    WriteOffDocumentPositionType.MANUAL_COUNT -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_MANUAL_COUNT
                    WriteOffDocumentPositionType.ALCOHOL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_ALCOHOL
                    WriteOffDocumentPositionType.ALCOHOL_SET -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_ALCOHOL_SET
                    WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_INTERNAL_MARK
                    WriteOffDocumentPositionType.MARKING_READY_FOOD -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_READY_FOOD
                    WriteOffDocumentPositionType.MARKING_EXTERNAL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_EXTERNAL_MARK
                }.eventName
            )
            showErrorMessage(product.writeOffNotAllowedMessage!!)
        } else {

            // Photos are loaded once, before either branch, so the dialog callback reuses the same
            // value.
            val photos = interactor.loadProductPhoto(product.plu)

            // && binds tighter than ||, so this reads as (detected DataMatrix) or (type is not
            // MARKING_EXTERNAL). For example, ALCOHOL goes straight through with any format, while
            // MARKING_EXTERNAL scanned as another format goes to the dialog.
            if (barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX ||
                product.positionType != WriteOffDocumentPositionType.MARKING_EXTERNAL
            ) {
                changePositionAction(
                    product = product,
                    barcode = barcode,
                    photos = photos
                )
            } else {
                // The dialog callback is the only path here that passes addWithoutCis = true.
                showScanDataMatrixDialog {
                    changePositionAction(
                        product = product,
                        barcode = barcode,
                        addWithoutCis = true,
                        photos = photos
                    )
                }
            }
        }
    }

    // Same arguments as initWithNewPosition, but run only after the local-inventory check.
    private fun changePositionAction(
        product: WriteOffProduct,
        barcode: UiBarcode,
        addWithoutCis: Boolean = false,
        photos: Photos
    ) = withMessageIfProductInLocalInventory(product = product) {
        initWithNewPosition(product, barcode, addWithoutCis, photos)
    }

    private fun withMessageIfProductInLocalInventory(product: WriteOffProduct, action: () -> Unit) {
        // For a local-inventory product the action waits for the dialog's OK; otherwise it runs at
        // once.
        if (product.isInLocalInventory)
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.payAttention,
                    text = stateManager.pluInLocalInventory,
                    onOkAction = action
                )
            )
        else action()
    }

    private fun initWithNewPosition(
        product: WriteOffProduct,
        barcode: UiBarcode,
        addWithoutCis: Boolean = false,
        photos: Photos
    ) {
        postAnalyticsEvent(
            when (product.positionType) {
                WriteOffDocumentPositionType.MANUAL_COUNT -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_MANUAL_COUNT
                WriteOffDocumentPositionType.ALCOHOL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_ALCOHOL
                WriteOffDocumentPositionType.ALCOHOL_SET -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_ALCOHOL_SET
                WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_INTERNAL_MARK
                WriteOffDocumentPositionType.MARKING_READY_FOOD -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_READY_FOOD
                WriteOffDocumentPositionType.MARKING_EXTERNAL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_EXTERNAL_MARK
            }.eventName
        )
        // Null quantity becomes 0f, a null defectName falls back to defaultDefectName, barcodes
        // are kept only for MARKING_EXTERNAL, and each action list becomes enum names. For
        // example, quantity null with defectName null gives quantityValue 0f and
        // selectedDefectName equal to defaultDefectName.
        val changedPositionData = WriteOffDocumentPositionScreenData(
            documentId = documentId,
            documentReasonCode = documentReasonCode,
            positionId = product.positionId,
            positionType = product.positionType.name,
            plu = product.plu,
            name = product.name,
            productPhoto = photos,
            categoryCode = product.categoryUi4Code,
            categoryName = product.categoryUi4Name,
            unit = product.unit,
            stock = product.stock,
            quantityValue = product.quantity ?: 0f,
            productShelfLifeString = currentPosition.productShelfLife.toString(),
            selectedDefectName = if (product.defectName == null) {
                defaultDefectName
            } else product.defectName,
            defaultDefectName = defaultDefectName,
            netWeight = product.netWeight,
            sizeOfAlcoholSet = product.sizeOfAlcoholSet,
            shelfLife = product.shelfLife,
            isInLocalInventory = product.isInLocalInventory,
            barcodeValue = barcode.value,
            barcodes = if (product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL) product.barcodes else null,
            writeOffActions = product.positionActions.map { it.name },
            markingActions = product.markingActions.map { it.name },
            alcoholActions = product.alcoholActions.map { it.name },
            saveChanged = true,
            addedWithoutCis = addWithoutCis,
            stacks = product.stacks?.map {
                // Stack fields are passed by position: production date, expiration date,
                // DataMatrix flag, counted quantity; a null stacks list stays null.
                WriteOffDocumentPositionScreenData.Stack(
                    it.productionDate,
                    it.expirationDate,
                    it.addedWithDM,
                    it.countedQuantity
                )
            }
        )

        positionChanged = true

        // The Replace route carries the whole built data, so the new screen starts from it with
        // saveChanged set.
        postRouteEvent(WriteOffDocumentPositionRouteEvent.Replace(changedPositionData))
    }
}
