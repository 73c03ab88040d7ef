/*
 * Backs the screen for adding a scanned position to a write-off document, keeping the position as
 * edited next to its starting copy. When the user goes back, the two are compared: a changed
 * position is sent to the parent through onResult as a scan-data snapshot, an unchanged one just
 * routes back. The manual-add bottom sheet is opened through a one-slot navigation. Exceptions are
 * turned into error dialogs inside a coroutine, and update rebuilds the success screen data from a
 * new position.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import org.jetbrains.compose.resources.getString
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.launch
import kotlinx.datetime.atTime
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.mapper.UiWriteOffDocumentTypedPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.PositionScanAddComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.PositionScanAddComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.PositionScanAddComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.PositionScanAddComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.WriteOffPositionScanAdd
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.WriteOffPositionScanAddResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanDataStack

/**
 * onResult hands results to the owner of this component; initialState is passed straight to the
 * base screen component.
 */
class DefaultPositionScanAddComponent(
    context: ComponentContext,
    initialState: State,
    private val onResult: (WriteOffPositionScanAddResult) -> Unit,
) : PositionScanAddComponent,
    DefaultBaseScreenComponent<Intent, State, Effect, Route>(
        context = context,
        initialState = initialState,
    ) {

    /**
     * The position as currently edited; it must be assigned before handleBackClick or
     * getPositionScanData run, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Baseline that currentPosition is compared with in handleBackClick, so the comparison uses
     * the type's equals.
     */
    private lateinit var originalPosition: WriteOffDocumentTypedPosition

    /**
     * Stays null until assigned and is copied as is into every WriteOffPositionScanData built
     * here.
     */
    private var documentReasonCode: String? = null

    /**
     * A slot holds at most one child, so repeated activations keep a single expiration bottom
     * sheet; the config is Unit because the sheet takes no parameters.
     */
    private val bottomSheetAddExpirationNavigation = SlotNavigation<Unit>()

    private fun handleAddManuallyClick() {
        bottomSheetAddExpirationNavigation.activate(Unit)
    }

    /**
     * Exactly one outcome per call: a QuantityChanged result carrying a fresh snapshot when the
     * position differs from the original, otherwise the Back route.
     */
    private fun handleBackClick() = if (currentPosition != originalPosition) {
        onResult.invoke(
            WriteOffPositionScanAddResult.QuantityChanged(
                positionScanData = getPositionScanData()
            )
        )
    } else {
        route(PositionScanAddComponent.Route.Back)
    }

    /**
     * Mapping and display run in a launched coroutine, so the exception is handled asynchronously
     * rather than on the caller's stack.
     */
    override fun onException(exception: Exception) {
        launch {
            val error = errorHandler.invoke(exception)
            showErrorDialog(error)
        }
    }

    /**
     * The single OK button only hides the dialog; its label is loaded through the suspending
     * getString, which is why this function suspends.
     */
    private suspend fun showErrorMessage(message: String, title: String? = null) {
        showDialog(
            DialogConfig.Error(
                title = title,
                message = message,
                buttons = listOf(
                    DialogConfig.Button(
                        title = getString(Res.string.features_write_off__ok),
                        onClick = { hideDialog() }
                    )
                ),
            )
        )
    }

    /**
     * Returns a new State without touching fields. notify and isScanAvailableOnDialog are carried
     * over from existing Success data; if the screen data is not Success, both start as false.
     */
    private fun update(
        state: State,
        updatedPosition: WriteOffDocumentTypedPosition,
    ): State {
        val currentData = state.addScanScreenData as? AddScanScreenData.Success
        return state.copy(
            addScanScreenData = AddScanScreenData.Success(
                position = WriteOffPositionScanAdd(
                    position = UiWriteOffDocumentTypedPositionMapper(updatedPosition),
                    notify = currentData?.position?.notify ?: false,
                    isScanAvailableOnDialog = currentData?.position?.isScanAvailableOnDialog ?: false,
                )
            )
        )
    }

    /**
     * product is consulted only for ExternalMarkingPosition, where its netWeight overrides the
     * position's current quantity.
     */
    private fun getPositionScanData(
        product: WriteOffProduct? = null,
    ): WriteOffPositionScanData {
        // documentId is force-unwrapped, so a null id throws here; missing text fields become ""
        // and a missing counted quantity 0f. desiredCountedQuantity example: an
        // ExternalMarkingPosition with a product of netWeight 0.5 yields 0.5, without a product or
        // with a null netWeight its currentQuantity; other types not listed yield 0f.
        return WriteOffPositionScanData(
            documentId = currentPosition.documentId!!,
            documentReasonCode = documentReasonCode,
            positionId = currentPosition.positionId,
            positionType = currentPosition.positionType.name,
            plu = currentPosition.product.plu ?: "",
            name = currentPosition.product.name ?: "",
            countedQuantity = currentPosition.countedQuantity ?: 0f,
            shelfLife = currentPosition.productShelfLife,
            defectName = currentPosition.defectName ?: "",
            currentScannedStamps = when(val currentPosition = currentPosition) {
                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> currentPosition.currentScannedStamps
                else -> null
            },
            sizeOfAlcoholSet = when(val currentPosition = currentPosition) {
                is WriteOffDocumentTypedPosition.AlcoholSetPosition -> currentPosition.sizeOfAlcoholSet
                else -> null
            },
            desiredCountedQuantity = when(val currentPosition = currentPosition) {
                is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> product?.netWeight ?: currentPosition.currentQuantity
                is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> currentPosition.currentQuantity
                is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> currentPosition.currentQuantity
                else -> 0f
            },
            positionMarkingActions = currentPosition.positionMarkingActions.map { it.name },
            positionAlcoholActions = currentPosition.positionAlcoholActions.map { it.name },
            stacks = currentPosition.stacks?.map {
                // Each stack maps one to one, and a null stack list stays null instead of becoming
                // empty.
                WriteOffPositionScanDataStack(
                    productionDate = it.productionDate?.let {
                        try {
                            // The date string is parsed with the dd_MM_yyyy format and extended to
                            // a date-time at 0 hours, 0 minutes, 0 seconds, 0 nanoseconds.
                            LocalDateTimeFormat.dd_MM_yyyy.parse(it).atTime(0, 0, 0, 0)
                        } catch (e: Exception) {
                            // Any parse failure leaves only this date null, so one malformed stack
                            // date does not stop the snapshot from being built.
                            null
                        }
                    },
                    expirationDate = it.expirationDate?.let {
                        try {
                            // Same parsing and midnight extension as the production date.
                            LocalDateTimeFormat.dd_MM_yyyy.parse(it).atTime(0, 0, 0, 0)
                        } catch (e: Exception) {
                            // An unparseable expiration date becomes null, independently of the
                            // production date.
                            null
                        }
                    },
                    addedWithDM = it.addedWithDM,
                    countedQuantity = it.countedQuantity,
                )
            }
        )
    }
}
