/*
 * Chooses and opens the barcode input for the current write-off position, based on that position's
 * marking actions. The stored position and the slot navigation for the manual entry bottom sheet
 * are the state shared here. Scanner input is opened by sending a route from a coroutine after a
 * short delay, while manual entry is opened at once by activating the bottom sheet slot.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__barcode
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scan_barcode
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__specify_barcode
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

class DefaultWriteOffPositionComponent : WriteOffPositionComponent,
    DefaultBaseScreenComponent<
        WriteOffPositionComponent.Intent,
        WriteOffPositionComponent.State,
        WriteOffPositionComponent.Effect,
        WriteOffPositionComponent.Route
    >() {
    // Position whose marking actions drive addWithoutCis; while it is null, addWithoutCis opens
    // nothing.
    private var currentPosition: WriteOffDocumentTypedPosition? = null
    // Slot navigation for the manual barcode entry bottom sheet; activate replaces whatever config
    // the slot holds, so at most one such sheet is active at a time.
    private val bottomSheetManualEnterNavigation = SlotNavigation<ManualEnterBottomSheetConfig>()

    /**
     * Opens the barcode input matching the position's marking actions:
     * scanner, manual entry sheet, or scanner with manual entry option.
     */
    private fun addWithoutCis() {
        // If either the position or its action list is null, the whole block is skipped and no
        // input is opened.
        currentPosition?.positionMarkingActions?.let { markingActions ->
            println("asdfg WriteOffPositionComponent.kt addWithoutCis markingActions")
            // Branches are checked in order and the first match wins, so a list holding both
            // SCAN_BARCODE and SCAN_OR_WRITE opens the plain scanner. A list with none of the
            // three actions opens nothing.
            when {
                markingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_BARCODE) -> {
                    launch {
                        // The scanner route is sent only after a 300 ms delay, whereas the manual
                        // entry sheet below opens without waiting.
                        delay(300)
                        // Name and PLU fall back to empty strings when the product or the field is
                        // null; the third argument is false here but true in the SCAN_OR_WRITE
                        // branch.
                        route(
                            WriteOffPositionComponent.Route.OpenScanBarcode(
                                getStringBlocking(Res.string.features_write_off__scan_barcode),
                                getProductNameAndPlu(
                                    currentPosition?.product?.name ?: "",
                                    currentPosition?.product?.plu ?: ""
                                ),
                                false,
                            )
                        )
                    }
                }
                markingActions.contains(WriteOffDocumentPositionMarkingAction.WRITE_BARCODE) -> {
                    // The sheet is titled with the barcode string and opens synchronously, with no
                    // coroutine.
                    bottomSheetManualEnterNavigation.activate(
                        ManualEnterBottomSheetConfig(
                            getStringBlocking(Res.string.features_write_off__barcode),
                            null
                        )
                    )
                }
                markingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_OR_WRITE) -> {
                    launch {
                        delay(300)
                        // currentPosition is read again after the delay, so the name and PLU shown
                        // come from the position held when the route is sent.
                        route(
                            WriteOffPositionComponent.Route.OpenScanBarcode(
                                getStringBlocking(Res.string.features_write_off__scan_barcode),
                                getProductNameAndPlu(
                                    currentPosition?.product?.name ?: "",
                                    currentPosition?.product?.plu ?: ""
                                ),
                                true,
                                getStringBlocking(Res.string.features_write_off__barcode),
                                getStringBlocking(Res.string.features_write_off__specify_barcode),
                            )
                        )
                    }
                }
            }
        }
    }
}
