/*
 * Decides what happens after the user asks to obtain or print an item on the status screen. Both
 * handlers read the current status from state and do nothing while it is null. Obtaining takes one
 * of three paths: a dynamic capacity check, a shelf choice, or an immediate obtain. Printing
 * either opens printer selection with a preselected printer or reports that none exist. Caught
 * errors are logged, and a cancelled coroutine is rethrown through ensureActive.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Effect
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Intent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Route
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.State
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

class DefaultStatusComponent(
    componentContext: ComponentContext,
    private val barcode: String?,
    private val shelfId: String?
) : UnaMigrationStatusComponent, BaseFivePostMviComponent<Intent, State, Effect, Route>(
    componentContext,
    State()
) {
    /**
     * While this stays null, handleObtain never takes the dynamic capacity branch.
     */
    private var pointInfo: PointInfo? = null

    /**
     * isPacked is passed unchanged to whichever obtain path runs.
     */
    private suspend fun handleObtain(isPacked: Boolean? = null) {
        val status = state.value.status ?: return
        try {
            if (pointInfo?.dynamicCapacityEnabled == true) {
                obtainDynamicCapacityCheck(isPacked)
                return
            }
            // An HTTP error while loading shelves is treated as "no shelves"
            val shelves = try {
                getShelvesUseCase()
            } catch (e: HttpClientException.HttpException) {
                emptyList()
            }
            // With shelves available, obtain is not called here; the state switches to shelf
            // selection tagged with the OBTAIN purpose.
            if (shelves.isNotEmpty()) {
                updateState {
                    it.copy(
                        mode = UnaMigrationStatusComponent.State.Mode.ChooseShelf(
                            shelves,
                            UnaMigrationStatusComponent.State.Mode.ChooseShelf.Purpose.OBTAIN
                        )
                    )
                }
            } else {
                // The shelf argument is null because there was no shelf to choose.
                obtain(status.barcode, null, isPacked)
                updateData()
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive throws only if this coroutine is itself cancelled; any other
            // CancellationException goes to handleStatusError like an ordinary error.
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            handleStatusError(t.asHandledException())
        }
    }

    private suspend fun handlePrint() {
        val status = state.value.status ?: return
        // Exceptions from barcode generation or the printer lookup are not caught in this method.
        val barcodeInfo = generateBarcodeUseCase(status.id)
        val printers = getPrintersUseCase()
        if (printers.isNotEmpty()) {
            // Prefers MOBILE, then THERMO, then SYSTEM; for printers [SYSTEM, THERMO] the
            // selection is THERMO. If no printer has one of these types, selectedPrinter is null
            // even though the list is non-empty.
            val defaultPrinter = printers.find { it.type == FivePostPrinter.Type.MOBILE }
                ?: printers.find { it.type == FivePostPrinter.Type.THERMO }
                ?: printers.find { it.type == FivePostPrinter.Type.SYSTEM }
            updateState {
                it.copy(
                    mode = UnaMigrationStatusComponent.State.Mode.PrintBarcode(
                        printers = printers,
                        selectedPrinter = defaultPrinter,
                        barcodeInfo = barcodeInfo,
                        isPrinterMenuOpened = false
                    )
                )
            }
            // Returning here skips the NoPrinters effect.
            return
        } else try {
            // Records a failed print with no printer and the message "no printers available". A
            // failure here is only logged, so NoPrinters is still posted.
            barcodePrintResultUseCase(status.id, null, false, "Нет доступных принтеров")
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }
        postEffect(UnaMigrationStatusComponent.Effect.NoPrinters())
    }

    private companion object

}
