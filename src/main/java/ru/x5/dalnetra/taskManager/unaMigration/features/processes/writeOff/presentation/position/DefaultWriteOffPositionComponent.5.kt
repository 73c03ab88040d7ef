package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_without_dm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__pay_attention
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__plu_in_LI
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_count_or_add_item_you_must_scan_dm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_datamatrix
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.Photos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.LoadProductPhotoUseCase

internal class DefaultWriteOffPositionComponent(
    screenContext: ScreenContext,
    args: Args,
    private val loadProductPhotoUseCase: LoadProductPhotoUseCase,
) : DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State,
        WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(
    screenContext, args = args
), WriteOffPositionComponent {
    private var defaultDefectName: String = ""
    private var documentReasonCode: String? = null
    internal var currentPosition: WriteOffDocumentTypedPosition? = null
    /**
     * This becomes true once a new position has been routed to from this screen.
     */
    private var positionChanged = false
    private var documentId = 0L

    /**
     * A product that carries a write-off-not-allowed message only gets an error snackbar, and
     * nothing else runs: no photo load, no dialog, no navigation.
     */
    private suspend fun processPositionChange(product: WriteOffProduct, scannedBarcode: UiBarcode) {
        product.writeOffNotAllowedMessage?.let {
            showSnackbar(SnackbarProperties(type = SnackbarProperties.Type.ERROR, text1 = it))
            return
        }
        // Photos are loaded once, before the branch, so the direct path and the dialog path both
        // pass on the same result, which may be null.
        val photos = loadProductPhotoUseCase(product.plu)

        // A scanned DataMatrix or a non-external-marking position can be changed right away;
        // otherwise the user is asked to scan a DataMatrix or to add the item without it.
        if ((!scannedBarcode.isManuallyEntered && scannedBarcode.format == UiBarcodeFormat.DATA_MATRIX)
            || product.positionType != WriteOffDocumentPositionType.MARKING_EXTERNAL) {
            // False here because a DataMatrix was really scanned or the position type needs none.
            changePositionAction(
                product, scannedBarcode, false, photos
            )
            return
        }
        // This is reached only for MARKING_EXTERNAL positions whose barcode was typed in or is not
        // a DataMatrix. The position is opened only through "add without DM", which sets
        // addWithoutCis to true. Cancel or dismiss leaves the current position unchanged.
        showScanDataMatrixDialog {
            changePositionAction(
                product, scannedBarcode, true, photos
            )
        }
    }

    private fun changePositionAction(
        product: WriteOffProduct,
        scannedBarcode: UiBarcode,
        addWithoutCis: Boolean,
        photos: Photos?,
    ) {
        // A product in local inventory must be confirmed through a notice before the new position
        // opens.
        withMessageIfProductInLocalInventory(product) {
            initWithNewPosition(
                product, scannedBarcode, addWithoutCis, photos
            )
        }
    }

    private fun initWithNewPosition(
        product: WriteOffProduct,
        scannedBarcode: UiBarcode,
        addWithoutCis: Boolean,
        photos: Photos?,
    ) {
        // A null quantity becomes 0f, a missing defect name falls back to defaultDefectName, and
        // package codes are passed only for MARKING_EXTERNAL positions.
        val screenData = WriteOffDocumentPositionScreenData(
            documentId = documentId,
            documentReasonCode = documentReasonCode,
            positionId = product.positionId,
            positionType = product.positionType.name,
            plu = product.plu,
            productName = product.name,
            photos = photos,
            categoryUi4Code = product.categoryUi4Code,
            categoryUi4Name = product.categoryUi4Name,
            unit = product.unit,
            stock = product.stock,
            quantity = product.quantity?.toFloat() ?: 0f,
            shelfLife = currentPosition?.productShelfLife.toString(),
            defectName = product.defectName ?: defaultDefectName,
            defaultDefectName = defaultDefectName,
            netWeight = product.netWeight,
            sizeOfAlcoholSet = product.sizeOfAlcoholSet,
            productShelfLifeInDays = product.shelfLife,
            isInLocalInventory = product.isInLocalInventory,
            scannedBarcode = scannedBarcode.value,
            alcoholPackageCodes = if (product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL) product.barcodes else null,
            positionActions = product.positionActions.map { it.name },
            markingActions = product.markingActions.map { it.name },
            alcoholActions = product.alcoholActions.map { it.name },
            addingWithoutCis = addWithoutCis,
            forceRecreate = true,
            stacks = product.stacks?.map {
                WriteOffDocumentPositionScreenData.Stack(
                    productionDate = it.productionDate,
                    expirationDate = it.expirationDate,
                    addedWithDM = it.addedWithDM,
                    countedQuantity = it.countedQuantity
                )
            }
        )
        // The changed flag is set before the route replaces this screen with the new position's
        // screen data.
        positionChanged = true
        route(Route.Replace(screenData))
    }

    private fun withMessageIfProductInLocalInventory(
        product: WriteOffProduct, action: () -> Unit
    ) {
        if (product.isInLocalInventory) {
            // The notice has a single OK button and no dismiss handler, so the action runs only
            // when OK is pressed.
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getStringBlocking(Res.string.features_write_off__pay_attention),
                    message = getStringBlocking(Res.string.features_write_off__plu_in_LI),
                    buttons = listOf(
                        DialogConfig.Button(getStringBlocking(Res.string.features_write_off__ok), {
                            action()
                            hideDialog()
                        }))
                )
            )
        } else {
            action()
        }
    }

    private fun showScanDataMatrixDialog(action: () -> Unit) {
        // The dialog's scan flag is kept in State. Every way out of the dialog (dismiss, cancel,
        // add without DM) resets it to false so the flag never stays on after the dialog closes.
        fun enableScanAvailabilityOnDialog() {
            updateState { prev -> prev.updateScanAvailabilityOnDialog(true) }
        }

        fun disableScanAvailabilityOnDialog() {
            updateState { prev -> prev.updateScanAvailabilityOnDialog(false) }
        }

        // The flag is set before the dialog is shown, so the state already allows scanning when
        // the dialog appears.
        enableScanAvailabilityOnDialog()
        showDialog(
            DialogConfig.Empty(icon = Icons.EXCLAMATION,
                title = getStringBlocking(Res.string.features_write_off__to_scan_datamatrix),
                message = getStringBlocking(Res.string.features_write_off__to_count_or_add_item_you_must_scan_dm),
                dismissRequest = {
                    disableScanAvailabilityOnDialog()
                },
                buttons = listOf(
                    DialogConfig.Button(getStringBlocking(Res.string.features_write_off__cancel), {
                        disableScanAvailabilityOnDialog()
                        hideDialog()
                    }, false),
                    DialogConfig.Button(getStringBlocking(Res.string.features_write_off__add_without_dm), {
                        disableScanAvailabilityOnDialog()
                        // The action runs before the dialog is hidden, and only after the flag has
                        // been cleared.
                        action()
                        hideDialog()
                    }))
            )
        )
    }

    /**
     * currentPosition may be null; its shelf life is copied into the next screen's data.
     */
    data class Args(
        val screenData: WriteOffDocumentPositionScreenData,
        val currentPosition: WriteOffDocumentTypedPosition?,
        val parentComponentName: String,
    ) : BaseScreenComponent.Args()
}
