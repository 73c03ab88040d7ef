/*
 * Inputs to the seal actions list screen: user clicks, results returned from the filter, scan and
 * create flows, and a request to send pending seals.
 */
package ru.x5.mrm.sealing.actions.model

import java.time.LocalDate
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class SealActionsUIEvent {

    /**
     * As data objects, these singletons get a readable toString and structural equals.
     */
    data object Init : SealActionsUIEvent()

    data object BackClick : SealActionsUIEvent()

    data object FilterClick : SealActionsUIEvent()

    data object InstallSealClicked : SealActionsUIEvent()

    data object RemoveSealClicked : SealActionsUIEvent()

    class FilterResult(
        val date: LocalDate?,
        val accompanyingSheetNumber: String?,
        val sealNumber: String?,
    ) : SealActionsUIEvent()

    /**
     * One scan result can carry several barcodes at once.
     */
    class ScanResult(val barcodes: List<UiBarcode>) : SealActionsUIEvent()

    /**
     * Carries no payload; it only signals that the create flow has returned.
     */
    data object CreateActionResult : SealActionsUIEvent()

    class SealActionClicked(val sealActionId: String) : SealActionsUIEvent()

    data object SendPendingSealsClick : SealActionsUIEvent()
}
