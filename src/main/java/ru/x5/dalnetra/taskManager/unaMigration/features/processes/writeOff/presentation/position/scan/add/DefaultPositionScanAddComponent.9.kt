/*
 * Runs the screen step that adds a write-off position by scanning, and reports its outcome to the
 * parent only through the onResult callback. The position being worked on lives in
 * currentPosition, which must be set before scan data is built or dates are handled. For an
 * external-marking position, its marking actions can require a date first: the date-entry bottom
 * sheet opens, and the remaining work waits in afterEnterDates until an EnteredDates intent
 * arrives. The DataMatrix dialog keeps a scan-availability flag in state switched on while it is
 * open, and can lead to adding the item without a scanned code.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_without_dm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_count_or_add_item_you_must_scan_dm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_datamatrix
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDates
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDatesMode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.WriteOffPositionScanAddResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData

class DefaultPositionScanAddComponent(
    componentContext: ComponentContext,
    private val onResult: (WriteOffPositionScanAddResult) -> Unit,
) : DefaultBaseScreenComponent<
    PositionScanAddComponent.Intent,
    PositionScanAddComponent.State,
    PositionScanAddComponent.Effect,
    PositionScanAddComponent.Route,
>(
    componentContext,
), PositionScanAddComponent {

    /**
     * lateinit, so reading it before the first assignment throws
     * UninitializedPropertyAccessException. handleEnteredDates replaces it with a copy that
     * carries the entered date, so scan data built afterwards sees that date.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Compared only with "963" to set fromInternalTransfer on the date sheet. Null gives false.
     */
    private var documentReasonCode: String? = null
    /**
     * Holds the work deferred while the date sheet is open. Each new deferral overwrites the
     * previous one, so only the latest will run.
     */
    private var afterEnterDates: (suspend () -> Unit)? = null

    private val bottomSheetEnterDatesNavigation = SlotNavigation<EnterDates>()

    /**
     * Expiration date is checked before production date, so at most one sheet opens per call. If
     * neither action is present, afterChecks runs at once. Otherwise it runs later, from
     * handleEnteredDates.
     */
    private suspend fun checkMarkingActions(
        currentPosition: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
        markingActions: List<WriteOffDocumentPositionMarkingAction>,
        afterChecks: suspend () -> Unit,
    ) {
        if (markingActions.contains(WriteOffDocumentPositionMarkingAction.NEED_EXPIRATION_DATE)) {
            afterEnterDates = {
                afterChecks()
            }
            // A null shelfLife is sent as 0.
            bottomSheetEnterDatesNavigation.activate(
                EnterDates(
                    enterDatesMode = EnterDatesMode.EXPIRATION_DATE,
                    shelfLife = currentPosition.shelfLife ?: 0,
                    fromInternalTransfer = documentReasonCode == "963",
                )
            )
            // Returning here stops afterChecks from running before a date has been entered.
            return
        }
        if (markingActions.contains(WriteOffDocumentPositionMarkingAction.NEED_PRODUCTION_DATE)) {
            afterEnterDates = {
                afterChecks()
            }
            bottomSheetEnterDatesNavigation.activate(
                EnterDates(
                    enterDatesMode = EnterDatesMode.PRODUCTION_DATE,
                    shelfLife = currentPosition.shelfLife ?: 0,
                    fromInternalTransfer = documentReasonCode == "963",
                )
            )
            return
        }
        afterChecks()
    }

    /**
     * positionQuantity and positionNotScanInvoicedQuantity both take notScanInvoicedQuantity.
     * markingActions is a set holding the position's single marking action, or an empty set when
     * that action is null. The expiration date is filled only for an external-marking position and
     * is null for any other kind.
     */
    private fun getPositionScanData(product: WriteOffProduct) =
        WriteOffPositionScanData(
            productId = product.id,
            productLevel = product.level,
            productName = product.name,
            productSapCode = product.sapCode,
            positionId = currentPosition.id,
            positionQuantity = currentPosition.notScanInvoicedQuantity,
            positionTransportPackQuantity = currentPosition.transportPackQuantity,
            positionNotScanInvoicedQuantity = currentPosition.notScanInvoicedQuantity,
            positionProductExpirationDate = (currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition)?.productExpirationDate,
            isAmountProduct = product.isAmountProduct,
            positionsScanData = emptyList(),
            markingActions = listOf(currentPosition.markingAction).filterNotNull().toSet(),
        )

    /**
     * Sends the current position's scan data upward as a quantity change flagged
     * addWithoutScanCis, with an empty positionsScanData list.
     */
    private fun addWithoutCis(product: WriteOffProduct) {
        onResult(
            WriteOffPositionScanAddResult.QuantityChanged(
                positionScanData = getPositionScanData(product).copy(addWithoutScanCis = true)
            )
        )
    }

    private fun enableScanAvailabilityOnDialog() {
        updateState { it.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = true) }
    }

    private fun disableScanAvailabilityOnDialog() {
        updateState { it.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = false) }
    }

    /**
     * The flag is switched on before the coroutine starts, so it is already on while the strings
     * load. getString is a suspend call, which is why the dialog is built inside launch.
     */
    private fun showScanDataMatrixDialog(action: () -> Unit) {
        enableScanAvailabilityOnDialog()
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getString(Res.string.features_write_off__to_scan_datamatrix),
                    text = getString(Res.string.features_write_off__to_count_or_add_item_you_must_scan_dm),
                    onDismiss = { disableScanAvailabilityOnDialog() },
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_write_off__cancel),
                            action = {
                                disableScanAvailabilityOnDialog()
                            },
                            false,
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_write_off__add_without_dm),
                            action = {
                                disableScanAvailabilityOnDialog()
                                action()
                            }
                        )
                    )
                )
            )
        }
    }

    private fun handleEnteredDates(intent: PositionScanAddComponent.Intent.EnteredDates) {
        val _currentPosition = currentPosition
        // Any other kind of position is ignored, and the deferred work is not run.
        if (_currentPosition !is WriteOffDocumentTypedPosition.ExternalMarkingPosition) return
        val expirationDate = intent.expirationDate
        // The intent's expirationDate is stored as text in the dd_MM_yyyy pattern, whichever date
        // mode opened the sheet.
        currentPosition = _currentPosition.copy(
            productExpirationDate = LocalDateTimeFormat.dd_MM_yyyy.format(expirationDate)
        )
        // The continuation is run in a coroutine because it is a suspend function. It is not
        // cleared afterwards, and nothing happens if none was set.
        launch { afterEnterDates?.invoke() }
    }
}
