/*
 * Defines the closed set of navigation and dialog commands for the seal initial-entry screen. Each
 * subclass carries only the data its destination needs, and the sealed hierarchy lets a `when`
 * over it cover every case.
 */
package ru.x5.mrm.sealing.initialEntry.model

import ru.x5.mrm.core.model.SealControlCreateActionParameters
import ru.x5.mrm.core.model.SealControlFilterParameters

sealed class SealInitialEntryRouteEvent {
    class OpenFilter(val filterParameters: SealControlFilterParameters) :
        SealInitialEntryRouteEvent()

    /**
     * Has no payload, so a single shared instance serves every emission.
     */
    object OpenSealsScan : SealInitialEntryRouteEvent()

    /**
     * Its accompanyingSheetNumber has the same form as the payload of the UI event
     * SealIssuedErrorProceedClicked.
     */
    class ShowSealsIssuedErrorMessage(
        val actionId: String,
        val accompanyingSheetNumber: String,
    ) : SealInitialEntryRouteEvent()

    object OpenAccompanyingSheetScan : SealInitialEntryRouteEvent()

    class ShowAccompanyingSheetScanFinishedDialog(val accompanyingSheetNumber: String) :
        SealInitialEntryRouteEvent()

    class OpenSealCreateOperation(val parameters: SealControlCreateActionParameters) :
        SealInitialEntryRouteEvent()

    class ShowErrorMessage(val message: String) : SealInitialEntryRouteEvent()

    class OpenDetails(val sealActionId: String) : SealInitialEntryRouteEvent()
}
