/*
 * Holds the current FivePostStatusUIState as an immutable value and replaces it with an edited
 * copy on each call, returning the new state so the caller can publish it. Each setter changes
 * only its own fields, so earlier changes survive later calls in any order. The mode field
 * switches between shelf choice, status check and barcode printing, and each switch replaces the
 * whole previous mode object.
 */
package ru.x5.mrm.fivepost.ui.status

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.fivepost.data.model.BarcodeGeneratorInfo
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

class FivePostStatusStateManager : BaseStateManager<FivePostStatusUIState>() {

    /**
     * Starts from the default-constructed state and is only ever reassigned, never mutated in
     * place.
     */
    override var state = FivePostStatusUIState()

    fun setBarcode(barcode: UiBarcode): FivePostStatusUIState {
        state = state.copy(barcode = barcode)
        return state
    }

    fun setIsInTheStore(isInTheStore: Boolean?): FivePostStatusUIState {
        state = state.copy(isInTheStore = isInTheStore)
        return state
    }

    fun updateStatus(status: Status): FivePostStatusUIState {
        // Puts the barcode text from the status into the current barcode while keeping its kind,
        // detected or manually entered. If no barcode was set, it stays null and only the status
        // is stored.
        state = state.copy(
            barcode = when (val barcode = state.barcode) {
                is UiDetectedBarcode -> barcode.copy(value = status.barcode)
                is UiManuallyEnteredBarcode -> barcode.copy(value = status.barcode)
                null -> null
            },
            status = status,
        )
        return state
    }

    fun setModeChooseShelf(
        shelves: List<Shelf>,
        purpose: FivePostStatusUIState.Mode.ChooseSelf.Purpose
    ): FivePostStatusUIState {
        // Any earlier mode, with its data, is discarded.
        state = state.copy(
            mode = FivePostStatusUIState.Mode.ChooseSelf(
                shelves = shelves,
                purpose = purpose,
            )
        )
        return state
    }
    fun setModeCheckStatus(): FivePostStatusUIState {
        state = state.copy(mode = FivePostStatusUIState.Mode.CheckStatus)
        return state
    }
    fun setModePrintBarcode(
        barcodeGeneratorInfo: BarcodeGeneratorInfo,
        printers: List<FivePostPrinter>)
    : FivePostStatusUIState {

        // Prefer a mobile printer, then a thermal one, then a system one
        val defaultPrinter = printers.find { it.type == FivePostPrinter.Type.MOBILE }
            ?: printers.find { it.type == FivePostPrinter.Type.THERMO }
            ?: printers.find { it.type == FivePostPrinter.Type.SYSTEM }


        // defaultPrinter is null when no printer has one of the three types. For example, printers
        // [SYSTEM, THERMO] give THERMO. The full list is stored alongside it either way.
        state = state.copy(
            mode = FivePostStatusUIState.Mode.PrintBarcode(
                barcodeGeneratorInfo = barcodeGeneratorInfo,
                defaultPrinter = defaultPrinter,
                printers = printers,
            )
        )
        return state
    }

    /**
     * Called by PointInfoCollector with the point's pointEnabled flag.
     */
    fun setIsPointEnabled(isPointEnabled: Boolean) : FivePostStatusUIState {
        state = state.copy(isPointEnabled = isPointEnabled)
        return state
    }
    fun setBarcodeLinkEnabled(isBarcodeLinkEnabled: Boolean) : FivePostStatusUIState {
        state = state.copy(isBarcodeLinkEnabled = isBarcodeLinkEnabled)
        return state
    }

    /**
     * Sets only isBarcodeLinked and leaves isBarcodeLinkEnabled as it was.
     */
    fun setBarcodeLinked(isBarcodeLinked: Boolean) : FivePostStatusUIState {
        state = state.copy(isBarcodeLinked = isBarcodeLinked)
        return state
    }
}
