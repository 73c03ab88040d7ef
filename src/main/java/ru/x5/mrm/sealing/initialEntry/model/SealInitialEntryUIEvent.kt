/*
 * Lists the inputs the initial-entry screen sends to its handler, as a sealed hierarchy so every
 * case can be matched exhaustively. Cases without payload are data objects, which gives them
 * singleton equality and a readable toString.
 */
package ru.x5.mrm.sealing.initialEntry.model

import ru.x5.mrm.core.model.SealControlFilterParameters
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class SealInitialEntryUIEvent {
    data object Load : SealInitialEntryUIEvent()

    class ApplyFilter(val filterParameters: SealControlFilterParameters) : SealInitialEntryUIEvent()

    data object ShowScreen : SealInitialEntryUIEvent()

    class SealActionClicked(val sealActionId: String) : SealInitialEntryUIEvent()

    class SealIssuedErrorProceedClicked(val accompanyingSheetNumber: String) :
        SealInitialEntryUIEvent()

    data object IssueSealButtonClicked : SealInitialEntryUIEvent()

    data object AccompanyingSheetScanDialogActionClicked : SealInitialEntryUIEvent()

    data object FilterClicked : SealInitialEntryUIEvent()

    class OpenSealActionDetailsClicked(val actionId: String) : SealInitialEntryUIEvent()

    /**
     * Delivers all scanned barcodes at once as a list, which may hold several entries or none.
     */
    class ScanFinished(val barcodes: List<UiBarcode>) : SealInitialEntryUIEvent()
}
