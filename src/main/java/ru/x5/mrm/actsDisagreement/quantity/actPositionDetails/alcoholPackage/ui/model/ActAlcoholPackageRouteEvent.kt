/*
 * Navigation requests from the alcohol package screen; each subclass names one destination, with
 * classes carrying that destination's arguments and objects carrying none.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model

import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetData

sealed class ActAlcoholPackageRouteEvent {

    /**
     * Holds the reclamation, position and pallet identifiers for going back, unlike
     * BackPalletDetail, which carries nothing.
     */
    class BackClick(
        val reclamationId: String,
        val positionData: ActPositionIdData,
        val palletId: Long,
        val palletNumber: String,
    ) : ActAlcoholPackageRouteEvent()


    object BackPalletDetail : ActAlcoholPackageRouteEvent()

    class OpenSetScan(val data: ScanAlcoholSetData) : ActAlcoholPackageRouteEvent()

    class OpenEnterQuantity(val number: String, val name: String, val plu: String) : ActAlcoholPackageRouteEvent()

    object OpenScan : ActAlcoholPackageRouteEvent()

    object GkAuthScreen : ActAlcoholPackageRouteEvent()
}
