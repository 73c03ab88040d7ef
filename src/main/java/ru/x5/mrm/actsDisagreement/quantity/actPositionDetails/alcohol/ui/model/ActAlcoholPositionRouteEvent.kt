/*
 * Defines the closed set of navigation requests the alcohol position screen can emit: destinations
 * without arguments are singleton objects, while the others carry what the target needs.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model

import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetData

sealed class ActAlcoholPositionRouteEvent {

    object BackClick : ActAlcoholPositionRouteEvent()

    class OpenPhoto(val url: String) : ActAlcoholPositionRouteEvent()

    object OpenScan : ActAlcoholPositionRouteEvent()

    class OpenSetScan(
        val data: ScanAlcoholSetData
    ) : ActAlcoholPositionRouteEvent()

    /**
     * Carries the reclamation, position and pallet identifiers; boxNumber is nullable, so it can
     * be omitted.
     */
    class OpenActPackagePosition(
        val reclamationId: String,
        val positionData: ActPositionIdData,
        val palletId: Long,
        val palletNumber: String,
        val boxNumber: String?
    ) : ActAlcoholPositionRouteEvent()

    object GkAuthScreen : ActAlcoholPositionRouteEvent()
}
