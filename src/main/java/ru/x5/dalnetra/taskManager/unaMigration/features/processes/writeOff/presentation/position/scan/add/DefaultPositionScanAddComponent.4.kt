/*
 * Turns a product found by a scanned barcode into position screen data and passes it to onResult,
 * unless the product carries a write-off block message. processPositionChange is the entry point:
 * it checks the block, loads photos, and for externally marked products scanned without a
 * DataMatrix code asks for one first. withMessageIfProductInLocalInventory may put a warning
 * dialog in front of the step, whose OK button then runs it. moveToChangedPosition builds the data
 * from the product, the barcode and the component's currentPosition and documentReasonCode, so
 * currentPosition must be assigned, with a non-null documentId, before a product reaches that
 * step.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__pay_attention
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__plu_in_LI
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.Photos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.WriteOffPositionScanAddResult

/**
 * onResult is the only way a changed position leaves this component; a blocked product ends in an
 * error message shown here instead.
 */
class DefaultPositionScanAddComponent(
    componentContext: ComponentContext,
    private val onResult: (WriteOffPositionScanAddResult) -> Unit,
) : PositionScanAddComponent,
    DefaultBaseScreenComponent<
        PositionScanAddComponent.Intent,
        PositionScanAddComponent.State,
        PositionScanAddComponent.Effect,
        PositionScanAddComponent.Route,
        >(componentContext) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException;
     * moveToChangedPosition reads documentId and productShelfLife from it.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    /**
     * Copied unchanged into the screen data, so a null here stays null there.
     */
    private var documentReasonCode: String? = null

    private suspend fun processPositionChange(
        product: WriteOffProduct,
        barcode: UiBarcode,
    ) {
        // A non-null writeOffNotAllowedMessage ends processing here: the screen is redrawn from
        // currentPosition, no photos are loaded and onResult is not called.
        val error = product.writeOffNotAllowedMessage
        if (error != null) {
            showErrorMessage(error)
            updatePositionState()
            return
        }

        // Loaded after the block check, so a blocked product triggers no photo load, and before
        // any dialog, so the result carries these photos however long the user takes.
        val photos = loadProductPhotoUseCase(product.plu)

        // Both branches share this, so the local inventory warning applies whether or not a
        // DataMatrix scan was requested; only the EGAIS flag differs.
        fun moveToPositionAction(isNeedLoadToEgais: Boolean) = withMessageIfProductInLocalInventory(product) {
            moveToChangedPosition(product, barcode, photos, isNeedLoadToEgais)
        }

        // Example: an EAN scan of a MARKING_EXTERNAL product opens the dialog and reports
        // isNeedLoadToEgais true once its callback runs; a DataMatrix scan of that product, or any
        // scan of another position type, reports false at once.
        if (barcode.format != UiBarcodeFormat.DATA_MATRIX && product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL) {
            showScanDataMatrixDialog {
                moveToPositionAction(isNeedLoadToEgais = true)
            }
        } else {
            moveToPositionAction(isNeedLoadToEgais = false)
        }
    }

    private fun moveToChangedPosition(
        product: WriteOffProduct,
        barcode: UiBarcode,
        photos: Photos,
        isNeedLoadToEgais: Boolean,
    ) {
        // documentId!! throws if the position has no document id; a null quantity becomes 0f, and
        // null shelf life or defect name become empty strings. shelfLife comes from
        // currentPosition, productShelfLife from the product.
        val data = WriteOffDocumentPositionScreenData(
            documentId = currentPosition.documentId!!,
            documentReasonCode = documentReasonCode,
            positionId = product.positionId,
            positionType = product.positionType.name,
            plu = product.plu,
            name = product.name,
            photos = photos,
            categoryUi4Code = product.categoryUi4Code,
            categoryUi4Name = product.categoryUi4Name,
            unit = product.unit,
            stock = product.stock,
            quantity = product.quantity ?: 0f,
            shelfLife = currentPosition.productShelfLife.orEmpty(),
            defect = product.defectName.orEmpty(),
            netWeight = product.netWeight,
            alcoholVolume = product.sizeOfAlcoholSet,
            productShelfLife = product.shelfLife,
            isInLocalInventory = product.isInLocalInventory,
            code = barcode.value,
            expectedStacks = product.stacks?.map {
                // A null stacks list gives null expectedStacks, not an empty list; each stack is
                // copied field by field in constructor order.
                WriteOffDocumentPositionScreenData.Stack(
                    it.productionDate,
                    it.expirationDate,
                    it.addedWithDM,
                    it.countedQuantity,
                )
            },
            positionActions = product.positionActions.map { it.name },
            markingActions = product.markingActions.map { it.name },
            alcoholActions = product.alcoholActions.map { it.name },
            markings = if (product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL) product.barcodes else null,
            isNeedLoadToEgais = isNeedLoadToEgais,
        )

        // Called synchronously here, either directly from processPositionChange or later from a
        // dialog button callback.
        onResult(
            WriteOffPositionScanAddResult.ProductChanged(data),
        )
    }

    // A product already in the local inventory gets a warning first; the action runs on its OK button.
    private fun withMessageIfProductInLocalInventory(
        product: WriteOffProduct,
        action: () -> Unit,
    ) {
        if (product.isInLocalInventory) {
            // A coroutine is needed because getString suspends; the action is not run when it
            // finishes, only from the OK button's callback.
            launch {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_write_off__pay_attention),
                        message = getString(Res.string.features_write_off__plu_in_LI),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_write_off__ok),
                                { action() },
                            ),
                        ),
                    ),
                )
            }
        } else {
            // With no local inventory entry the action runs immediately in the caller's flow, with
            // no dialog.
            action()
        }
    }
}
